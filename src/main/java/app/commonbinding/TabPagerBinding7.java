/*
 * Gives typed access to the tab_pager7 layout's tab strip, divider and pager beneath a
 * ConstraintLayout root. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind finds the three children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root must be a ConstraintLayout,
 * because bind casts it.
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

public final class TabPagerBinding7 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager pager;

  private TabPagerBinding7(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View divider, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.tab_pager7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding7 bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // The first null lookup leaves this block with id on that child. For example, a layout with
    // tabs and a divider but no pager stops at tabPagerPager, and that name is thrown below.
    missingId: {
      id = R.id.tabPagerTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabPagerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabPagerPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // ClassCastException is raised here if the root is not a ConstraintLayout, even though all
      // three children were found.
      return new TabPagerBinding7((ConstraintLayout) rootView, tabLayout, divider, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
