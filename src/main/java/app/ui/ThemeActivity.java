/*
 * Base activity that picks a theme before creation, localizes its base context and handles APK
 * installation with the unknown-sources permission. onCreate chooses one theme from the
 * DeviceUtils2 checks, styles the status bar for most of them, and otherwise falls back to
 * initApp. installApk installs directly when allowed; if not, a dialog opens the system settings
 * under requestCode, and onActivityResult retries with the path from ClipboardHelper, so the
 * prompt can repeat until permission is granted. The remaining methods start activities with the
 * shared enter and exit animations, and pause and resume are reported to MobclickAgent and
 * SessionTracker.
 */
package app.ui;

import app.helper.ClipboardHelper;
import app.helper.ThemeHelper;
import app.base.ActivityHolder;

import com.alpha.book.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;

import com.alpha.expansion.util.LocaleUtil;


import app.util.DeviceUtils2;
import app.util.PrefsUtil;

import ui.SessionTracker;

/**
 * Activity基本类
 */
public class ThemeActivity extends AppCompatActivity {

    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches it to resume
     * the installation.
     */
    private final int requestCode = 2184;

    /**
     * 跳转安装权限设置
     *
     * @param activity
     */
    private void openUnknownSourcesSettings(Activity activity) {
        // The package URI opens the settings page for this app alone.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onInstallSettingsConfirmed(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        openUnknownSourcesSettings(activity);
    }

    /**
     * 安装
     *
     * @param url
     */
    protected void installApk(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Before Android O (API 26) there is no per-app install permission to check, so the APK is
        // installed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                ClipboardHelper.installApk(this, url);
            } else {
                // The dialog is built on the activity returned by ActivityHolder rather than on
                // this one; if that is null, nothing is shown and the install is dropped.
                Activity activity = ActivityHolder.getInstance().getActivity();
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.install_permission_title);
                    builder.setMessage(R.string.install_permission_message);
                    builder.setPositiveButton(R.string.confirm,
                            (dialog, which) -> onInstallSettingsConfirmed(activity, dialog, which));
                    // Not cancelable, so back presses and outside touches do not close it; only
                    // the confirm button does.
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        } else {
            ClipboardHelper.installApk(this, url);
        }
    }

    /**
     * 原域名替换测试域名
     */
    public String mapTestUrl(Context context, String url) {
        // All three must hold: the test_url_mapping flag resource, an app_channel string
        // containing a fixed marker, and the isVg preference, which defaults to false; otherwise
        // the URL is returned unchanged.
        if (context.getResources().getBoolean(R.bool.test_url_mapping) && context.getString(R.string.app_channel).contains("northwind") && PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            // String.replace swaps every occurrence in the whole URL, not only in the host part.
            return url.replace("tgtest", "tgdemoi18ntest");
        } else {
            return url;
        }
    }

    protected void initApp() {
        ThemeHelper.applyTheme(this);
    }

    /**
     * 跳转下个任务 并 设置动画
     */
    public void startIntentAnimated(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public void goToActivityAnimated(Class<? extends Activity> cls) {
        Intent bet = new Intent(this, cls);
        startActivity(bet);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public void goToActivityWithBundle(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Same effect as startIntentAnimated: the intent is started and the enter and exit
        // animations are applied.
        startIntentWithAnim(intent);
    }

    public void startActivityForResultAnimated(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public void startActivityForResultWithBundle(Class<? extends Activity> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public void startIntentWithAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public void restartActivity(boolean animated) {
        Intent intent = getIntent();
        // Zero animations are set both before and after finish, and the reused intent gets
        // FLAG_ACTIVITY_NO_ANIMATION, so neither the closing instance nor the new one animates;
        // reusing getIntent carries the original extras over.
        if (!animated) {
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        finish();
        if (!animated) {
            overridePendingTransition(0, 0);
        }
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        if (null != window) {
            Drawable drawable;
            // Golden variants get their own window background and all others the default one, and
            // the status bar color is set to transparent in both cases.
            if (DeviceUtils2.isVGolden(this)) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.window_bg_golden);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.window_bg_default);
            }
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtil.createLocalizedContext(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is needed because the parameter shadows the field. The APK path is read
        // back from ClipboardHelper and installApk checks the permission again, so coming back
        // without granting it shows the dialog once more.
        if (requestCode == this.requestCode) {
            String path = ClipboardHelper.getApkPath(this);
            installApk(path);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Themes are set before super.onCreate so they apply to the views created afterwards.
        // Example: a device that matches isVg and isVGolden but not isVx gets theme_golden plus
        // the status-bar style, while a non-Vg device that matches none of the checks goes through
        // initApp and ThemeHelper.
        if (DeviceUtils2.isVg(this)) {

            // In both branches the vx theme is checked first and never gets the status-bar style.
            if (DeviceUtils2.isVx(this)) {
                setTheme(R.style.theme_vx);
            } else {

                if (DeviceUtils2.isVWhiteBlue(this)) {
                    setTheme(R.style.theme_white_blue);
                } else if (DeviceUtils2.isVGolden(this)) {
                    setTheme(R.style.theme_golden);
                } else {
                    setTheme(R.style.theme_vg);
                }
                setStatusBarStyle(this);
            }
        } else {
            if (DeviceUtils2.isVx(this)) {
                setTheme(R.style.theme_vx);
            } else if (DeviceUtils2.isVWhiteBlue(this)) {
                setTheme(R.style.theme_white_blue);
                setStatusBarStyle(this);
            } else if (DeviceUtils2.isVGolden(this)) {
                setTheme(R.style.theme_golden);
                setStatusBarStyle(this);
            } else if (DeviceUtils2.isDf(this)) {
                setTheme(R.style.theme_df);
                setStatusBarStyle(this);
            } else {
                initApp();
            }
        }
        LocaleUtil.createLocalizedContext(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // dismissAll runs on every pause, and showPending runs on every resume.
        SessionTracker.getInstance().dismissAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SessionTracker.getInstance().showPending();
    }

}
