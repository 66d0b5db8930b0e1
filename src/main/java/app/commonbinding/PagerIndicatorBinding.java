/*
 * Wraps the viewpager_1 layout, whose LinearLayout root holds an action button, a page indicator,
 * a footer layout and a ViewPager. inflate builds the tree and calls bind. bind finds the four
 * views in order and either returns a binding with all four set or throws, naming the first id it
 * could not find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.origin.widget.viewpagerindicator.CirclePageIndicator;

public final class PagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ViewPager viewPager;

  private PagerIndicatorBinding(@NonNull LinearLayout root, @NonNull Button actionButton,
      @NonNull CirclePageIndicator pageIndicator, @NonNull LinearLayout footerLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.actionButton = actionButton;
    this.pageIndicator = pageIndicator;
    this.footerLayout = footerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent gives only layout params; addView attaches the root
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.viewpager_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.pager_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The lookup is typed as CirclePageIndicator, so a view under pager_indicator must be of
      // that class.
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all four lookups succeed, so a missing child
      // is reported first.
      return new PagerIndicatorBinding((LinearLayout) rootView, actionButton, pageIndicator,
          footerLayout, viewPager);
    }
    // Reached only through a break; getResourceName converts the id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
