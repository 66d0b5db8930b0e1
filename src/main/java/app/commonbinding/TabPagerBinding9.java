/*
 * Binds a ConstraintLayout root to a SlidingTabLayout, a ViewPager and an overlay View. It also
 * exposes contentRoot, which is the root view itself rather than a looked-up child. bind checks
 * the tab layout, the pager and then the overlay, building the binding only when all three are
 * present. The first missing one is reported by resource name in a NullPointerException.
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

import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding9 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View overlay;

  /**
   * Private, so instances come only from bind; root and contentRoot always receive the same
   * object.
   */
  private TabPagerBinding9(@NonNull ConstraintLayout root, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull ConstraintLayout contentRoot, @NonNull View overlay) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.contentRoot = contentRoot;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only if attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.n4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding9 bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.c8;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.d8;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No lookup is needed because the root doubles as contentRoot, so this step cannot fail. id
      // still holds R.id.d8 here, but it is reassigned before the next possible break.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.KP;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new TabPagerBinding9((ConstraintLayout) rootView, tabLayout, viewPager, contentRoot,
          overlay);
    }
    // id is the ID of the lookup that broke out: R.id.c8, R.id.d8 or R.id.KP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
