/*
 * Binds the main_pager layout, rooted in a ConstraintLayout, to typed fields for its icon,
 * container, divider, tab strip, two texts, content layout and ViewPager. bind looks the views up
 * by ID in a fixed order and throws with the resource name of the first missing one. The header is
 * handled differently from the rest: its view is wrapped in a nested HeaderBinding produced by
 * HeaderBinding.bind, so callers reach its contents through that binding rather than through a
 * View field.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the nested binding for the header view, not the view itself. It is built during bind
   * from the view found at mainPagerHeader.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * Typed as plain View, so any widget type at mainPagerDivider satisfies the lookup and only the
   * View API is exposed.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  private MainPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull HeaderBinding header, @NonNull View divider,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout contentLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.header = header;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainPagerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainPagerContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainPagerHeader;
      // Looked up as a plain View because it is only passed on to HeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the header view is found and before the divider lookup, so anything
      // HeaderBinding.bind raises surfaces ahead of later missing-ID checks.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.mainPagerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainPagerTabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mainPagerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mainPagerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mainPagerContent;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mainPagerViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw header view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MainPagerBinding((ConstraintLayout) rootView, icon, container, binding_header,
          divider, tabLayout, titleText, subtitleText, contentLayout, viewPager);
    }
    // id names the first failed lookup. For example, it names mainPagerTitle when that view is
    // absent, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
