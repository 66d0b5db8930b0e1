package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bind_dialog. The root must be a LinearLayout, and the 9 views it names must all be
 * present below it, or bind throws.
 */
public final class BindDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView confirmPasswordInput;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView passwordInput;
    @NonNull
    public final TextView phoneInput;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final TextView smsCodeInput;

    private BindDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
                              @NonNull TextView closeButton, @NonNull Button confirmButton,
                              @NonNull TextView confirmPasswordInput,
                              @NonNull TextView countdownText, @NonNull TextView passwordInput,
                              @NonNull TextView phoneInput, @NonNull TextView sendCodeButton,
                              @NonNull TextView smsCodeInput) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.countdownText = countdownText;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.sendCodeButton = sendCodeButton;
        this.smsCodeInput = smsCodeInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.confirm_password_input;
            TextView confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            TextView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.send_code_button;
            TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }

            id = R.id.sms_code_input;
            TextView smsCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeInput == null) {
                break missingId;
            }

            return new BindDialogBinding((LinearLayout) rootView, addressText, closeButton,
                    confirmButton, confirmPasswordInput, countdownText, passwordInput, phoneInput,
                    sendCodeButton, smsCodeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
