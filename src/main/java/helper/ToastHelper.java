/*
 * Forwards unchanged, with the resource id first, the same order as ToastUtils.show.
 */
package helper;

import android.content.Context;

import app.util.ToastUtils;

/**
 * The agent centre's name for ToastUtils.show.
 */
public class ToastHelper {

    public static void show(int resId, Context context) {
        ToastUtils.show(resId, context);
    }
}
