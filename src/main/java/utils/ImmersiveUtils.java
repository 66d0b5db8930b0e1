/*
 * Two static forwarders to ClipboardHelper: getText returns the clipboard text and setText writes
 * it, passing the toast flag through unchanged. No state is kept.
 */
package utils;

import android.content.Context;

import app.helper.ClipboardHelper;

/**
 * The names this package's screens use for ClipboardHelper and BrowserLauncher members.
 */
public class ImmersiveUtils {

    public static String getText(Context context) {
        return ClipboardHelper.getClipboardText(context);
    }

    public static void setText(Context context, String text, boolean showToast) {
        ClipboardHelper.setClipboardText(context, text, showToast);
    }
}
