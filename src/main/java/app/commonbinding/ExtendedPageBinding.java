/*
 * Collects the thirty views of the extended_page layout into one object whose public fields
 * callers use directly. inflate creates the layout and delegates to bind. bind resolves each view
 * by id in the same order the fields are declared and stops at the first absent one, turning its
 * id into a resource name for a NullPointerException. The private constructor runs only when all
 * thirty lookups return a view, so a returned binding never holds a null field.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DelayView;
import com.alpha.common.widget.DragFloatImage;
import com.alpha.common.widget.DragFloatLayout;
import com.alpha.common.widget.HerticalSwipeRefreshLayout;
import com.alpha.origin.widget.MarqueeTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ExtendedPageBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot; every public field was
   * searched for inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under R.id.pageAppBarLayout and looked up first, so a layout missing it reports this id
   * even when other ids are also absent.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as DelayView, so the view under R.id.pageDelayView must be that class or a subclass; any
   * other class fails in bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final DelayView delayView;

  @NonNull
  public final DragFloatLayout dragFloatLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  /**
   * A ConstraintLayout found by id, distinct from rootLayout, which is the root itself and is
   * never looked up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MarqueeTextView marqueeText;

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
  public final DragFloatImage dragFloatImage;

  /**
   * Held as plain View, so any view class under R.id.pageDividerView is accepted. It is the last
   * lookup, so it is checked only after the other twenty-nine are present.
   */
  @NonNull
  public final View dividerView;

  private ExtendedPageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull LinearLayout headerLayout, @NonNull TextView subtitleText,
      @NonNull DelayView delayView, @NonNull DragFloatLayout dragFloatLayout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel,
      @NonNull TextView captionText, @NonNull ImageView actionIcon, @NonNull TextView actionText,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull HerticalSwipeRefreshLayout refreshLayout, @NonNull MarqueeTextView marqueeText,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull DragFloatImage dragFloatImage,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.delayView = delayView;
    this.dragFloatLayout = dragFloatLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.relativeLayout = relativeLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.captionText = captionText;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.marqueeText = marqueeText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dragFloatImage = dragFloatImage;
    this.dividerView = dividerView;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of View, so callers need no cast to use it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each step sets id before its lookup, so when a result is null the block is left with id naming
   * exactly the view that failed. For example, if pageCaptionText is absent, the search stops at
   * the seventeenth lookup, the last thirteen are never tried, and the message carries that id's
   * resource name.
   */
  @NonNull
  public static ExtendedPageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A labelled block is used rather than a loop: break missingId jumps past the return to the
    // throw, so falling out of the block only ever means a lookup returned null.
    missingId: {
      id = R.id.pageAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pageTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pageIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pageHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pageSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pageDelayView;
      DelayView delayView = ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.pageDragFloatLayout;
      DragFloatLayout dragFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFloatLayout == null) {
        break missingId;
      }

      id = R.id.pageFirstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.pageSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.pageThirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.pageFourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      // Each lookup searches from rootView, not from this RelativeLayout or from any panel, so
      // bind checks only that each id exists somewhere under the root, not how the views are
      // nested.
      id = R.id.pageRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.pageFirstPanel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.pageSecondPanel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.pageThirdPanel;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = R.id.pageFourthPanel;
      LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      id = R.id.pageCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.pageActionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.pageActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.pageContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pageScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Assigned to a HerticalSwipeRefreshLayout variable, so a view of another class under this
      // id fails with ClassCastException here instead of taking the missing-view path.
      id = R.id.pageRefreshLayout;
      HerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.pageMarqueeText;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.pageLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.pageLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.pageLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.pageLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.pageLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.pageDragFloatImage;
      DragFloatImage dragFloatImage = ViewBindings.findChildViewById(rootView, id);
      if (dragFloatImage == null) {
        break missingId;
      }

      id = R.id.pageDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reaching this line means all thirty lookups succeeded. A root that is not a
      // ConstraintLayout therefore surfaces only here, as a ClassCastException, after the full
      // search.
      return new ExtendedPageBinding((ConstraintLayout) rootView, appBarLayout, titleText, iconImage,
          headerLayout, subtitleText, delayView, dragFloatLayout, firstIcon, secondIcon, thirdIcon,
          fourthIcon, relativeLayout, firstPanel, secondPanel, thirdPanel, fourthPanel, captionText,
          actionIcon, actionText, contentLayout, scrollView, refreshLayout, marqueeText, labelOne,
          labelTwo, labelThree, labelFour, labelFive, dragFloatImage, dividerView);
    }
    // getResourceName turns the id recorded at the break into package:type/entry text ending in
    // that id's entry name, so the exception names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw sits outside the block, so it runs only after a break; a complete bind returns
    // from inside the block and never reaches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates extended_page with attachToRoot false, so parent only supplies layout params, then
   * adds the view itself when attachToParent is true; in that case parent must be non-null. The
   * view is added before bind runs, so a layout lacking an id throws after the view is already in
   * parent.
   */
  @NonNull
  public static ExtendedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extended_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
