// Stand-in for RongCloud IMKit's PermissionCheckUtil: checks and requests runtime permissions.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionCheckUtil {

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (checkPermissions(fragment.requireContext(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (checkPermissions(activity, permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }
}
