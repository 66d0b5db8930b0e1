/*
 * Binds a LinearLayout root containing a back button, a TabLayout and a ViewPager, found by ID in
 * that order. Callers may inflate with or without a parent; both overloads end in bind, which can
 * also wrap an existing view tree. Any missing child stops binding with a NullPointerException
 * naming its resource, and a root that is not a LinearLayout fails at the final cast.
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

import com.alpha.common.widget.BackButton;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TabPagerBinding3(@NonNull LinearLayout rootLayout, @NonNull BackButton backButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false stops the inflater from attaching, so it returns the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.tab_pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is checked first, so it is the one reported when it and a later view are
      // both missing.
      id = R.id.tab_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Finding the pager and the tabs does not link them together; bind only collects the
      // references.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so none of the public fields can be null.
      return new TabPagerBinding3((LinearLayout) rootView, backButton, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
