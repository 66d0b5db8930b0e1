/*
 * Stateless pass-through; the answer comes from DeviceUtils2 for the given Context.
 */
package helper;

import android.content.Context;

import app.util.DeviceUtils2;

/**
 * The agent centre's name for DeviceUtils2.isDarkTheme.
 */
public class ThemeHelper {

    public static boolean isDarkTheme(Context context) {
        return DeviceUtils2.isDarkTheme(context);
    }
}
