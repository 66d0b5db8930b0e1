/*
 * Wraps a view tree inflated from the cardform_1 layout in an object whose final fields hold its
 * required child views, so callers reach them without repeated lookups. inflate builds the tree
 * and passes it to bind, and bind can also be called on a tree that was inflated elsewhere. bind
 * resolves each id in a fixed order. It either returns a binding with every field filled or throws
 * an exception naming the first id it could not find, so no caller ever holds a binding with a
 * null field. The root must be a LinearLayout, and that same view is also exposed as formLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardFormBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it with the same object it puts in formLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RecyclerView itemList;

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
  public final CardView footerCard;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores the references.
   */
  private CardFormBinding(@NonNull LinearLayout root, @NonNull CardView headerCard,
      @NonNull Button submitButton, @NonNull TextView titleText, @NonNull EditText inputField,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull LinearLayout formLayout, @NonNull RecyclerView itemList,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull CardView footerCard) {
    this.root = root;
    this.headerCard = headerCard;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.formLayout = formLayout;
    this.itemList = itemList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.footerCard = footerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params for the root without
    // attaching it; attaching is done by addView below. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cardform_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup yields null, break leaves the labelled
    // block with id still set to that view's id, and the code after the block turns it into the
    // error message.
    int id;
    missingId: {
      id = R.id.form_header_card;
      // findChildViewById looks up the view with this id in rootView's tree and returns null when
      // the layout has none.
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.form_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.form_left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.form_right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The root view doubles as the form layout.
      LinearLayout formLayout = (LinearLayout) rootView;

      // The cast above has already run, so a root that is not a LinearLayout fails with
      // ClassCastException here, before this lookup, rather than with the missing-id message.
      id = R.id.form_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.form_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.form_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.form_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.form_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.form_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.form_footer_card;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      // formLayout is passed twice, as the root argument and as the formLayout argument, so
      // getRoot() and the formLayout field refer to the same view.
      return new CardFormBinding(formLayout, headerCard, submitButton, titleText,
          inputField, leftPanel, rightPanel, formLayout, itemList, labelOne, labelTwo, labelThree,
          labelFour, labelFive, footerCard);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, for example the name of form_label_three if that was the first view
    // not found. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps every public field non-null for the life of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
