/*
 * A single static forwarder: copy passes its context, text and toast flag unchanged to
 * BrowserLauncher.copyText.
 */
package utils;

import android.content.Context;

import app.helper.BrowserLauncher;

/**
 * The agent centre's name for BrowserLauncher.copyText.
 */
public class ClipboardUtil {

    public static void copy(Context context, String text, boolean showToast) {
        BrowserLauncher.copyText(context, text, showToast);
    }
}
