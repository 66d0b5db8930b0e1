/*
 * One static method that hands the view and the visibility flag straight to
 * ViewAnimator.setVisible.
 */
package utils;

import android.view.View;

import app.helper.ViewAnimator;

/**
 * The agent centre's name for ViewAnimator.setVisible.
 */
public class ViewUtil {

    public static void setVisible(View view, boolean visible) {
        ViewAnimator.setVisible(view, visible);
    }
}
