/*
 * Binds a LinearLayout-rooted layout containing a back button, a SlidingTabLayout and a
 * ViewPager2. Callers get a binding from inflate, or from bind on an existing view. bind checks
 * that all three children are present before building the holder, so code using tabs and pager
 * never needs to null-check them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alpha.common.widget.BackButton;
import com.flyco.tablayout.SlidingTabLayout;

public final class BackTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  private BackTabPagerBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull SlidingTabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a null result leaves the ID of the view that
    // failed. With the back button and tabs present but no pager, the message names ID 2131300293.
    missingId: {
      id = 2131296584;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131299804;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131300293;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new BackTabPagerBinding((LinearLayout) rootView, backButton, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
