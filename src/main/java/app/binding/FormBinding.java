/*
 * Gives typed access to the views of the form layout, so callers do not repeat id lookups. Either
 * inflate overload builds the tree from R.layout.form and passes its root to bind. bind resolves
 * each required id under that root, stops at the first id it cannot find, and throws with that
 * id's resource name. On success every public field is non-null and final for the life of the
 * instance. The root must itself be a ConstraintLayout, because bind casts it both for getRoot and
 * for containerLayout.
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

public final class FormBinding implements ViewBinding {
  /**
   * Root of the bound tree, exactly as passed to bind; containerLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  /**
   * Bound to R.id.icon_one. The next six icon fields follow icon_two through icon_seven in
   * declaration order, so iconExtraThree is icon_seven.
   */
  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconExtraOne;

  @NonNull
  public final ImageView iconExtraTwo;

  @NonNull
  public final ImageView iconExtraThree;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * is not a separate child view.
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
   * Bound to R.id.label_1. The label fields after it are offset by one from their ids: labelOne
   * reads label_2, and so on up to labelFive on label_6.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ScrollView scrollView;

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
  public final View separatorOne;

  /**
   * Bound to R.id.label_8; this binding looks up no label_7.
   */
  @NonNull
  public final TextView labelSix;

  @NonNull
  public final View separatorTwo;

  /**
   * Bound to R.id.separator_4. The following fields continue to separatorSix on separator_7, and
   * separator_3 is never looked up here.
   */
  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorSix;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so the arguments need
   * no further checks and are simply stored.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull View headerDivider,
      @NonNull BackButton backButton, @NonNull ImageView leadingIcon, @NonNull Button submitButton,
      @NonNull CheckBox checkBox, @NonNull EditText nameInput, @NonNull EditText emailInput,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ImageView iconTop,
      @NonNull ImageView iconBottom, @NonNull ImageView iconExtraOne,
      @NonNull ImageView iconExtraTwo, @NonNull ImageView iconExtraThree,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Group groupThird, @NonNull TextView hintText,
      @NonNull ScrollView scrollView, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull View separatorOne, @NonNull TextView labelSix, @NonNull View separatorTwo,
      @NonNull View separatorThree, @NonNull View separatorFour, @NonNull View separatorFive,
      @NonNull View separatorSix) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.backButton = backButton;
    this.leadingIcon = leadingIcon;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconExtraOne = iconExtraOne;
    this.iconExtraTwo = iconExtraTwo;
    this.iconExtraThree = iconExtraThree;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.groupThird = groupThird;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.separatorOne = separatorOne;
    this.labelSix = labelSix;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent but false for attachment, so LayoutInflater can build layout params from
    // the parent without adding the view. Passing true would make inflate return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.form, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the lookups see the same tree whether or not
    // the view was attached.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout and holds every
   * id below. The lookups run in a fixed order and the first miss wins. For example, if both
   * back_button and email_input are absent, only back_button is named in the exception.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so the value left in it when a break leaves the block is
    // the id that failed. Any new lookup added here must keep that assign-then-search order, or
    // the error would name the wrong view.
    missingId: {
      id = R.id.header_divider;
      // The result is typed by the variable it is assigned to. A view with this id but an
      // incompatible class would fail with ClassCastException, not with the missing-view error.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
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
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconExtraOne = ViewBindings.findChildViewById(rootView, id);
      if (iconExtraOne == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconExtraTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconExtraTwo == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      ImageView iconExtraThree = ViewBindings.findChildViewById(rootView, id);
      if (iconExtraThree == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is cast. A root of another type throws
      // ClassCastException at this point, after the fifteen lookups before it have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_5;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.separator_6;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = R.id.separator_7;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The second cast of rootView cannot
      // fail, because the same cast already succeeded above.
      return new FormBinding((ConstraintLayout) rootView, headerDivider, backButton, leadingIcon,
          submitButton, checkBox, nameInput, emailInput, iconStart, iconEnd, iconTop, iconBottom,
          iconExtraOne, iconExtraTwo, iconExtraThree, contentLayout, containerLayout, groupFirst,
          groupSecond, titleText, subtitleText, groupThird, hintText, scrollView, labelOne,
          labelTwo, labelThree, labelFour, labelFive, separatorOne, labelSix, separatorTwo,
          separatorThree, separatorFour, separatorFive, separatorSix);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this exception or a view returned above can leave bind, so a half-filled binding is
    // never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
