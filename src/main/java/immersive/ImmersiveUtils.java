/*
 * Stateless forwarding: screen width and profile application go to ClipboardHelper, and version
 * code and activity preparation go to BrowserLauncher, each returning the target's result
 * unchanged.
 */
package immersive;

import android.app.Activity;
import android.content.Context;

import app.helper.BrowserLauncher;
import app.helper.ClipboardHelper;
import app.model.UserProfile;

/**
 * The names this package's screens use for ClipboardHelper and BrowserLauncher members.
 */
public class ImmersiveUtils {

    public static int getScreenWidth(Context context) {
        return ClipboardHelper.screenWidth(context);
    }

    public static void applyUserProfile(Context context, UserProfile profile) {
        ClipboardHelper.applyUserProfile(context, profile);
    }

    public static int getVersionCode(Context context) {
        return BrowserLauncher.getVersionCode(context);
    }

    /**
     * BrowserLauncher.prepare takes the Activity itself, so a plain Context cannot be passed here.
     */
    public static void setup(Activity activity) {
        BrowserLauncher.prepare(activity);
    }
}
