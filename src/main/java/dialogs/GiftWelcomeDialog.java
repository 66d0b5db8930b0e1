/*
 * Follows the gift-success pattern: it passes its own layout and OK button ids to
 * OkDialogFragment.
 */
package dialogs;

import com.alpha.book.R;

/**
 * Greets the user on the gift centre; OK closes it.
 */
public class GiftWelcomeDialog extends OkDialogFragment {

    public GiftWelcomeDialog() {
        super(R.layout.gift_welcome_dialog, R.id.gift_welcome_dialog_ok);
    }

    public static GiftWelcomeDialog newInstance() {
        return new GiftWelcomeDialog();
    }
}
