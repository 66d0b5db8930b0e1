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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DragFloatImage;
import com.alpha.common.widget.DragFloatLayout;
import com.alpha.common.widget.HerticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for drag float page layout.
 */
public final class DragFloatPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to this type, so a root of any
   * other class fails with ClassCastException.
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
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final HerticalSwipeRefreshLayout refreshLayout;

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
  public final DragFloatImage floatImage;

  /**
   * Private so that instances come only from bind, which has already checked that every child view
   * exists.
   */
  private DragFloatPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DragFloatLayout dragLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel,
      @NonNull ImageView badgeImage, @NonNull View divider, @NonNull LinearLayout footerPanel,
      @NonNull NestedScrollView scrollContent, @NonNull HerticalSwipeRefreshLayout refreshLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull DragFloatImage floatImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dragLayout = dragLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.badgeImage = badgeImage;
    this.divider = divider;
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
    this.floatImage = floatImage;
  }

  /**
   * Returns the view that was passed to bind, not a copy or a child of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching first, so the returned view is this layout's own root and not the
   * parent. Only then does it add the view when asked. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DragFloatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493310, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. Any
   * lookup that returns null ends the search; no view is optional.
   */
  @NonNull
  public static DragFloatPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which lets the error message report it.
    int id;
    // Leaving this block by break skips the constructor and goes straight to the error path.
    // Reaching its end normally always means every view was found.
    missingId: {
      id = 2131296463;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The same id values for dragLayout, the images and the labels appear in
      // SwipeRefreshPageBinding, so changes to those ids affect both layouts.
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

      id = 2131297875;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131297877;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131297878;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = 2131298023;
      LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      id = 2131298079;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131298099;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298745;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = 2131298780;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = 2131298895;
      HerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = 2131300158;
      DragFloatImage floatImage = ViewBindings.findChildViewById(rootView, id);
      if (floatImage == null) {
        break missingId;
      }

      // The root is cast, not checked. A root view that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DragFloatPageBinding((ConstraintLayout) rootView, appBar, dragLayout, firstImage,
          secondImage, thirdImage, fourthImage, firstPanel, secondPanel, thirdPanel, fourthPanel,
          badgeImage, divider, footerPanel, scrollContent, refreshLayout, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, labelSeven, floatImage);
    }
    // getResourceName turns the id into its resource name so the message is readable. It can
    // itself throw if the id is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a layout that lacks a required child. Only the first
    // missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
