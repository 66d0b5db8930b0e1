/*
 * Gives typed access to the views of the service_form layout, so callers need no lookups of their
 * own. inflate builds the layout from R.layout.service_form and hands the root to bind, which
 * finds each required child by ID and passes them, with the root, to the private constructor. bind
 * also works on a root that was inflated elsewhere. Every field is set once. nameInput and
 * categorySpinner hold the same objects as etName and inputType. If any child is missing, bind
 * throws rather than returning a partial binding.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.SquareLinearLayout;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackButton back;

  @NonNull
  public final EditText etName;

  // the same view as etName
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView headCall;

  @NonNull
  public final ImageView headPhone;

  @NonNull
  public final ImageView headUser;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final SquareLinearLayout selectType;

  @NonNull
  public final LinearLayout submitService;

  @NonNull
  public final Spinner inputType;

  // the same view as inputType
  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView emailInput;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ConstraintLayout formLayout;

  private FormBinding(@NonNull RelativeLayout rootView, @NonNull BackButton back,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView headCall,
      @NonNull ImageView headPhone, @NonNull ImageView headUser,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlType, @NonNull SquareLinearLayout selectType,
      @NonNull LinearLayout submitService, @NonNull Spinner inputType,
      @NonNull TextView detail, @NonNull TextView name, @NonNull TextView emailInput,
      @NonNull RelativeLayout layoutTwo, @NonNull ImageView iconThree, @NonNull ImageView iconTwo,
      @NonNull ConstraintLayout formLayout) {
    this.rootView = rootView;
    this.back = back;
    this.etName = etName;
    // nameInput gets the same reference as etName instead of its own lookup. Text, listeners or
    // visibility set through either name therefore act on one EditText.
    this.nameInput = etName;
    this.etPhone = etPhone;
    this.headCall = headCall;
    this.headPhone = headPhone;
    this.headUser = headUser;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.rlType = rlType;
    this.selectType = selectType;
    this.submitService = submitService;
    this.inputType = inputType;
    // categorySpinner and inputType likewise hold one Spinner, found once under input_type.
    this.categorySpinner = inputType;
    this.detail = detail;
    this.name = name;
    this.emailInput = emailInput;
    this.layoutTwo = layoutTwo;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.formLayout = formLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * bind checks nineteen IDs in a fixed order, from form_back to form_layout. Each lookup is
   * nested inside the success of the one before, so the first null ends the search. The root is
   * cast and the binding built only when all nineteen are found.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // i is set before every lookup, so after a failure it holds the ID that came back null.
    int i;
    i = R.id.form_back;
    // findChildViewById searches under rootView and yields null when no view has that ID. The
    // assignment to the declared type then casts the result, so a view of another class under this
    // ID raises ClassCastException.
    BackButton back = ViewBindings.findChildViewById(rootView, i);
    if (back != null) {
      i = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, i);
      if (etName != null) {
        i = R.id.et_phone;
        EditText etPhone = ViewBindings.findChildViewById(rootView, i);
        if (etPhone != null) {
          i = R.id.head_call;
          ImageView headCall = ViewBindings.findChildViewById(rootView, i);
          if (headCall != null) {
            i = R.id.head_phone;
            ImageView headPhone = ViewBindings.findChildViewById(rootView, i);
            if (headPhone != null) {
              i = R.id.head_user;
              ImageView headUser = ViewBindings.findChildViewById(rootView, i);
              if (headUser != null) {
                i = R.id.rl_name;
                RelativeLayout rlName = ViewBindings.findChildViewById(rootView, i);
                if (rlName != null) {
                  i = R.id.rl_phone;
                  RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, i);
                  if (rlPhone != null) {
                    i = R.id.rl_type;
                    RelativeLayout rlType = ViewBindings.findChildViewById(rootView, i);
                    if (rlType != null) {
                      i = R.id.select_type;
                      SquareLinearLayout selectType = ViewBindings.findChildViewById(rootView, i);
                      if (selectType != null) {
                        i = R.id.submit_service;
                        LinearLayout submitService = ViewBindings.findChildViewById(rootView, i);
                        if (submitService != null) {
                          i = R.id.input_type;
                          Spinner inputType = ViewBindings.findChildViewById(rootView, i);
                          if (inputType != null) {
                            i = R.id.detail;
                            TextView detail = ViewBindings.findChildViewById(rootView, i);
                            if (detail != null) {
                              i = R.id.name;
                              TextView name = ViewBindings.findChildViewById(rootView, i);
                              if (name != null) {
                                i = R.id.email_input;
                                TextView emailInput = ViewBindings.findChildViewById(rootView, i);
                                if (emailInput != null) {
                                  i = R.id.layout_two;
                                  RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, i);
                                  if (layoutTwo != null) {
                                    i = R.id.icon_three;
                                    ImageView iconThree = ViewBindings.findChildViewById(rootView, i);
                                    if (iconThree != null) {
                                      i = R.id.icon_two;
                                      ImageView iconTwo = ViewBindings.findChildViewById(rootView, i);
                                      if (iconTwo != null) {
                                        i = R.id.form_layout;
                                        ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, i);
                                        if (formLayout != null) {
                                return new FormBinding((RelativeLayout) rootView, back, etName,
                                    etPhone, headCall, headPhone, headUser, rlName, rlPhone, rlType,
                                              selectType, submitService, inputType, detail, name,
                                              emailInput, layoutTwo, iconThree, iconTwo,
                                              formLayout);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Execution reaches this point only when a lookup returned null. For example, if form_back and
    // et_name are found but et_phone is not, i still holds R.id.et_phone. getResourceName turns
    // that into a name of the form package:id/et_phone, which ends the message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here and any attaching is done by hand below. This keeps the returned
    // view as the layout root that bind expects. A non-null parent still lets the root get
    // LayoutParams from the XML.
    View root = inflater.inflate(R.layout.service_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line raises
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root stays added to
    // parent.
    return bind(root);
  }
}
