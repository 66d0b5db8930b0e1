/*
 * Base activity that picks a device-specific theme and a localized context before creation,
 * reports pause and resume to MobclickAgent and SessionTracker, and starts other activities with a
 * slide transition. It also installs APK files. When install permission is missing, it first sends
 * the user to the system unknown-sources setting; that result returns as request 2184 and retries
 * the install with the path ImmersiveUtils keeps pending.
 */
package ui.install;

import app.helper.ThemeHelper;
import installer.ImmersiveUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alpha.expansion.util.LocaleUtil;
import com.umeng.analytics.MobclickAgent;

import app.base.ActivityHolder;

import ui.SessionTracker;

import app.util.DeviceUtils2;

public class BaseActivity extends AppCompatActivity {
    private final int requestCode = 2184;

    /**
     * Only applies the ThemeHelper theme; onCreate uses it as the fallback when no device check
     * matches.
     */
    private void showPermissionNotice() {
        ThemeHelper.applyTheme(this);
    }

    private void onPositiveClick(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        openUnknownSourcesSettings(activity);
    }

    /**
     * Opens the per-app unknown-sources screen for this package; 2184 is the code onActivityResult
     * matches to resume the install.
     */
    private void openUnknownSourcesSettings(Activity activity) {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageUri);
        activity.startActivityForResult(intent, 2184);
    }

    /**
     * Does nothing for a null or empty path. On Android O and later without install permission, it
     * shows a non-cancelable dialog on the activity held by ActivityHolder and returns without
     * installing; with no held activity it returns silently. Otherwise, or on older versions, it
     * hands the path to ImmersiveUtils.
     */
    protected void installApk(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                Activity activity = ActivityHolder.getInstance().getActivity();
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.install_unknown_apps_permission_title);
                    builder.setMessage(R.string.install_unknown_apps_permission_message);
                    // The settings screen is launched from the held activity, so its result
                    // reaches that activity's onActivityResult, not necessarily this one's.
                    builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                        this.onPositiveClick(activity, dialog, which);
                    });
                    builder.setCancelable(false);
                    builder.show();
                    return;
                }
                return;
            }
        }
        ImmersiveUtils.installApkFile(this, apkPath);
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public void startActivityOfClass(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public void openActivity(Class<? extends Activity> activity) {
        startActivityOfClass(activity);
    }

    /**
     * A null bundle leaves the intent without extras.
     */
    public void startActivityWithBundle(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntentWithAnimation(intent);
    }

    public void startActivityForResultWithBundle(Class<? extends Activity> activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public void startIntentWithAnimation(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Restarts with the current intent; finish runs before startActivity. When not animated, the
     * transitions are zeroed both before and after finish.
     */
    public void restartSelf(boolean animated) {
        Intent intent = getIntent();
        if (!animated) {
            overridePendingTransition(0, 0);
            // FLAG_ACTIVITY_NO_ANIMATION suppresses the enter animation of
            // the restarted activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        finish();
        if (!animated) {
            overridePendingTransition(0, 0);
        }
        startActivity(intent);
    }

    @Override // android.app.Activity, android.content.ContextWrapper
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtil.createLocalizedContext(base));
    }

    /**
     * After the settings screen returns, installApk runs again with the pending path, so it checks
     * permission anew and shows the dialog again if permission is still denied.
     */
    @Override // android.app.Activity
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 2184) {
            String pendingPath = ImmersiveUtils.getPendingApkPath(this);
            installApk(pendingPath);
        }
    }

    /**
     * The theme must be set before super.onCreate; the device checks are tried in order and the
     * first match wins.
     */
    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        if (DeviceUtils2.isVWhiteBlue(this)) {
            setTheme(R.style.Theme_V_WhiteBlue);
        } else if (DeviceUtils2.isVGolden(this)) {
            setTheme(R.style.Theme_V_Golden);
        } else if (DeviceUtils2.isVx(this)) {
            setTheme(R.style.theme_vx);
        } else if (DeviceUtils2.isDf(this)) {
            setTheme(R.style.theme_df);
        } else {
            showPermissionNotice();
        }
        LocaleUtil.createLocalizedContext(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Pausing dismisses everything SessionTracker shows; onResume asks it to show pending items
     * again.
     */
    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        SessionTracker.getInstance().dismissAll();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SessionTracker.getInstance().showPending();
    }
}
