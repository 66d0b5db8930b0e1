package openinstall;

import android.util.Log;

public class OpenInstallLog {
    public static boolean debugEnabled = true;

    public static void logDebug(String format, Object... params) {
        Log.d("OpenInstall", String.format(format, params));
    }

    public static void logWarn(String format, Object... params) {
        Log.w("OpenInstall", String.format(format, params));
    }

    public static void logError(String format, Object... params) {
        Log.e("OpenInstall", String.format(format, params));
    }
}
