/*
 * Binds the tab_divider_pager layout, a ConstraintLayout with a material TabLayout, a divider and
 * a ViewPager, to typed final fields. bind resolves the three children in order and returns a
 * binding only when all of them exist. Otherwise it throws, naming the first one missing.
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

import com.google.android.material.tabs.TabLayout;

public final class TabDividerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager viewPager;

  private TabDividerPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull View dividerView, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabDividerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Adding the view to it happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_divider_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDividerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabDividerPagerTabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabDividerPagerDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tabDividerPagerPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabDividerPagerBinding((ConstraintLayout) rootView, tabLayout, dividerView,
          viewPager);
    }
    // Example: if tabDividerPagerDivider is absent, the tab layout was already found, id equals
    // R.id.tabDividerPagerDivider, and the pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
