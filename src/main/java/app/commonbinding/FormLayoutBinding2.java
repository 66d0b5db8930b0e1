/*
 * Gives typed access to the views of the form_layout2 layout. The inflate overloads build the tree
 * and pass its root to bind, which fetches twenty children by id and gives them to the private
 * constructor. bind also accepts a tree inflated elsewhere. The fields are final and assigned
 * once, so they always point at the views found at bind time.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class FormLayoutBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind with all twenty children already found. Parameters
   * repeat types (five TextViews, five LinearLayouts, three EditTexts, three ImageViews), so a
   * reordering in the call from bind would compile and silently mix up views.
   */
  private FormLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView footerText,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView iconImage,
      @NonNull BackButton backButton, @NonNull LinearLayout actionsLayout,
      @NonNull CheckBox rememberCheckBox, @NonNull LinearLayout emailLayout,
      @NonNull TextView emailText, @NonNull LinearLayout headerLayout,
      @NonNull EditText nameInput, @NonNull TextView noteText,
      @NonNull LinearLayout passwordLayout, @NonNull EditText passwordInput,
      @NonNull ImageView passwordIcon, @NonNull EditText phoneInput, @NonNull TextView phoneLabel,
      @NonNull LinearLayout phoneLayout, @NonNull ImageView phoneIcon,
      @NonNull AppCompatButton submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.backButton = backButton;
    this.actionsLayout = actionsLayout;
    this.rememberCheckBox = rememberCheckBox;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.headerLayout = headerLayout;
    this.nameInput = nameInput;
    this.noteText = noteText;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.passwordIcon = passwordIcon;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneIcon = phoneIcon;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only informs layout params. With
    // attachToParent true, parent must be non-null because addView is called on it, and the attach
    // happens before bind checks the children.
    View root = inflater.inflate(R.layout.form_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding2 bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks here; id then holds the id of the view that was not found.
    missingId: {
      id = R.id.form_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.form_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.form_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.form_name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The generic lookup casts to CheckBox, so a different view type under this id throws
      // ClassCastException instead of reaching the break.
      id = R.id.form_remember_check_box;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.form_actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // Likewise, this id must name an AppCompatButton or a subclass of it, or the assignment
      // throws ClassCastException.
      id = R.id.form_submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The password group is checked as layout, then input, then icon, so when several of them
      // are missing the layout is reported first.
      id = R.id.form_password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.form_password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.form_password_icon;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.form_email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.form_email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The phone group is checked as layout, icon, label, input; the first absent one is the one
      // named in the exception.
      id = R.id.form_phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.form_phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.form_phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.form_phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.form_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The footer container is typed as RelativeLayout, so the view under this id must be one.
      id = R.id.form_footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.form_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new FormLayoutBinding2((ConstraintLayout) rootView, footerText, footerLayout, iconImage,
          backButton, actionsLayout, rememberCheckBox, emailLayout, emailText, headerLayout,
          nameInput, noteText, passwordLayout, passwordInput, passwordIcon, phoneInput, phoneLabel,
          phoneLayout, phoneIcon, submitButton, titleText);
    }
    // Turns the failed id into its full package:type/entry resource name; an unresolvable id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
