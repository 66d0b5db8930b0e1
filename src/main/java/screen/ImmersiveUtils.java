/*
 * Static pass-throughs that hand the given context to ClipboardHelper and return its screen height
 * or save path unchanged, keeping no state.
 */
package screen;

import android.content.Context;

import app.helper.ClipboardHelper;

/**
 * The names this package's screens use for ClipboardHelper and BrowserLauncher members.
 */
public class ImmersiveUtils {

    public static int getScreenHeight(Context context) {
        return ClipboardHelper.getScreenHeight(context);
    }

    public static String getDownloadPath(Context context) {
        return ClipboardHelper.getSavePath(context);
    }
}
