/*
 * Binds the icon_text_row layout, a RelativeLayout holding an icon and three labels, to typed
 * final fields. inflate creates the view and delegates to bind. bind resolves each child in turn
 * and either returns a complete binding or throws, naming the first child it could not find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  private IconTextRowBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers always choose the parent and whether
    // to attach. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id left at
    // the missing identifier.
    missingId: {
      id = R.id.iconTextRowIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Not looked up: this is the root view cast to RelativeLayout, so contentLayout and getRoot
      // return the same object. A root of another type throws ClassCastException here, before any
      // label is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.iconTextRowLabel1;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.iconTextRowLabel2;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.iconTextRowLabel3;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new IconTextRowBinding((RelativeLayout) rootView, iconImage, contentLayout, labelOne,
          labelTwo, labelThree);
    }
    // Example: with the icon and first label present but iconTextRowLabel2 absent, the message
    // ends with id/iconTextRowLabel2 and the third label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
