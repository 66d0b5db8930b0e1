/*
 * Gives typed access to the views of the R.layout.f0 layout, whose root is a LinearLayout. inflate
 * builds the view tree and calls bind. bind finds nine required descendants, two of them container
 * layouts, and passes them with the root to the private constructor. A missing view ends the
 * lookups at once with a NullPointerException naming its ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Unlike the root, this ConstraintLayout is a separate view found by its own ID inside the
   * LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Reached only from bind after every view has been found, so no field is ever null.
   */
  private ProfileHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching; when
    // attachToParent is true parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: id is reassigned before each search, so
    // after a break it holds the first missing view. If avatarImage and nameText exist but
    // leftIcon does not, the message names R.id.Oc.
    missingId: {
      id = R.id.l3;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Oc;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.Og;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.Nj;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Oj;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ny;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.oy;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.py;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here after all lookups succeed.
      return new ProfileHeaderBinding((LinearLayout) rootView, avatarImage, nameText, leftIcon,
          rightIcon, contentLayout, footerLayout, titleText, subtitleText, valueText);
    }
    // Runs only after a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
