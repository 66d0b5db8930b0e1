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

/**
 * Holds the views of the item_tab layout. Instances come only from bind, so both children are
 * non-null.
 */
public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  // the same view as tabIcon
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tabTitle;

  // the same view as tabTitle
  @NonNull
  public final TextView title;

  // the same view as tabTitle
  @NonNull
  public final TextView mTextView;

  private ItemTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.icon = tabIcon;
    this.tabTitle = tabTitle;
    this.title = tabTitle;
    this.mTextView = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than parent, which bind needs. When
    // parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // tabIcon is checked first, so if both children are missing the error names icon.
      id = R.id.mTextView;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemTabBinding((RelativeLayout) rootView, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
