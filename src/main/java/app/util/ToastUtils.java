/*
 * Shows toasts through one path, showWithDuration, which calls Toast.makeText and then show. Text
 * overloads default to LENGTH_SHORT, and resource overloads first resolve the id with
 * context.getString. Every other show method forwards into those two paths, so toast behaviour
 * changes in showWithDuration alone. dialPhone is the exception: it opens the phone dialer with a
 * number filled in instead of showing a message.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 * showToast does the work; the other names are the same call under the names the callers use.
 */
public class ToastUtils {

    public static void showToast(CharSequence text, Context context) {
        showWithDuration(text, Toast.LENGTH_SHORT, context);
    }

    public static void showToast(int resId, Context context) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        showToast(context.getString(resId), context);
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showWithDuration(CharSequence text, int duration, Context context) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(CharSequence text, int duration, Context context) {
        showWithDuration(text, duration, context);
    }

    public static void show(CharSequence text, int duration, Context context) {
        showWithDuration(text, duration, context);
    }

    public static void showText(CharSequence text, int duration, Context context) {
        showWithDuration(text, duration, context);
    }

    public static void showToastWithType(int resId, int duration, Context context) {
        // Resolves the string resource first, then shows it for the given duration rather than the
        // short default.
        showWithDuration(context.getString(resId), duration, context);
    }

    /** Opens the dialer with the given number; the second argument is not used. */
    public static void dialPhone(String phone, int unused, Context context) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Lets the dialer start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void show(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showRes(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showMessage(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showResource(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showResToast(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showToastRes(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showError(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showResMessage(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showErrorRes(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showWarning(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showSuccess(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showToastInfo(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showNotice(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showErrorToast(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showSuccessRes(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showMessageRes(int resId, Context context) {
        showToast(resId, context);
    }

    public static void showInfo(int resId, Context context) {
        showToast(resId, context);
    }

    public static void show(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showText(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showMessage(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showTextToast(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showToastMessage(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showToastText(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showSuccess(CharSequence text, Context context) {
        showToast(text, context);
    }

    public static void showSuccessToast(CharSequence text, Context context) {
        showToast(text, context);
    }
}
