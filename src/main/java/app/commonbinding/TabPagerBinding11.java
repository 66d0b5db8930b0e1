/*
 * Binds the tab_pager11 layout, whose root is a ConstraintLayout. It exposes a tab layout, a
 * pager, an image and two dividers. bind looks up five children by id and also keeps the root
 * itself as the field named parent. Both lookup failures and a wrong root type stop construction,
 * so a returned binding has every field set.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NonSwipeableViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * A view binding class for the layout AppResources.Layout2.tabPager
*/
public final class TabPagerBinding11 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final ImageView image;

  /**
   * The layout root itself, not the ViewGroup passed to inflate under the same name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private TabPagerBinding11(@NonNull ConstraintLayout rootView, @NonNull CommonTabLayout tabs,
      @NonNull NonSwipeableViewPager pager, @NonNull ImageView image,
      @NonNull ConstraintLayout parent, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
    this.image = image;
    this.parent = parent;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding11 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; the explicit addView below needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.tab_pager11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding11 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      CommonTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The pager and image are found under tabViewPager and tabImage, which differ from their
      // field names.
      id = R.id.tabViewPager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by cast because the child search starts below the root. A non-ConstraintLayout root
      // throws ClassCastException here, after tabs, pager and image are checked and before the
      // dividers.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new TabPagerBinding11((ConstraintLayout) rootView, tabs, pager, image, parent,
          topDivider, bottomDivider);
    }
    // id names the failed lookup, for example R.id.bottomDivider when every earlier view was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
