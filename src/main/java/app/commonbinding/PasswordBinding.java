package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.gridPassword.GridPasswordView;

public final class PasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final GridPasswordView passwordView;

  @NonNull
  public final GridPasswordView confirmPasswordView;

  @NonNull
  public final GridPasswordView paymentPasswordView;

  private PasswordBinding(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull Button submitButton, @NonNull GridPasswordView passwordView,
      @NonNull GridPasswordView confirmPasswordView,
      @NonNull GridPasswordView paymentPasswordView) {
    this.root = root;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.passwordView = passwordView;
    this.confirmPasswordView = confirmPasswordView;
    this.paymentPasswordView = paymentPasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first one that returns null leaves the block. If
    // several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.password_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.password_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.password_view;
      GridPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.password_confirm_view;
      GridPasswordView confirmPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordView == null) {
        break missingId;
      }

      id = R.id.password_payment_view;
      GridPasswordView paymentPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPasswordView == null) {
        break missingId;
      }

      // Every child is non-null here. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new PasswordBinding((LinearLayout) rootView, backButton, submitButton, passwordView,
          confirmPasswordView, paymentPasswordView);
    }
    // getResourceName turns the int id into a readable name. For example, a missing confirm field
    // gives a message ending in package:id/password_confirm_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is left detached. The
    // caller is expected to add it to a container or a window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root passed to bind is always the inflated
    // layout's own top view. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
