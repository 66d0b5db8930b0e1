/*
 * Static forwarders to StatusBarHelper: setStatusBarMode calls setTransparent with the dark-icons
 * flag, and getStatusBarHeight returns the helper's height for the given context.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import app.helper.StatusBarHelper;

/**
 * The agent centre's names for StatusBarHelper members.
 */
public class StatusBarUtil {

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        StatusBarHelper.setTransparent(activity, darkIcons);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }
}
