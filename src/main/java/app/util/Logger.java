/*
 * Writes debug and error lines to Android's log under the tag "App"; String.valueOf turns a null
 * message into the text null.
 */
package app.util;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class Logger {

    private static final String TAG = "App";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        error(message);
    }
}
