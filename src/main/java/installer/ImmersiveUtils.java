/*
 * Stateless forwarding: installing an APK and looking up the pending APK path both go to
 * ClipboardHelper unchanged.
 */
package installer;

import android.content.Context;

import app.helper.ClipboardHelper;

/**
 * The names this package's screens use for ClipboardHelper and BrowserLauncher members.
 */
public class ImmersiveUtils {

    public static void installApkFile(Context context, String path) {
        ClipboardHelper.installApk(context, path);
    }

    public static String getPendingApkPath(Context context) {
        return ClipboardHelper.getApkPath(context);
    }
}
