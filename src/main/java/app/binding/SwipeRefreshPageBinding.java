/*
 * Wraps the inflated swipe-refresh page layout with typed references to its views, including a
 * nested binding for a header section. inflate loads the layout and passes its root to bind, which
 * checks each required ID in a fixed order, stops at the first missing one and throws with that
 * ID's resource name. The header container is found like any other view and then handed to
 * RecyclerHeaderBinding.bind, whose result becomes a field. Many IDs here are also read by
 * DragFloatPageBinding, but a few are read as different view types, so each bind works only
 * against a layout whose views match its own field types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DragFloatImage;
import com.alpha.common.widget.DragFloatLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for swipe refresh page layout.
 */
public final class SwipeRefreshPageBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; bind fills it by casting its argument to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DragFloatLayout dragLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * A nested binding, not a view; it is built from the header container found in bind, so its own
   * fields follow that class's rules.
   */
  @NonNull
  public final RecyclerHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * Plain View, so any view type under this ID passes; DragFloatPageBinding reads the same ID as a
   * LinearLayout.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Here the refresh view is the library SwipeRefreshLayout, so the view under its ID must be that
   * class or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final DragFloatImage floatImage;

  @NonNull
  public final View statusBarSpace;

  /**
   * Private and called only from bind after every lookup, including the header container, has
   * succeeded, so no field is ever null.
   */
  private SwipeRefreshPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DragFloatLayout dragLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull RecyclerHeaderBinding headerBinding,
      @NonNull LinearLayout contentPanel, @NonNull View separatorTop,
      @NonNull LinearLayout sidePanel, @NonNull ImageView sideImage, @NonNull View separatorBottom,
      @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary,
      @NonNull LinearLayout footerPanel, @NonNull NestedScrollView scrollContent,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull DragFloatImage floatImage, @NonNull View statusBarSpace) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dragLayout = dragLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.headerBinding = headerBinding;
    this.contentPanel = contentPanel;
    this.separatorTop = separatorTop;
    this.sidePanel = sidePanel;
    this.sideImage = sideImage;
    this.separatorBottom = separatorBottom;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.footerPanel = footerPanel;
    this.scrollContent = scrollContent;
    this.refreshLayout = refreshLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.floatImage = floatImage;
    this.statusBarSpace = statusBarSpace;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(2131493311, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws before any binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by ID in a fixed order and throws on the first one absent; the order
   * decides which ID the error names when several are missing.
   */
  @NonNull
  public static SwipeRefreshPageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the exception; completing every
    // check returns from inside it.
    missingId: {
      // id is set before each search so that, after a break, it still holds the ID whose lookup
      // returned null.
      id = 2131296464;
      // findChildViewById searches the root's children and their descendants, returns null on no
      // match, and the assignment casts the result to the declared type.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131297168;
      DragFloatLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = 2131297316;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297286;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297466;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297467;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131297469;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131297470;
      // Found as a plain View because this level only checks that it exists; its typed child
      // lookups happen inside RecyclerHeaderBinding.bind.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // If RecyclerHeaderBinding.bind throws, the exception leaves this method before the later
      // IDs are checked, and the id-based message below is not built.
      RecyclerHeaderBinding headerBinding = RecyclerHeaderBinding.bind(headerContainer);

      id = 2131297875;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = 2131297878;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = 2131298023;
      LinearLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = 2131298079;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = 2131298099;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = 2131298690;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = 2131298691;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = 2131298745;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = 2131298781;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = 2131298895;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131299480;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131299481;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131299482;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131299483;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131299484;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131299485;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = 2131299486;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = 2131299489;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = 2131299490;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = 2131300158;
      DragFloatImage floatImage = ViewBindings.findChildViewById(rootView, id);
      if (floatImage == null) {
        break missingId;
      }

      // The last check; only after this passes is the binding constructed.
      id = R.id.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      // All lookups passed; rootView is cast without a check, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SwipeRefreshPageBinding((ConstraintLayout) rootView, appBar, dragLayout,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, headerBinding,
          contentPanel, separatorTop, sidePanel, sideImage, separatorBottom, listPrimary,
          listSecondary, footerPanel, scrollContent, refreshLayout, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, floatImage,
          statusBarSpace);
    }
    // Reached only after a break; getResourceName turns the failing ID into its package-qualified
    // name, or throws NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, which callers must catch if they want to
    // handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
