/*
 * Holds typed references to the tab_pager6 layout: a ConstraintLayout root with an ImageButton, a
 * CommonTabLayout, a ViewPager, a TextView and a divider view. Both inflate overloads end in bind,
 * which resolves all five children by id and throws if any is absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public final class TabPagerBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so a view of any widget type under the id divider satisfies bind.
   */
  @NonNull
  public final View divider;

  private TabPagerBinding6(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView textView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pager6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding6 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go imageButton, tabLayout, viewPager, tabTextView, divider, and textView comes from
    // the id tabTextView. The first missing view leaves its id in id and breaks to the throw.
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TabPagerBinding6((ConstraintLayout) rootView, imageButton, tabLayout, viewPager,
          textView, divider);
    }
    // If only the divider is missing, the four earlier lookups succeed, id ends as R.id.divider
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
