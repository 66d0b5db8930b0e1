/*
 * Subclass that only changes the factory's return type; it reuses SignDialog's argument bundle and
 * dialog unchanged.
 */
package app.phonebind;

/**
 * The sign-in rules dialog as the X mine tab (app.account.HomeFragment) opens it; the same dialog
 * as SignDialog.
 */
public class SignDialogFragment extends SignDialog {

    public static SignDialogFragment newInstance(String title, String content, boolean cancelable) {
        SignDialogFragment dialog = new SignDialogFragment();
        dialog.setArguments(arguments(title, content, cancelable));
        return dialog;
    }
}
