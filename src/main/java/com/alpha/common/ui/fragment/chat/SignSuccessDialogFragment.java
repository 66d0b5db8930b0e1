/*
 * newInstance takes no arguments and the fragment keeps no state, so onCreateDialog builds the
 * same dialog each time, including when the fragment recreates it after a configuration change.
 */
package com.alpha.common.ui.fragment.chat;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;

/**
 * Tells the chat-room user the daily sign-in went through; closed by its button.
 */
public class SignSuccessDialogFragment extends DialogFragment {

    public static SignSuccessDialogFragment newInstance() {
        return new SignSuccessDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.sign_success)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
