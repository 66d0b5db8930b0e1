/*
 * Binds the action_bar_texts layout, a LinearLayout holding a back button and twelve text views,
 * to typed final fields so callers can reach each child without repeated lookups. Callers can
 * inflate the layout here, which hands the new view to bind, or they can pass an existing view
 * straight to bind. bind resolves every child once, in a fixed order. The object then holds only
 * those references and the root.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class ActionBarTextsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which keeps its static type LinearLayout for callers of
   * this class.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each child field is final and set once in the constructor. bind calls the constructor only
   * after every lookup has returned non-null.
   */
  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private ActionBarTextsBinding(@NonNull LinearLayout rootLayout, @NonNull BackButton backButton,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull TextView eleventhText,
      @NonNull TextView twelfthText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the inflater cannot build layout parameters for the root and its
   * layout_ attributes are dropped. Use the three-argument form when the view goes into a
   * container.
   */
  @NonNull
  public static ActionBarTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still lets the inflater build layout parameters, but the view is added below
    // rather than by the inflater. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.action_bar_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarTextsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the identifier of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.actionBarTextsBack;
      // findChildViewById searches the views below rootView, not rootView itself. A null result
      // breaks out at once, so later ids are never tried.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText4;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText5;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText6;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText7;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText8;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText9;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText10;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText11;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.actionBarTextsText12;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all thirteen
      // children were found.
      return new ActionBarTextsBinding((LinearLayout) rootView, backButton, firstText, secondText,
          thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText,
          eleventhText, twelfthText);
    }
    // Reached only by a break. For example, if the fifth text is missing, texts one to four were
    // found and id equals R.id.actionBarTextsText5, so the message ends with
    // id/actionBarTextsText5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
