/*
 * Holds typed references to the tab_pager4 layout: a ConstraintLayout root with a back button, a
 * SlidingTabLayout, a title, three dividers and a ViewPager. Both inflate overloads build the tree
 * from R.layout.tab_pager4 and pass its root to bind. bind resolves the seven children by ID in
 * order, throws a NullPointerException naming the first missing one, and otherwise hands them to
 * the private constructor. bind only finds views; it sets no content or listeners on them.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton tabPagerBackButton;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tabPagerTitleText;

  @NonNull
  public final View tabPagerDividerOne;

  @NonNull
  public final View tabPagerDividerTwo;

  @NonNull
  public final View tabPagerDividerThree;

  @NonNull
  public final ViewPager viewPager;

  private TabPagerBinding4(@NonNull ConstraintLayout rootView,
      @NonNull BackButton tabPagerBackButton, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tabPagerTitleText, @NonNull View tabPagerDividerOne,
      @NonNull View tabPagerDividerTwo, @NonNull View tabPagerDividerThree,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabPagerBackButton = tabPagerBackButton;
    this.tabLayout = tabLayout;
    this.tabPagerTitleText = tabPagerTitleText;
    this.tabPagerDividerOne = tabPagerDividerOne;
    this.tabPagerDividerTwo = tabPagerDividerTwo;
    this.tabPagerDividerThree = tabPagerDividerThree;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind always gets the layout root; passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_pager4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding4 bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, the throw below reports the ID
    // that was not found. For example, a layout missing only tabPagerDividerTwo passes the first
    // four checks and reports that ID.
    missingId: {
      id = R.id.tabPagerBackButton;
      BackButton tabPagerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerBackButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabPagerTitleText;
      TextView tabPagerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerTitleText == null) {
        break missingId;
      }

      id = R.id.tabPagerDividerOne;
      View tabPagerDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerDividerOne == null) {
        break missingId;
      }

      id = R.id.tabPagerDividerTwo;
      View tabPagerDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerDividerTwo == null) {
        break missingId;
      }

      id = R.id.tabPagerDividerThree;
      View tabPagerDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerDividerThree == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TabPagerBinding4((ConstraintLayout) rootView, tabPagerBackButton, tabLayout,
          tabPagerTitleText, tabPagerDividerOne, tabPagerDividerTwo, tabPagerDividerThree,
          viewPager);
    }
    // Only reachable by break; the ID becomes its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
