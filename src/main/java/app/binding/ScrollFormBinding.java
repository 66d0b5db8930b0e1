/*
 * Gives typed access to the views of the scrolling form layout, whose root is a ScrollView. The
 * inflate overloads build the tree from R.layout.form_scroll, optionally attach it, and pass the
 * root to bind. bind resolves each required id in a fixed order and throws with the resource name
 * of the first one it cannot find. A successful bind leaves every public field non-null and final.
 * scrollView and getRoot refer to the same root object, while containerLayout is a separate child
 * found by its own id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * The ScrollView that bind received; the public scrollView field holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View headerDivider;

  /**
   * topDivider, footerDivider and dividerTwo are all required by bind. A layout lacking any one of
   * them cannot be bound, even if these views are never used.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  /**
   * iconOne through iconSeven bind icon_one through icon_seven in order.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found by R.id.container_layout beneath the scrolling root, not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Group groupThird;

  /**
   * Bound to R.id.label_1. The label fields up to labelEight follow label_2 through label_8 in
   * order, so each field's number matches its id.
   */
  @NonNull
  public final TextView labelOne;

  /**
   * Not looked up by id. bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout nestedLayout;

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

  /**
   * separatorOne through separatorSeven bind separator_1 through separator_7 in order, with none
   * skipped.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorSix;

  @NonNull
  public final View separatorSeven;

  /**
   * Called only from bind once every lookup has returned a view, so each argument is already known
   * to be non-null; the constructor only stores them.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull View headerDivider,
      @NonNull View topDivider, @NonNull BackButton backButton, @NonNull ImageView leadingIcon,
      @NonNull View footerDivider, @NonNull View dividerTwo, @NonNull Button submitButton,
      @NonNull CheckBox checkBox, @NonNull EditText nameInput, @NonNull EditText emailInput,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull ImageView iconSix,
      @NonNull ImageView iconSeven, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Group groupThird, @NonNull TextView labelOne, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout nestedLayout, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull View separatorOne,
      @NonNull TextView labelEight, @NonNull View separatorTwo, @NonNull View separatorThree,
      @NonNull View separatorFour, @NonNull View separatorFive, @NonNull View separatorSix,
      @NonNull View separatorSeven) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.topDivider = topDivider;
    this.backButton = backButton;
    this.leadingIcon = leadingIcon;
    this.footerDivider = footerDivider;
    this.dividerTwo = dividerTwo;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.groupThird = groupThird;
    this.labelOne = labelOne;
    this.scrollView = scrollView;
    this.nestedLayout = nestedLayout;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.separatorOne = separatorOne;
    this.labelEight = labelEight;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
    this.separatorSeven = separatorSeven;
  }

  /**
   * Returns the root typed as ScrollView, so scroll operations on it need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. No parent-derived layout params are applied
   * to the root.
   */
  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create matching layout params, but attachment is
    // false so the call returns the ScrollView root. With true it would return the parent, and the
    // ScrollView cast in bind would fail.
    View root = inflater.inflate(R.layout.form_scroll, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, after any attach has been done.
    return bind(root);
  }

  /**
   * Accepts any root that is a ScrollView and holds every id below. Ids are searched in a fixed
   * order and only the first miss is reported. For example, if both top_divider and label_7 are
   * absent, the exception names top_divider, since it is searched earlier.
   */
  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    // id is set before each search, so whatever it holds when a break leaves the block is the
    // failing id. New lookups must follow the same assign-then-search order, or the error path
    // would report a stale id.
    missingId: {
      id = R.id.header_divider;
      // The generic result is cast to the variable's type on assignment. A view with this id but
      // an incompatible class throws ClassCastException here instead of the missing-view error.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.check_box_primary;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Needs its own lookup because the root here is the ScrollView, not the container.
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.group_1;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.group_3;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ScrollView throws
      // ClassCastException here, after the twenty-five lookups before it have all passed.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups continue against rootView. scrollView is that same object, so the scope of the
      // search does not change after the cast.
      id = R.id.nested_layout;
      ConstraintLayout nestedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.separator_5;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = R.id.separator_6;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      id = R.id.separator_7;
      View separatorSeven = ViewBindings.findChildViewById(rootView, id);
      if (separatorSeven == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The second cast of rootView cannot fail,
      // because the same cast already passed above.
      return new ScrollFormBinding((ScrollView) rootView, headerDivider, topDivider, backButton,
          leadingIcon, footerDivider, dividerTwo, submitButton, checkBox, nameInput, emailInput,
          iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, contentLayout,
          containerLayout, groupFirst, groupSecond, titleText, subtitleText, groupThird, labelOne,
          scrollView, nestedLayout, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, separatorOne, labelEight, separatorTwo, separatorThree, separatorFour,
          separatorFive, separatorSix, separatorSeven);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a fully filled binding or throws here, so callers never receive one with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
