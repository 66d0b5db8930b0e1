/*
 * Binds the header_item layout: an icon, three text views and the ConstraintLayout root, which is
 * also published under a second name. inflate produces the view and delegates to bind, which
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, because bind passes the root twice, so changing its visibility or
   * padding changes the whole header.
   */
  @NonNull
  public final ConstraintLayout modeIndicator;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateTime;

  private HeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout modeIndicator, @NonNull TextView price, @NonNull TextView title,
      @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.icon = icon;
    this.modeIndicator = modeIndicator;
    this.price = price;
    this.title = title;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root picks up parent's layout params without being attached
    // twice; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root layout itself serves as the mode indicator.
      ConstraintLayout modeIndicator = (ConstraintLayout) rootView;

      // The cast above runs after the icon check but before the text lookups, so a root of another
      // type fails with ClassCastException even when later ids are also missing.
      id = R.id.headerPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.headerUpdateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The first and third arguments are the same object, so getRoot() and modeIndicator return
      // one view.
      return new HeaderItemBinding(modeIndicator, icon, modeIndicator, price, title,
          updateTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
