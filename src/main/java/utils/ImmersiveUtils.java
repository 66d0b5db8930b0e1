package utils;

import android.app.Activity;
import android.content.Context;

import app.helper.BrowserLauncher;
import app.helper.ClipboardHelper;
import app.model.UserProfile;

/**
 * The screens' names for ClipboardHelper and BrowserLauncher members.
 */
public class ImmersiveUtils {

    public static String getText(Context context) {
        return ClipboardHelper.getClipboardText(context);
    }

    public static void setText(Context context, String text, boolean showToast) {
        ClipboardHelper.setClipboardText(context, text, showToast);
    }

    public static String getDownloadPath(Context context) {
        return ClipboardHelper.getSavePath(context);
    }

    public static String getPendingApkPath(Context context) {
        return ClipboardHelper.getApkPath(context);
    }

    public static void installApkFile(Context context, String path) {
        ClipboardHelper.installApk(context, path);
    }

    public static int getScreenWidth(Context context) {
        return ClipboardHelper.screenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ClipboardHelper.getScreenHeight(context);
    }

    public static int getVersionCode(Context context) {
        return BrowserLauncher.getVersionCode(context);
    }

    public static void applyUserProfile(Context context, UserProfile profile) {
        ClipboardHelper.applyUserProfile(context, profile);
    }

    public static void setup(Activity activity) {
        BrowserLauncher.prepare(activity);
    }

    public static void apply(Activity activity) {
        BrowserLauncher.prepare(activity);
    }
}
