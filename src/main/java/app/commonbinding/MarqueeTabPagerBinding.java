/*
 * Binds a page layout with a FrameLayout root that holds a MarqueeTextView, a back button, a
 * search field, two LinearLayouts, six TextViews, a CommonTabLayout and a ViewPager. Callers
 * inflate it either without a parent or with a parent and an attach flag, and both paths end in
 * bind. bind resolves the thirteen children by id in the order the fields are declared. It stops
 * at the first one not found and throws a NullPointerException carrying that id's resource name.
 * No listeners or adapters are set here; the public fields only expose the views.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.alpha.origin.widget.MarqueeTextView;
import com.flyco.tablayout.CommonTabLayout;

public final class MarqueeTabPagerBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a FrameLayout; it is the same view bind
   * received.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final MarqueeTextView marqueeText;

  @NonNull public final BackButton backButton;

  @NonNull public final EditText searchField;

  @NonNull public final LinearLayout leftLayout;

  @NonNull public final LinearLayout rightLayout;

  @NonNull public final TextView tabOne;

  @NonNull public final TextView tabTwo;

  @NonNull public final TextView tabThree;

  @NonNull public final TextView tabFour;

  @NonNull public final TextView tabFive;

  @NonNull public final TextView tabSix;

  @NonNull public final CommonTabLayout tabLayout;

  @NonNull public final ViewPager viewPager;

  private MarqueeTabPagerBinding(@NonNull FrameLayout rootView,
      @NonNull MarqueeTextView marqueeText, @NonNull BackButton backButton,
      @NonNull EditText searchField, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull TextView tabOne, @NonNull TextView tabTwo,
      @NonNull TextView tabThree, @NonNull TextView tabFour, @NonNull TextView tabFive,
      @NonNull TextView tabSix, @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
    this.backButton = backButton;
    this.searchField = searchField;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.tabSix = tabSix;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false keeps the three-argument method from calling addView on the
    // null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so that inflate returns the layout's own root instead of the
    // parent. That root is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeTabPagerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.K;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.o1;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.t8;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.Ii;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.Ji;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The six TextViews are checked one after another. A missing one stops the scan, so the
      // later tabs, the tab layout and the pager are never looked up.
      id = R.id.Cv;
      TextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.Dv;
      TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.Ev;
      TextView tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.Fv;
      TextView tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.Gv;
      TextView tabFive = ViewBindings.findChildViewById(rootView, id);
      if (tabFive == null) {
        break missingId;
      }

      id = R.id.Hv;
      TextView tabSix = ViewBindings.findChildViewById(rootView, id);
      if (tabSix == null) {
        break missingId;
      }

      id = R.id.YI;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tQ;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirteen lookups have passed. Only the FrameLayout cast can still fail, with a
      // ClassCastException if the root has another type.
      return new MarqueeTabPagerBinding((FrameLayout) rootView, marqueeText, backButton, searchField,
          leftLayout, rightLayout, tabOne, tabTwo, tabThree, tabFour, tabFive, tabSix, tabLayout,
          viewPager);
    }
    // Example: if everything through tabFour is present but tabFive is absent, id holds R.id.Gv
    // and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
