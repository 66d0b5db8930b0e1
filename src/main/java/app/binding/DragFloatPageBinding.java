/*
 * Turns the inflated page layout into a holder of typed references to its views, so callers read
 * fields instead of calling findViewById. inflate loads the layout and hands the new root to bind.
 * bind looks up each required ID in a fixed order, stops at the first one that is absent, and
 * throws with that ID's resource name. Only bind calls the private constructor, and it does so
 * only after every lookup has returned a view, so each public field is non-null for the life of
 * the object.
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
   * The layout's top view, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as DragFloatLayout, so the view under this ID must be that class or a subclass; bind
   * casts the lookup result on assignment, and any other type fails with ClassCastException.
   */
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

  /**
   * Declared as plain View, so any kind of view under this ID satisfies bind; only its presence is
   * required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The lookup assigns to HerticalSwipeRefreshLayout, so the view under this ID must be of that
   * type; SwipeRefreshPageBinding reads the same ID as a SwipeRefreshLayout against its own
   * layout.
   */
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

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView balanceArrow;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView personalInfoImage;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView giftFloatImage;

  @NonNull
  public final ImageView floatAdIcon;

  /**
   * Held as a TextView, so a layout that puts a container or any non-TextView under this ID fails
   * the cast in bind.
   */
  @NonNull
  public final TextView lineSwitchLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  /**
   * A ConstraintLayout nested inside the root; it is looked up like every other child and is a
   * separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView lineSwitchArrow;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView lineNameText;

  @NonNull
  public final TextView lineDelayText;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; callers can use every field without null checks.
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
      @NonNull TextView labelSeven, @NonNull DragFloatImage floatImage,
      @NonNull TextView balanceText, @NonNull ImageView balanceArrow,
      @NonNull TextView loginButton, @NonNull TextView registerButton,
      @NonNull ImageView noticeIcon, @NonNull ImageView personalInfoImage,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout fragmentContainer,
      @NonNull ImageView giftFloatImage, @NonNull ImageView floatAdIcon,
      @NonNull TextView lineSwitchLayout, @NonNull LinearLayout balanceLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView lineSwitchArrow,
      @NonNull TextView cityText, @NonNull TextView userNameText, @NonNull TextView lineNameText,
      @NonNull TextView lineDelayText) {
    // Plain reference assignments: the binding holds the live views of the inflated tree, so
    // changes made through a field show on screen.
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
    this.balanceText = balanceText;
    this.balanceArrow = balanceArrow;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.noticeIcon = noticeIcon;
    this.personalInfoImage = personalInfoImage;
    this.statusBarView = statusBarView;
    this.fragmentContainer = fragmentContainer;
    this.giftFloatImage = giftFloatImage;
    this.floatAdIcon = floatAdIcon;
    this.lineSwitchLayout = lineSwitchLayout;
    this.balanceLayout = balanceLayout;
    this.contentLayout = contentLayout;
    this.lineSwitchArrow = lineSwitchArrow;
    this.cityText = cityText;
    this.userNameText = userNameText;
    this.lineNameText = lineNameText;
    this.lineDelayText = lineDelayText;
  }

  /**
   * Returns the same view object that was passed to bind, narrowed to ConstraintLayout through the
   * covariant return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the page layout and binds it in one call; the attach flag decides whether the new
   * root also becomes a child of parent.
   */
  @NonNull
  public static DragFloatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root,
    // without attaching it, so bind always receives the inflated root and not parent; attaching is
    // done separately below.
    View root = inflater.inflate(2131493310, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view tree by finding each required child by ID. It
   * throws on the first ID that no descendant carries, so a layout edit that drops or renames any
   * of these views fails here.
   */
  @NonNull
  public static DragFloatPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set just before the failing lookup can still
    // be read after the break.
    int id;
    // Leaving this block by break skips the return and falls through to the exception below;
    // passing every check returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Each step sets id first and then searches for it, so id names the view being sought when a
      // break happens; for example, if only the second view is absent, id holds the second ID when
      // the error message is built.
      id = 2131296463;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null when none matches; the generic result is cast to the declared type on
      // assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      // A null result means this layout lacks the view, so control jumps past the return to report
      // this ID.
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

      // From here the IDs come from R.id constants instead of number literals; both are checked
      // the same way, and the order of checks still decides which missing view is reported.
      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.balance_arrow;
      ImageView balanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (balanceArrow == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.personal_info_image;
      ImageView personalInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoImage == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gift_float_image;
      ImageView giftFloatImage = ViewBindings.findChildViewById(rootView, id);
      if (giftFloatImage == null) {
        break missingId;
      }

      id = R.id.float_ad_icon;
      ImageView floatAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatAdIcon == null) {
        break missingId;
      }

      id = R.id.line_switch_layout;
      TextView lineSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchLayout == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line_switch_arrow;
      TextView lineSwitchArrow = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchArrow == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.line_name_text;
      TextView lineNameText = ViewBindings.findChildViewById(rootView, id);
      if (lineNameText == null) {
        break missingId;
      }

      id = R.id.line_delay_text;
      TextView lineDelayText = ViewBindings.findChildViewById(rootView, id);
      if (lineDelayText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast without a check, so a root
      // whose class is not ConstraintLayout throws ClassCastException here even when all its
      // children are present.
      return new DragFloatPageBinding((ConstraintLayout) rootView, appBar, dragLayout, firstImage,
          secondImage, thirdImage, fourthImage, firstPanel, secondPanel, thirdPanel, fourthPanel,
          badgeImage, divider, footerPanel, scrollContent, refreshLayout, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, labelSeven, floatImage, balanceText,
          balanceArrow, loginButton, registerButton, noticeIcon, personalInfoImage, statusBarView,
          fragmentContainer, giftFloatImage, floatAdIcon, lineSwitchLayout, balanceLayout,
          contentLayout, lineSwitchArrow, cityText, userNameText, lineNameText, lineDelayText);
    }
    // getResourceName turns the saved ID into its package-qualified resource name for a readable
    // message; Resources throws NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to survive a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
