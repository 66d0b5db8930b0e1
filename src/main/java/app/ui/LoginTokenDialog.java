/*
 * A DialogFragment whose whole view is an indeterminate spinner and that back presses or outside
 * touches can't dismiss, so it stays until code dismisses it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Waiting dialog shown while the anti-cheat token for a login is fetched. It cannot be cancelled
 * by the user; CaptchaLogin dismisses it when the token request ends.
 */
public class LoginTokenDialog extends DialogFragment {

    public static LoginTokenDialog newInstance() {
        return new LoginTokenDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is in place before the fragment builds its dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(requireContext());
    }
}
