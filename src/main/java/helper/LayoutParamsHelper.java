/*
 * Computes banner layout params from the screen width alone, and notice banners reuse the same
 * shape.
 */
package helper;

import android.content.Context;
import android.view.ViewGroup;

import app.helper.ScreenUtils;

/**
 * Home page banners at full screen width, kept at the 780:484 shape of the banner art.
 */
public class LayoutParamsHelper {

    public static ViewGroup.MarginLayoutParams bannerLayoutParams(Context context) {
        int width = ScreenUtils.getScreenWidth(context);
        // Integer division truncates: a 1080px-wide screen gives 1080*484/780 = 670px tall.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 484 / 780);
    }

    public static ViewGroup.MarginLayoutParams noticeLayoutParams(Context context) {
        return bannerLayoutParams(context);
    }
}
