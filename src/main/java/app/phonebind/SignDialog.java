/*
 * Alert dialog whose title, message and cancel flag are kept in the fragment arguments, so they
 * survive recreation; its only button dismisses it.
 */
package app.phonebind;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Sign-in rules of the mine tab: the title (signed days) over the rules text, closed by its
 * button. cancelable says whether a tap outside or back closes it too.
 */
public class SignDialog extends DialogFragment {

    public static SignDialog newInstance(String title, String content, boolean cancelable) {
        SignDialog dialog = new SignDialog();
        dialog.setArguments(arguments(title, content, cancelable));
        return dialog;
    }

    /**
     * Package-private so SignDialogFragment builds the same bundle; these keys must match the ones
     * read in onCreateDialog.
     */
    static Bundle arguments(String title, String content, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putBoolean("cancelable", cancelable);
        return bundle;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Set on the fragment, not on the dialog, because DialogFragment applies its own
        // cancelable flag to the dialog it shows; false blocks both the back key and outside taps.
        setCancelable(args.getBoolean("cancelable"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("content"))
                .setPositiveButton(com.alpha.book.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
