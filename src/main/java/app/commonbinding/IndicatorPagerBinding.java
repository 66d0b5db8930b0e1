/*
 * Binds the indicator_pager layout. inflate builds the tree, and bind casts the RelativeLayout
 * root, then requires an indicator child and a pager child by id. The body field is the root
 * itself, so body and getRoot() are the same view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.origin.widget.viewpagerindicator.IconPageIndicator;

/**
 * A view binding class for the layout AppResources.Layout2.indicatorPager
*/
public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final IconPageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private IndicatorPagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull IconPageIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.body = body;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.indicator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is the root, so no lookup can fail for it. If the root is not a RelativeLayout, the
      // cast throws before any id is checked.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.indicator;
      IconPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new IndicatorPagerBinding((RelativeLayout) rootView, body, indicator, pager);
    }
    // Reached only when the indicator or the pager is missing; id tells which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
