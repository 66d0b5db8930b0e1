/*
 * Binds the tab_pager layout: a back button, a content layout, an included header wrapped in its
 * own HeaderBinding, a sliding tab strip, two text labels and a ViewPager. Either inflate overload
 * builds the tree and passes its root to bind. bind finds each view by id in order, stops at the
 * first one missing and throws with its resource name. The header is the one view that is wrapped
 * in a nested binding rather than stored directly.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.flyco.tablayout.SlidingTabLayout;

/** Binding for `AppResources.Layout2.tab_pager`. */
public final class TabPagerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final BackButton backButton;

  @NonNull public final LinearLayout contentLayout;

  /**
   * Holds the nested binding for the included header. Its views are reached through this field,
   * not as fields of this class.
   */
  @NonNull public final HeaderBinding headerBinding;

  @NonNull public final SlidingTabLayout tabLayout;

  @NonNull public final ViewPager pager;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  /**
   * The constructor takes the views in lookup order, with pager last, while the fields list pager
   * before the texts. firstText and secondText share a type, so swapping them in the call from
   * bind would compile and bind them the wrong way round.
   */
  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull LinearLayout contentLayout, @NonNull HeaderBinding headerBinding,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a tree with no container: no layout params come from a parent and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the LinearLayout root; attachToParent true adds
    // it to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tab_header;
      // The included header is fetched as a plain View because HeaderBinding, not this class,
      // knows its structure.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs only after the null check above, so a missing tab_header is
      // reported under its own name rather than being passed on to that call.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tab_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      // The ViewPager is found but gets no adapter here. Linking it to tabLayout is left to the
      // caller.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The argument order follows the constructor, which takes the two texts before pager.
      return new TabPagerBinding((LinearLayout) rootView, backButton, contentLayout, headerBinding,
          tabLayout, firstText, secondText, pager);
    }
    // Reached only after a break. If, say, tab_layout is missing, id was last set to
    // R.id.tab_layout, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
