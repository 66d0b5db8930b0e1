/*
 * Collects a short password in a DialogFragment and passes it to a listener. onCreateView shows
 * the optional "value" argument, wires the close button, and watches the input; the watcher acts
 * once the text reaches exactly PASSWORD_LENGTH characters, closing the dialog before calling the
 * listener.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;

/**
 * Asks for the four-digit fund password (the length the withdraw and hands-fee screens check).
 * The argument "value" (the amount) is shown above the field; when the fourth digit is typed
 * the dialog closes and hands the password to the listener.
 */
public class PasswordDialog extends DialogFragment {

    /**
     * The input length that triggers dismissal and the callback.
     */
    static final int PASSWORD_LENGTH = 4;

    /**
     * Receives the entered password once it reaches the full length.
     */
    public interface PasswordListener {
        void onSuccess(String password);
    }

    /**
     * Set only through the setters, so it is null unless the caller set it on this instance.
     */
    private PasswordListener passwordListener;

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public void setListener(PasswordListener passwordListener) {
        setPasswordListener(passwordListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fund_password_dialog, container, false);
        TextView valueText = root.findViewById(R.id.fund_password_value);
        EditText input = root.findViewById(R.id.fund_password_input);
        // Arguments are null when the dialog was created without setArguments, and then no value
        // is shown.
        String value = getArguments() == null ? null : getArguments().getString("value");
        valueText.setText(value);
        // A missing or empty value hides the line, so no blank space is left above the field.
        valueText.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        // The state-loss variant does not throw when the close happens after the host saved its
        // state.
        root.findViewById(R.id.fund_password_close).setOnClickListener(v -> dismissAllowingStateLoss());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An equality test, so a change that jumps past four characters at once, such as a
                // paste of five, never fires.
                if (s.length() == PASSWORD_LENGTH) {
                    // Read before dismissing, so the text is taken while the view still exists.
                    String password = s.toString();
                    dismissAllowingStateLoss();
                    if (passwordListener != null) {
                        passwordListener.onSuccess(password);
                    }
                }
            }
        });
        return root;
    }
}
