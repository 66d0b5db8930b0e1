/*
 * Static helpers grouped by task: starting activities for links and other apps, the clipboard, the
 * soft keyboard, bitmaps of views saved to storage, colours read from the theme, and a ripple
 * foreground for list items. Most public methods are one-line aliases that forward to one worker
 * per group, so a change to openUrl, copyText, hideKeyboard, saveBitmap, getPrimaryColor,
 * getTextColor or applyRippleEffect reaches every alias. Nothing is stored between calls; each one
 * works only on the Context and View it is given.
 */
package app.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

/**
 * Opening links and other apps, the clipboard, the soft keyboard, screenshots and the theme's
 * colors, as the screens use them.
 */
public class BrowserLauncher {

    private static final Pattern URL_PATTERN = Pattern.compile("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    // ---- links and apps ----

    /** Opens a web address in the phone's browser. */
    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app can view the address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or the system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String url) {
        openUrl(context, url);
    }

    public static void openBrowser(Context context, String url) {
        openUrl(context, url);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void launch(Context context, String url) {
        openUrl(context, url);
    }

    public static boolean isUrl(String text) {
        // Trimmed first, so spaces around a pasted address do not stop a match; null gives false.
        return text != null && URL_PATTERN.matcher(text.trim()).matches();
    }

    /** Starts another app by its package name; nothing happens if it is not installed. */
    public static void launchApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Always added because the other app should start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /**
     * From Android 11 other apps are hidden from package queries, so text is shared through the
     * system share sheet instead of looking for the app.
     */
    public static boolean isShareAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static String getVersionName(Context context) {
        return DeviceUtils2.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode keeps the major version in its upper 32 bits; the cast keeps only
            // the lower 32, which is versionCode itself.
            return (int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the app cannot find its own package.
            return 0;
        }
    }

    // ---- clipboard ----

    /** Copies the text; with showToast a "copied" message follows. */
    public static void copyText(Context context, String text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given no label; only the plain text is kept.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (showToast) {
            ToastUtils.showToast(R.string.copy_success, context);
        }
    }

    public static void copyToClipboard(Context context, String text, boolean showToast) {
        copyText(context, text, showToast);
    }

    /**
     * This overload, like openLink and launch with a boolean, copies the text rather than opening
     * it, so which one runs depends on the third argument.
     */
    public static void open(Context context, String text, boolean showToast) {
        copyText(context, text, showToast);
    }

    public static void openLink(Context context, String text, boolean showToast) {
        copyText(context, text, showToast);
    }

    public static void launch(Context context, String text, boolean showToast) {
        copyText(context, text, showToast);
    }

    // ---- keyboard ----

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The token of the given view's window identifies which input session to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first because the input method only opens for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT lets the system decline when it would not open the keyboard itself.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Closes a keyboard left open by the previous screen. */
    public static void prepare(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Null when nothing on the screen has focus, and then there is nothing to close.
        if (focus != null) {
            hideKeyboard(activity, focus);
        }
    }

    // ---- screen and images ----

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Chinese characters count double in name lengths. */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // Punctuation and full-width forms count too: '中' and a full-width 'Ａ' give true, 'A'
        // gives false, and a char that is one half of a surrogate pair falls in a surrogate block
        // and gives false.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /** Draws a view into a bitmap; null when it has not been laid out. */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out still has zero size, and a zero-size bitmap cannot be
        // created.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // Four bytes per pixel, so a 1080 x 1920 view takes 1080 × 1920 × 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureFragment(Fragment fragment) {
        return captureView(fragment.getView());
    }

    public static Bitmap captureBitmap(Fragment fragment) {
        return captureFragment(fragment);
    }

    public static Bitmap captureScreen(Activity activity) {
        // The decor view is the window's root, so the capture holds everything drawn in the
        // window.
        return captureView(activity.getWindow().getDecorView());
    }

    /** Saves a bitmap as a PNG in the given folder and tells the gallery; true when written. */
    public static Boolean saveBitmap(Context context, Bitmap bitmap, String folder) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(folder);
        // mkdirs returning false means the folder could not be made, and nothing is written.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The name is the current time in milliseconds, so each save gets a new file.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
        // Sent after the try block has closed the stream, so the media scanner reads a complete
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /** Saves into the pictures folder. */
    public static Boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
    }

    public static Boolean saveImage(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }

    // ---- theme colors ----

    private static int attrColor(Context context, int attr) {
        // Every text, hint, divider and background getter below resolves through here against the
        // context's theme.
        return ViewAnimator.getThemeColor(attr, 0xFF333333, context);
    }

    public static int getPrimaryColor(Context context) {
        // Every colour getter from getThemeColor to getThemeColors returns this one value, so
        // changing it recolours links, tints, selection and balance together.
        return DeviceUtils2.getPrimaryColor(context);
    }

    public static int getThemeColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getLinkColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getAccentColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getTintColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getHighlightColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getSelectedTextColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getActiveTextColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getBalanceColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getRefreshColors(Context context) {
        return getPrimaryColor(context);
    }

    public static int getThemeColors(Context context) {
        return getPrimaryColor(context);
    }

    public static int getTextColor(Context context) {
        return attrColor(context, android.R.attr.textColorPrimary);
    }

    public static int getThemeTextColor(Context context) {
        return getTextColor(context);
    }

    public static int getTitleColor(Context context) {
        return getTextColor(context);
    }

    public static int getInputTextColor(Context context) {
        return getTextColor(context);
    }

    public static int getSecondaryTextColor(Context context) {
        return attrColor(context, android.R.attr.textColorSecondary);
    }

    public static int getUncheckedOddsColor(Context context) {
        return getSecondaryTextColor(context);
    }

    public static int getHintColor(Context context) {
        return attrColor(context, android.R.attr.textColorHint);
    }

    public static int getDividerColor(Context context) {
        return getHintColor(context);
    }

    public static int getBackgroundColor(Context context) {
        return attrColor(context, android.R.attr.colorBackground);
    }

    /** The color theme the user picked in the settings. */
    public static TextShareHelper.ThemeColor getTheme(Context context) {
        return TextShareHelper.getThemeColor(context);
    }

    public static TextShareHelper.ThemeColor getConfig(Context context) {
        return getTheme(context);
    }

    // ---- item backgrounds ----

    /** Gives a list item the touch ripple of the theme and makes it clickable. */
    public static void applyRippleEffect(Context context, ViewGroup view) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so resourceId is the drawable the attribute finally points to.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        // Set as the foreground so the ripple draws over the item's own background without
        // replacing it.
        view.setForeground(context.getDrawable(value.resourceId));
        // The ripple only shows its pressed state on a clickable view.
        view.setClickable(true);
    }

    public static void applyClickEffect(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    public static void applyStyle(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    public static void applyLayout(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    public static void applyItemBackground(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    public static void setupLayout(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    public static void attach(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    public static void bind(Context context, ViewGroup view) {
        applyRippleEffect(context, view);
    }

    /** The home game tabs when the server sent none: one lottery tab. */
    public static String getDefaultGameData(Context context) {
        // A one-element JSON array whose only entry has the code LOTTERY and takes its typeName
        // from the default_game_tab string.
        return "[{\"code\":\"LOTTERY\",\"status\":\"1\",\"sort\":\"1\",\"typeName\":\"" + context.getString(R.string.default_game_tab) + "\"}]";
    }
}
