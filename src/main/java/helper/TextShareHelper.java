/*
 * Each method passes its arguments straight to the BrowserLauncher member with the same role and
 * returns its result. The colours, the ripple and the keyboard handling are all decided there.
 */
package helper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import app.helper.BrowserLauncher;

/**
 * The agency report's and the lottery adapters' names for BrowserLauncher members.
 */
public class TextShareHelper {

    public static int getThemeColor(Context context) {
        return BrowserLauncher.getThemeColor(context);
    }

    public static int getHighlightColor(Context context) {
        return BrowserLauncher.getHighlightColor(context);
    }

    public static int getAccentColor(Context context) {
        return BrowserLauncher.getAccentColor(context);
    }

    /** The touch ripple on a ticket cell built in code. */
    public static void applyTextShare(Context context, ViewGroup view) {
        // Needs a ViewGroup, and the Context is passed through unchanged.
        BrowserLauncher.applyRippleEffect(context, view);
    }

    public static void showKeyboard(Context context, EditText editText) {
        BrowserLauncher.showKeyboard(context, editText);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        BrowserLauncher.hideKeyboard(context, editText);
    }
}
