/*
 * Holds typed references to the views of the drawer_page layout, whose root is a
 * DispatchInsetsDrawerLayout. Either inflate overload builds the tree from R.layout.drawer_page
 * and passes its root to bind, and the one-argument form inflates with no parent and no
 * attachment. bind resolves twenty-one child views by ID in a fixed order and stops at the first
 * one that is absent with a NullPointerException naming its ID. Otherwise it hands all of them,
 * plus the root, to the private constructor. getRoot returns the same root object that the
 * drawerLayout field holds.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DispatchInsetsDrawerLayout;
import com.alpha.common.widget.MaxDimensionDispatchInsetsFrameLayout;

public final class DrawerPageBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; drawerLayout refers to the same object.
   */
  @NonNull
  private final DispatchInsetsDrawerLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerOne;

  /**
   * Not found by ID: bind fills it with the cast root view, so it and rootView are one object.
   */
  @NonNull
  public final DispatchInsetsDrawerLayout drawerLayout;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final MaxDimensionDispatchInsetsFrameLayout frameLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ConstraintLayout panelFour;

  @NonNull
  public final LinearLayout footerBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null;
   * drawerLayout and rootView arrive as the same root.
   */
  private DrawerPageBinding(@NonNull DispatchInsetsDrawerLayout rootView,
      @NonNull BackButton backButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View dividerOne, @NonNull DispatchInsetsDrawerLayout drawerLayout,
      @NonNull View dividerTwo, @NonNull RecyclerView recyclerOne,
      @NonNull ConstraintLayout panelOne, @NonNull View dividerThree,
      @NonNull LinearLayout footer, @NonNull ConstraintLayout panelTwo,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull RecyclerView recyclerTwo,
      @NonNull ConstraintLayout panelThree,
      @NonNull MaxDimensionDispatchInsetsFrameLayout frameLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull ConstraintLayout panelFour,
      @NonNull LinearLayout footerBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerOne = dividerOne;
    this.drawerLayout = drawerLayout;
    this.dividerTwo = dividerTwo;
    this.recyclerOne = recyclerOne;
    this.panelOne = panelOne;
    this.dividerThree = dividerThree;
    this.footer = footer;
    this.panelTwo = panelTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.recyclerTwo = recyclerTwo;
    this.panelThree = panelThree;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.panelFour = panelFour;
    this.footerBar = footerBar;
  }

  @Override
  @NonNull
  public DispatchInsetsDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to inflate, so the returned view is
    // always the layout root and bind can look up its children, while parent still supplies layout
    // parameters. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.drawer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves the failing ID in it for
    // the message below. Checks run top to bottom, so when several views are missing, only the
    // first in order is reported; a later view's absence surfaces only once the earlier ones are
    // present.
    missingId: {
      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      // The root is reused here instead of looked up; the cast throws ClassCastException if the
      // inflated root has another type, before any further IDs are checked.
      DispatchInsetsDrawerLayout drawerLayout = (DispatchInsetsDrawerLayout) rootView;

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.recyclerOne;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.panelOne;
      ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.recyclerTwo;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.panelThree;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      MaxDimensionDispatchInsetsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.panelFour;
      ConstraintLayout panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      id = R.id.footerBar;
      LinearLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // reference.
      return new DrawerPageBinding((DispatchInsetsDrawerLayout) rootView, backButton, titleText,
          subtitleText, dividerOne, drawerLayout, dividerTwo, recyclerOne, panelOne, dividerThree,
          footer, panelTwo, labelOne, labelTwo, recyclerTwo, panelThree, frameLayout, scrollView,
          textOne, textTwo, textThree, panelFour, footerBar);
    }
    // Reached only by break; the numeric ID is resolved to its resource name, so a missing footer
    // is reported as the fixed prefix followed by a name of the form package:id/footer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
