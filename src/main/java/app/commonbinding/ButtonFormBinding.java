/*
 * Holds typed references to the views of the button_form layout. Either inflate overload builds
 * the view tree from that layout and hands its root to bind, which fetches each required child by
 * id and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Every reference is final and set once, so an instance reflects the tree as
 * it was when bound.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class ButtonFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorLower;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorUpper;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Arguments are
   * positional and several share a type (four Views, three EditTexts, two Buttons), so swapping
   * two of them in the call from bind would still compile but bind the wrong view.
   */
  private ButtonFormBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull ImageView avatarImage, @NonNull Button cancelButton, @NonNull EditText codeInput,
      @NonNull Button confirmButton, @NonNull ProgressBar loadingBar, @NonNull TextView messageText,
      @NonNull EditText passwordInput, @NonNull EditText phoneInput, @NonNull View separatorBottom,
      @NonNull View separatorLower, @NonNull View separatorTop, @NonNull View separatorUpper) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.cancelButton = cancelButton;
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.separatorBottom = separatorBottom;
    this.separatorLower = separatorLower;
    this.separatorTop = separatorTop;
    this.separatorUpper = separatorUpper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; attaching, when
    // asked for, is done by the explicit addView. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.button_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing, bind throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ButtonFormBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path, where id still
    // holds the id of that lookup.
    missingId: {
      id = R.id.button_form_back_button;
      // findChildViewById is generic, so its result is cast to BackButton here; a view of another
      // type under this id throws ClassCastException instead of taking the break.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookup order decides which view is named when several are missing: if both codeInput and
      // phoneInput are absent, codeInput is reported because it is checked first.
      id = R.id.button_form_confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.button_form_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_form_code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.button_form_phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.button_form_password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.button_form_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.button_form_loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.button_form_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.button_form_separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.button_form_separator_upper;
      View separatorUpper = ViewBindings.findChildViewById(rootView, id);
      if (separatorUpper == null) {
        break missingId;
      }

      id = R.id.button_form_separator_lower;
      View separatorLower = ViewBindings.findChildViewById(rootView, id);
      if (separatorLower == null) {
        break missingId;
      }

      id = R.id.button_form_separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout's top-level
      // view to be a ConstraintLayout.
      return new ButtonFormBinding((ConstraintLayout) rootView, backButton, avatarImage,
          cancelButton, codeInput, confirmButton, loadingBar, messageText, passwordInput,
          phoneInput, separatorBottom, separatorLower, separatorTop, separatorUpper);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
