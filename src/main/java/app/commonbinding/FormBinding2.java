/*
 * Binds the form2 layout's back button, submit button, check box, text input and three labels to
 * typed public fields. Inflating creates the view tree and hands it to bind, which looks up the
 * seven views by ID and builds the binding only when all of them are present. Otherwise it throws,
 * naming the first missing ID. The layout root must be a LinearLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class FormBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  private FormBinding2(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull Button submitButton, @NonNull CheckBox checkBox, @NonNull EditText inputText,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.inputText = inputText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, then adds the root by
    // hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies exactly which
    // required view was absent. Order matters: if formSubmit and formInput are both missing, only
    // formSubmit is reported.
    int id;
    missingId: {
      id = R.id.formBack;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.formSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.formCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.formInput;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.formLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.formLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.formLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FormBinding2((LinearLayout) rootView, backButton, submitButton, checkBox,
          inputText, labelOne, labelTwo, labelThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
