/*
 * Reads the current display width in pixels from the context's resources; screenWidth is another
 * name for it.
 */
package app.helper;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }
}
