/*
 * Binds the tab_pager2 layout, whose ConstraintLayout root holds a CommonTabLayout, a ViewPager
 * for tab content and three plain views. bind takes the tab strip first, then the pager, then the
 * three plain views. It builds the binding only when all five exist and otherwise reports the
 * first absent one by its resource name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The corner and indicator fields are typed View, so any view class with these ids is accepted;
   * code that needs a specific subclass must cast.
   */
  @NonNull
  public final View cornerBottom;

  @NonNull
  public final View cornerTop;

  @NonNull
  public final ViewPager tabContentPager;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Bound from the indicator_end id.
   */
  @NonNull
  public final View indicatorEnd;

  /**
   * Parameters run cornerBottom, cornerTop, pager, tab layout, indicatorEnd, which is not bind's
   * lookup order. cornerBottom and cornerTop share the View type, so swapping them would still
   * compile.
   */
  private TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull View cornerBottom,
      @NonNull View cornerTop, @NonNull ViewPager tabContentPager,
      @NonNull CommonTabLayout tabLayout, @NonNull View indicatorEnd) {
    this.rootView = rootView;
    this.cornerBottom = cornerBottom;
    this.cornerTop = cornerTop;
    this.tabContentPager = tabContentPager;
    this.tabLayout = tabLayout;
    this.indicatorEnd = indicatorEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabContentPager;
      ViewPager tabContentPager = ViewBindings.findChildViewById(rootView, id);
      if (tabContentPager == null) {
        break missingId;
      }

      id = R.id.cornerBottom;
      View cornerBottom = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottom == null) {
        break missingId;
      }

      id = R.id.cornerTop;
      View cornerTop = ViewBindings.findChildViewById(rootView, id);
      if (cornerTop == null) {
        break missingId;
      }

      id = R.id.indicator_end;
      View indicatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEnd == null) {
        break missingId;
      }

      return new TabPagerBinding2((ConstraintLayout) rootView, cornerBottom, cornerTop,
          tabContentPager, tabLayout, indicatorEnd);
    }
    // id holds the lookup that failed. For example, when the pager is found but cornerBottom is
    // not, the message ends with cornerBottom's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
