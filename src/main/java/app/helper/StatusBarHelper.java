/*
 * Two independent jobs: getStatusBarHeight reads the platform's status_bar_height dimension, and
 * setTransparent sets window flags and insets handling so the app draws beneath a see-through
 * status bar. The one-argument forms pass true for darkIcons.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/**
 * Status bar: its height, and a transparent bar the content draws under.
 * setTransparent does the work; the other names are the same call under the names the screens use.
 */
public class StatusBarHelper {

    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the android package at runtime. When it is not
        // found, the id is 0 and the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /**
     * Makes the status bar transparent and lets the content draw under it; darkIcons gives dark
     * icons for light pages. May be called before super.onCreate.
     */
    public static void setTransparent(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own tint and ignores
        // setStatusBarColor, so the flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not paint the status bar background, and the
        // transparent colour would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Content now lays out under the status bar, so screens must pad or offset their own
        // views, for example with EdgeToEdgeHelper or getStatusBarHeight.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // A light status bar appearance means dark icons, so darkIcons is passed through as it is.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkIcons);
    }

    /**
     * Every two-argument alias from here to setStatusBarMode forwards both arguments unchanged.
     */
    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setTranslucent(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void applyStatusBar(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setStatusBar(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setImmersive(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void applyImmersive(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setTransparentStatusBar(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    /**
     * Despite its name, this runs the full setTransparent, including the flags and the layout
     * change, not only the icon colour.
     */
    public static void setDarkIcons(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void initStatusBar(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setStatusBarTransparent(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void applyStatusBarStyle(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    /**
     * The one-argument forms always ask for dark icons, which suit light pages.
     */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity, true);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setup(Activity activity) {
        setTransparent(activity, true);
    }
}
