/*
 * Binds the titled_tab_pager layout, a LinearLayout with a title, a sliding tab strip, a
 * RelativeLayout container and a ViewPager, to typed final fields. Callers inflate through one of
 * the two inflate methods or bind an existing view. bind looks up the four children in order and
 * throws on the first absent one, so a returned binding has all four.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class TitledTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final ViewPager viewPager;

  private TitledTabPagerBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull SlidingTabLayout tabLayout, @NonNull RelativeLayout relativeContainer,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.relativeContainer = relativeContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitledTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout parameters for the root, so its layout_
    // attributes are ignored and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the addView below attaches instead, and
    // it fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.titled_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the failed lookup. For example, a missing titledTabPagerContainer
    // stops the search before the pager, and that is the name reported.
    missingId: {
      id = R.id.titledTabPagerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titledTabPagerTabs;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titledTabPagerContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.titledTabPagerPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new TitledTabPagerBinding((LinearLayout) rootView, titleText, tabLayout,
          relativeContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
