package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Typed handle to the views of the currency_info layout. Each field is fixed once bind succeeds,
 * and because bind rejects any missing view, no field is ever null.
 */
public final class CurrencyInfo implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final EditText sixthInput;

  @NonNull
  public final EditText seventhInput;

  @NonNull
  public final EditText eighthInput;

  @NonNull
  public final EditText ninthInput;

  @NonNull
  public final EditText tenthInput;

  @NonNull
  public final EditText eleventhInput;

  @NonNull
  public final EditText twelfthInput;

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
  public final ImageView iconEight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  /**
   * Refers to the same object as the root view rather than to a separate child.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout smsCodeRow;

  /**
   * Private, so instances come only from bind, which guarantees that every argument has already
   * been found in the tree.
   */
  private CurrencyInfo(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull BackButton backButton, @NonNull Button submitButton, @NonNull CheckBox agreeCheckBox,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull EditText fourthInput, @NonNull EditText fifthInput,
      @NonNull ConstraintLayout firstRow, @NonNull EditText sixthInput,
      @NonNull EditText seventhInput, @NonNull EditText eighthInput, @NonNull EditText ninthInput,
      @NonNull EditText tenthInput, @NonNull EditText eleventhInput,
      @NonNull EditText twelfthInput, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull ImageView iconSeven, @NonNull ImageView iconEight,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull RelativeLayout toolbarLayout, @NonNull LinearLayout rowFour,
      @NonNull Button cancelButton, @NonNull ConstraintLayout footerLayout,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull LinearLayout smsCodeRow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.firstRow = firstRow;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.eighthInput = eighthInput;
    this.ninthInput = ninthInput;
    this.tenthInput = tenthInput;
    this.eleventhInput = eleventhInput;
    this.twelfthInput = twelfthInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.contentLayout = contentLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.toolbarLayout = toolbarLayout;
    this.rowFour = rowFour;
    this.cancelButton = cancelButton;
    this.footerLayout = footerLayout;
    this.bannerLayout = bannerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.smsCodeRow = smsCodeRow;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is also the object held in
   * toolbarLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyInfo inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where, or
    // whether, to add it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. The inflated root is bound the same
   * way in both cases.
   */
  @NonNull
  public static CurrencyInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated with attachToParent false so that the parent, when given,
    // supplies only layout parameters; attaching is done separately below, so the returned root is
    // the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.currency_info, parent, false);
    // When attachToParent is true, parent is dereferenced here, so callers passing true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree, which must have a RelativeLayout root containing every id
   * looked up below. Either every field is set, or an exception is thrown.
   */
  @NonNull
  public static CurrencyInfo bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the id
    // that failed.
    int id;
    // Each lookup below leaves its resource id in id before testing the result, so a break out of
    // this block always carries the id of the first view that was not found. Views are checked in
    // declaration order, and lookups stop at the first miss.
    missingId: {
      id = R.id.title_text;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when the id is
      // absent. That null is what triggers the break.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agree_checkbox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.first_row;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.sixth_input;
      EditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.seventh_input;
      EditText seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = R.id.eighth_input;
      EditText eighthInput = ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      id = R.id.ninth_input;
      EditText ninthInput = ViewBindings.findChildViewById(rootView, id);
      if (ninthInput == null) {
        break missingId;
      }

      id = R.id.tenth_input;
      EditText tenthInput = ViewBindings.findChildViewById(rootView, id);
      if (tenthInput == null) {
        break missingId;
      }

      id = R.id.eleventh_input;
      EditText eleventhInput = ViewBindings.findChildViewById(rootView, id);
      if (eleventhInput == null) {
        break missingId;
      }

      id = R.id.twelfth_input;
      EditText twelfthInput = ViewBindings.findChildViewById(rootView, id);
      if (twelfthInput == null) {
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

      id = R.id.icon_eight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // This layout is the root view itself, so it needs no lookup
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      // Lookups resume after toolbarLayout. The id still holds row_three's value, which is
      // harmless because no break can happen before the next assignment.
      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.sms_code_row;
      LinearLayout smsCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeRow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout both here and for toolbarLayout, so the same root
      // object fills two fields, and a root of any other type throws ClassCastException.
      return new CurrencyInfo((RelativeLayout) rootView, titleText, backButton, submitButton,
          agreeCheckBox, firstInput, secondInput, thirdInput, fourthInput, fifthInput, firstRow,
          sixthInput, seventhInput, eighthInput, ninthInput, tenthInput, eleventhInput, twelfthInput,
          iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight,
          contentLayout, rowOne, rowTwo, rowThree, toolbarLayout, rowFour, cancelButton, footerLayout,
          bannerLayout, labelOne, labelTwo, labelThree, dividerOne, dividerTwo, smsCodeRow);
    }
    // Reached only through a break, so id holds the first missing view's id; it is turned into its
    // full resource name so the failure message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails binding here at once, instead of handing out a
    // binding with a null field that would fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
