/*
 * Prepares process-wide services once per process, before any activity starts. It registers two
 * activity lifecycle listeners, sets up the FileDownloader engine and initialises UMeng analytics
 * with the channel from app_channel. The listeners come before the libraries.
 */
package com.alpha.book;

import android.app.Application;

import app.lifecycle.ActivityLifecycleListener;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

import ui.ActivityObserver;

/**
 * The process start-up the activities rely on. RongCloud is not set up here: HomePagePresenter
 * calls RongIM.init once the server config has given it the app key.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first: ApiClient reads the base URL through the activity the listener keeps.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        // Feeds SessionTracker, which shows its queued dialogs on the recorded activity.
        registerActivityLifecycleCallbacks(new ActivityObserver());
        // AppUpdateService downloads through FileDownloader.getImpl().
        FileDownloader.setup(this);
        // The activities report MobclickAgent.onResume/onPause; the code has no UMeng app key.
        UMConfigure.init(this, null, getString(R.string.app_channel), UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
