/*
 * Dialog fragment that wraps an AlertDialog with a title, a message and one positive button. The
 * host sets the close listener before showing it. OK only dismisses, while a cancel runs the
 * listener after the default cancel handling.
 */
package app.borrow;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;

/**
 * The borrow guide BorrowMoneyFragment shows on first entry. OK closes the guide; backing out
 * of it calls the close listener (the host finishes its activity).
 */
public class ProductFragment extends DialogFragment {

    /**
     * Optional. When it is unset, a cancel only closes the dialog.
     */
    private Runnable onCloseListener;

    public void setOnCloseListener(Runnable onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // OK calls dismiss, not cancel, so onCancel does not run and the listener is not called.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.borrow_guide_title)
                .setMessage(R.string.borrow_guide_message)
                .setPositiveButton(R.string.borrow_guide_ok, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Calls super first, so the fragment's own cancel handling happens before the listener
        // runs.
        super.onCancel(dialog);
        if (onCloseListener != null) {
            onCloseListener.run();
        }
    }
}
