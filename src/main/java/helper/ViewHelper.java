/*
 * Stateless pass-through; how showing and hiding work is decided by ViewAnimator alone.
 */
package helper;

import android.view.View;

import app.helper.ViewAnimator;

/**
 * The agent report's name for ViewAnimator.setVisibleOrGone.
 */
public class ViewHelper {

    public static void setVisibleOrGone(View view, boolean visible) {
        ViewAnimator.setVisibleOrGone(view, visible);
    }
}
