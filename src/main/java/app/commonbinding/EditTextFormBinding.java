/*
 * Binds a form layout whose root is a LinearLayout holding a back button, a submit button, an
 * input field and a label, exposing each as a final field. The one-argument inflate forwards to
 * the three-argument form with no parent and no attachment. That form inflates the layout and then
 * calls bind, which can also be used alone on a view tree inflated elsewhere. Lookups run in a
 * fixed order and stop at the first missing ID, which is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView labelText;

  private EditTextFormBinding(@NonNull LinearLayout rootLayout, @NonNull BackButton backButton,
      @NonNull Button submitButton, @NonNull EditText inputText, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached and without layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error. The back button is checked first, so a layout
      // missing both it and the label reports the back button's ID.
      id = R.id.form_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.form_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.form_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even though all
      // four children were found.
      return new EditTextFormBinding((LinearLayout) rootView, backButton, submitButton, inputText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
