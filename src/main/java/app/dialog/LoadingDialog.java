/*
 * Shows the loading_dialog layout in a plain Dialog with a custom window background; showLoading
 * fills the message line, sets cancelability and shows it in one call.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.R;

/**
 * A spinner with an optional line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.loading_dialog);
        // getWindow is nullable in the API, so the background is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        }
        messageView = findViewById(R.id.loading_dialog_message);
    }

    /**
     * Shows the dialog with the given text.
     */
    public void showLoading(int messageId, boolean cancelable) {
        messageView.setText(messageId);
        // Made visible on every call, whatever state the layout leaves the message in.
        messageView.setVisibility(View.VISIBLE);
        // With false, back presses and outside touches do not close the dialog.
        setCancelable(cancelable);
        show();
    }
}
