/*
 * Binds the login_form layout to typed fields: an image, two text inputs, two buttons, four
 * dividers and four text labels, plus the root ConstraintLayout exposed a second time as
 * constraintLayout. inflate creates the tree and hands it to bind. bind checks each required id in
 * a fixed order that differs from the field order, and throws NullPointerException naming the
 * first id it cannot find. The constructor receives its arguments in that lookup order, so the
 * call in bind and the constructor signature must change together.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  /**
   * This parameter order matches the lookup sequence in bind, not the field order. Because it has
   * three View, two Button, two EditText and four TextView parameters, swapping same-typed
   * arguments compiles silently and binds the wrong widgets. For example, passing dividerTwo where
   * dividerOne belongs would make dividerOne refer to the second divider.
   */
  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Button primaryButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button secondaryButton, @NonNull EditText inputOne, @NonNull View dividerOne,
      @NonNull TextView tag, @NonNull TextView tag2, @NonNull EditText inputTwo,
      @NonNull View dividerTwo, @NonNull TextView tag3, @NonNull TextView tag4,
      @NonNull View dividerThree, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.inputOne = inputOne;
    this.dividerOne = dividerOne;
    this.inputTwo = inputTwo;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tag = tag;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps the parent's layout params while bind still
    // receives the form root itself.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Records the id being searched so the failure path knows which view was absent.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both loginFormImage and loginFormTag3 are
      // absent, only the image id appears in the message, because the first break skips all later
      // checks.
      id = R.id.loginFormImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginFormPrimaryButton;
      // The assignment casts to Button. A view with this id but another type throws
      // ClassCastException rather than reaching the failure path.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without a null check. A root that is not a
      // ConstraintLayout throws ClassCastException before any remaining ids are examined.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.loginFormSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.loginFormInputOne;
      EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.loginFormDividerOne;
      // The divider fields are typed as plain View, so any widget type under these ids passes.
      // Only their absence triggers the exception.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.loginFormTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.loginFormTag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.loginFormInputTwo;
      EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.loginFormDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.loginFormTag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.loginFormTag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.loginFormDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.loginFormDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      return new LoginFormBinding((ConstraintLayout) rootView, imageView, primaryButton,
          constraintLayout, secondaryButton, inputOne, dividerOne, tag, tag2, inputTwo,
          dividerTwo, tag3, tag4, dividerThree, dividerFour);
    }
    // getResourceName turns the numeric id back into its resource name for the message. The
    // exception type is NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
