/*
 * Supplies only its layout and OK button ids; OkDialogFragment inflates the layout and makes OK
 * dismiss.
 */
package dialogs;

import com.alpha.book.R;

/**
 * Tells the user a gift was claimed; OK closes it.
 */
public class GiftSuccessDialog extends OkDialogFragment {

    public GiftSuccessDialog() {
        super(R.layout.gift_success_dialog, R.id.gift_success_dialog_ok);
    }

    public static GiftSuccessDialog newInstance() {
        return new GiftSuccessDialog();
    }
}
