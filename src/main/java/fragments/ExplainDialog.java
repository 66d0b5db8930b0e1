/*
 * Builds an AlertDialog from strings kept in the fragment arguments, so a recreated fragment
 * rebuilds the same dialog. newInstance packs the values. onCreateDialog reads them back, joins
 * the content, amount and note with line breaks, and closes the dialog on its one button.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;

/**
 * Explains an amount the user must pay instead of the one entered (ChargeOfflineActivity2): the
 * title, the explanation, the amount and an optional note, closed by one button.
 */
public class ExplainDialog extends DialogFragment {

    public static ExplainDialog newInstance(String title, String content, String amount, String note, boolean cancelable) {
        ExplainDialog dialog = new ExplainDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("amount", amount);
        args.putString("note", note);
        args.putBoolean("cancelable", cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Reapplied from the arguments every time the dialog is built.
        setCancelable(args.getBoolean("cancelable"));
        // A null content or amount becomes empty. Example: content Pay, amount 100 and no note
        // give Pay, a line break, then 100.
        StringBuilder message = new StringBuilder(args.getString("content", ""))
                .append("\n").append(args.getString("amount", ""));
        // Null and empty notes are both skipped, so no trailing blank line is added.
        if (!TextUtils.isEmpty(args.getString("note"))) {
            message.append("\n").append(args.getString("note"));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(message)
                .setPositiveButton(R.string.borrow_guide_ok, (dialog, which) -> dismiss())
                .create();
    }
}
