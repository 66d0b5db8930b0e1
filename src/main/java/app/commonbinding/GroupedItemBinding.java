/*
 * Binds the grouped item layout: two ConstraintLayout Group helpers, a title, six icons, a
 * subtitle and a caption under a ConstraintLayout root. inflate inflates the layout and passes its
 * root to bind. bind looks up each of the eleven children in order, reassigning id before each
 * lookup. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find. The fields are final and set only by the private constructor, which runs only
 * after every lookup succeeds.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  private GroupedItemBinding(@NonNull ConstraintLayout root, @NonNull Group groupA,
      @NonNull Group groupB, @NonNull TextView title, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull TextView subtitle,
      @NonNull TextView caption) {
    this.root = root;
    this.groupA = groupA;
    this.groupB = groupB;
    this.title = title;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it. The
    // explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grouped_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Group helpers are views in the tree with their own ids, so a missing group fails the bind
      // just like a missing visible view.
      id = R.id.group_a;
      Group groupA = ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.group_b;
      Group groupB = ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The six icons are looked up one at a time in numeric order. If icon4 is absent, icons 1 to
      // 3 have already been found but are discarded, and the message names icon4.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException at this
      // cast, after every child was found.
      return new GroupedItemBinding((ConstraintLayout) rootView, groupA, groupB, title, icon1,
          icon2, icon3, icon4, icon5, icon6, subtitle, caption);
    }
    // The resource name of the failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
