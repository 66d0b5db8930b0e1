/*
 * Reads and writes the clipboard, chooses where the app update APK is saved and hands it to the
 * system installer, and stores the logged-in user's id, code and balance in preferences. The
 * download path is one fixed file, so getSavePath and getApkPath always agree on where the update
 * lies.
 */
package app.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

import app.base.PrefKeys;
import app.model.UserProfile;
import app.util.MoneyFormatter;

/**
 * The clipboard, the app update's download path and its install, and the logged-in profile the
 * main screen receives.
 */
public class ClipboardHelper {

    /** The text on the clipboard, or null when it holds none. */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Android 10 and later give only the focused app access to the clipboard, so a read from
        // the background also ends here with null.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns a URI or intent clip into text, so a non-text clip still gives a
        // string.
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    /** Puts the text on the clipboard; with showToast a "copied" message follows. */
    public static void setClipboardText(Context context, String text, boolean showToast) {
        BrowserLauncher.copyText(context, text, showToast);
    }

    /** Where the app update is downloaded to: the app's own downloads folder. */
    public static String getSavePath(Context context) {
        // Null when shared storage is not available, and then the internal files folder is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Always "<package>.apk", so each new download replaces the previous file.
        return new File(dir, context.getPackageName() + ".apk").getAbsolutePath();
    }

    /** The downloaded update waiting to be installed. */
    public static String getApkPath(Context context) {
        return getSavePath(context);
    }

    /**
     * Hands the APK to the system installer through the app's FileProvider (authority
     * "<package>.fileprovider").
     */
    public static void installApk(Context context, String path) {
        // Throws IllegalArgumentException when the path lies outside the folders the FileProvider
        // is configured to share.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows a non-Activity
        // context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int screenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Keeps the logged-in user's id, code and balance from the login event. */
    public static void applyUserProfile(Context context, UserProfile profile) {
        PrefKeys.stringPrefB.store(profile.getUserId(), context);
        PrefKeys.userCode.store(profile.getUserCode(), context);
        // The balance is stored as MoneyFormatter's text, not as the raw value from the profile.
        PrefKeys.balance.store(MoneyFormatter.format(profile.getBalance()), context);
    }
}
