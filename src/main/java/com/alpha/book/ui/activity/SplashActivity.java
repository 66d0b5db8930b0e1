/*
 * Entry screen that prepares the language and analytics, asks for media or storage permission,
 * then hands off to one of several main activities. Once permission is granted it starts the
 * settings presenter and a 7000 ms fallback timer. Whichever comes first, the presenter's call to
 * navigateToMain or the timer's goToNextScreen, picks the main activity by the same theme checks
 * and finishes the splash. When permission is refused, it shows a dialog that leads to the system
 * settings instead.
 */
package com.alpha.book.ui.activity;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.base.PrefKeys;

import app.ui.ThemeActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import com.alpha.book.R;
import com.alpha.expansion.util.LocaleUtil;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.Locale;

import app.util.DeviceUtils2;

import dialog.SimpleBetDialog;

public class SplashActivity extends ThemeActivity implements Navigator {

    private SettingsPresenter presenter;
    /**
     * The handler and task for the fallback navigation are kept so onDestroy can cancel the task.
     */
    private Handler handler;
    private Runnable delayedTask;

    /**
     * 隐藏Activity标题 设置全屏显示
     */
    private void configureWindow() {
        // Must run before setContentView, which is why onCreate calls this first; requesting a
        // window feature after the content is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics and crash reporting start only for builds whose app name contains one of these
        // markers.
        if (getString(R.string.app_name).contains("cx1001") ||
                getString(R.string.app_name).contains("cx1002") ||
                getString(R.string.app_name).contains("dq1003")) {
            AppCenter.start(getApplication(),
                    "YOUR_APP_CENTER_SECRET",
                    Analytics.class, Crashes.class);
        }
        // Works out the app language only when none is stored yet.
        if (TextUtils.isEmpty(PrefKeys.appLanguage.get(this))) {
            LocaleUtil.getAppLanguage(this);
        }
        // When the activity is not the root of its task and was started by a launcher MAIN intent,
        // the app is already running, so finishing here returns the user to the existing task
        // instead of starting over.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action != null && action.equals(Intent.ACTION_MAIN))
            {
                finish();
                return;
            }
        }
        configureWindow();
        setContentView(R.layout.activity_splash);
        // The presenter gets the application context as its Context and this activity as its
        // Navigator.
        presenter = new SettingsPresenterImpl(getApplicationContext(), this);
        RxPermissions permissionRequester = new RxPermissions(this);
        String[] permissions;
        // Android 13 (TIRAMISU) and later ask for the media read permissions; every older version,
        // including the Q branch, asks for external storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES
                };
            } else {
                permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // RxPermissions emits one Boolean, true only when every requested permission is granted.
        permissionRequester.request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Both paths lead to the main screen: the presenter navigates once the
                    // settings request finishes, and the 7000 ms task navigates if that has not
                    // happened yet. Finishing triggers onDestroy, which cancels any pending task.
                    presenter.loadSettings();
                    handler = new Handler();
                    delayedTask = () -> goToNextScreen();
                    handler.postDelayed(delayedTask, 7000);
                } else {
                    SimpleBetDialog dailog = new SimpleBetDialog(SplashActivity.this);
                    dailog.setTitle(R.string.dialog_title_default);
                    // The message is formatted with the app label under the simplified Chinese
                    // locale.
                    dailog.setMessage(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.exit_message), getString(R.string.app_label)));
                    dailog.setPositiveButton(R.string.dialog_loading_2, view -> openAppSettings(dailog, view));
                    dailog.show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Dismisses the dialog first, then opens the system application settings screen.
     */
    private void openAppSettings(SimpleBetDialog dailog, View view) {
        dailog.dismiss();
        startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
    }

    /**
     * Target of the fallback timer. The checks run in order and the first match wins, so a device
     * matching several themes gets the earliest one.
     */
    private void goToNextScreen() {
        // 跳转到主界面
        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
            goToActivityAnimated(MainActivityVGolden.class);
        } else if (DeviceUtils2.isVx(this)) {
            goToActivityAnimated(MainActivityX.class);
        } else if (DeviceUtils2.isVg(this)) {
            goToActivityAnimated(MainActivityGold.class);
        } else if (DeviceUtils2.isDf(this)) {
            goToActivityAnimated(MainActivityDF.class);
        } else {
            goToActivityAnimated(MainActivityV2.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the fallback navigation if it has not fired yet.
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void navigateToMain() {
        // 跳转到主界面
        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
            goToActivityAnimated(MainActivityVGolden.class);
        } else if (DeviceUtils2.isVx(this)) {
            goToActivityAnimated(MainActivityX.class);
        } else if (DeviceUtils2.isVg(this)) {
            goToActivityAnimated(MainActivityGold.class);
        } else if (DeviceUtils2.isDf(this)) {
            goToActivityAnimated(MainActivityDF.class);
        } else {
            goToActivityAnimated(MainActivityV2.class);
        }
        finish();
    }
}
