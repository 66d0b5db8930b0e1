/*
 * Binds the tab_pager_10 layout, rooted at a FrameLayout, to final fields for a back button, a
 * RelativeLayout content area, a TabLayout and a ViewPager. Either inflate overload builds the
 * tree and passes its root to bind, which looks the four children up in that order and throws a
 * NullPointerException naming the first missing one.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding10 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TabPagerBinding10(@NonNull FrameLayout rootView, @NonNull BackButton backButton,
      @NonNull RelativeLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding10 inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation; with attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_pager_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding10 bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tab_pager_10_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_pager_10_content_layout;
      // Typed lookup: a view with this id that is not a RelativeLayout fails with
      // ClassCastException at this assignment, not with the missing-view message.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager_10_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager_10_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all four children are found.
      return new TabPagerBinding10((FrameLayout) rootView, backButton, contentLayout, tabLayout,
          viewPager);
    }
    // Example: with only the pager absent, three lookups succeed and id is
    // R.id.tab_pager_10_view_pager when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
