package openinstall;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public class PermissionUtils {
    public static boolean hasReadPhoneStatePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasPermission(Context context, String permission) {
        if (permission == null) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // WRITE_EXTERNAL_STORAGE
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
