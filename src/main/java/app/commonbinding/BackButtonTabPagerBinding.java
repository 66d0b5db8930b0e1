/*
 * Binds the back_button_tab_pager layout, a LinearLayout with a back button, a sliding tab strip
 * and a view pager, to typed final fields. inflate builds the view and passes it to bind. bind
 * looks up the three children in order and throws if one is absent, so a returned binding holds
 * all three.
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
import com.flyco.tablayout.SlidingTabLayout;

public final class BackButtonTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private BackButtonTabPagerBinding(@NonNull LinearLayout rootLayout,
      @NonNull BackButton backButton, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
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
  public static BackButtonTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackButtonTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind receives the inflated view
    // itself. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.back_button_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackButtonTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing child's identifier. For
    // example, a layout without tabPagerTabs stops after the back button and reports that name.
    missingId: {
      id = R.id.tabPagerBack;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabPagerTabs;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabPagerPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new BackButtonTabPagerBinding((LinearLayout) rootView, backButton, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
