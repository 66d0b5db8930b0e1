/*
 * Exposes BrowserLauncher.prepare to this package's screens under the name apply.
 */
package app.immersive;

import android.app.Activity;

import app.helper.BrowserLauncher;

/**
 * The names this package's screens use for ClipboardHelper and BrowserLauncher members.
 */
public class ImmersiveUtils {

    public static void apply(Activity activity) {
        BrowserLauncher.prepare(activity);
    }
}
