/*
 * Binds the ll_tab_pager layout, a LinearLayout root holding a SlidingTabLayout and a ViewPager.
 * inflate creates the tree and passes its root to bind. bind looks up the tabs first and the pager
 * second, and throws a NullPointerException naming the first id not found.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * ViewBinding for R.layout.ll_tab_pager
 */
public final class TabPagerBinding8 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  private TabPagerBinding8(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root itself, which bind requires. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.ll_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding8 bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // If tab_pager_tabs is missing, tab_pager_pager is never looked up and the message names the
    // tabs id.
    missingId: {
      id = R.id.tab_pager_tabs;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerBinding8((LinearLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
