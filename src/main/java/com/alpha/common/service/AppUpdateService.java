/*
 * Downloads an app update APK from a URL in a started service, shows its progress in a custom
 * notification, and posts the saved file path on the EventBus when the download finishes. Callers
 * use startUpdateService, which puts an action and two extras into an Intent. onStart checks that
 * action and calls startUpdate, which first builds the progress notification and then starts a
 * FileDownloader task. The task's listener updates that same notification and the same
 * notification id from the shared fields. Because of that, showProgressNotification must run
 * before downloadApk. Destroying the service pauses every FileDownloader task.
 */
package com.alpha.common.service;

import com.alpha.book.R;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.model.ApkDownloadEvent;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtils;

public class AppUpdateService extends Service {
    /**
     * Set by showProgressNotification and read later by the download listener; notification stays
     * null if building it threw, and the listener checks for that.
     */
    private Notification notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private NotificationChannel notificationChannel;


    /**
     * 获取安装包的保存路径。
     * Android 10 及以上保存在应用外部文件目录的 Download 目录下。
     */

    private String getApkFilePath(Context context) {
        // The file name is always app_name plus ".apk", so each download overwrites the previous
        // one at the same path.
        File directory;
        String filePath;
        // 检查是否是 Android 10 及以上
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // 获取应用的外部文件目录
            directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // getExternalFilesDir returns null when shared storage is unavailable; the method then
            // falls through to the path under the external storage root.
            if (directory != null) {
                //  /storage/emulated/0/Android/data/<application-id>/files/Download/yourapp.apk
                filePath = directory.getPath() + File.separator + context.getString(R.string.app_name) + ".apk";
                return filePath;
            }
        }
        // 其他情况使用外部存储根目录
        filePath = Environment.getExternalStorageDirectory() + File.separator + "sampleapp" + File.separator + context.getString(R.string.app_name) + ".apk";
        return filePath;
    }


    /**
     * 发送状态栏通知
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showProgressNotification() {
        // Builds notification id 0 with a RemoteViews progress layout, and on Android O and later
        // it also creates the channel the notification is posted to.
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // setSound(null, null) 避免下载通知发出提示音
                notificationChannel = new NotificationChannel("lottery", getString(R.string.appTitle), NotificationManager.IMPORTANCE_DEFAULT);
                // The channel exists only on O and later; sound is cleared so that repeated
                // progress updates stay silent.
                notificationChannel.setSound(null, null);
            }
            // The channel id here must match the channel registered below; the failure
            // notification in downloadApk uses the same id.
            notification = new NotificationCompat.Builder(this, "lottery")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.notification_icon)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .build();

            Intent nullIntent = new Intent(this, RemoteViews.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, nullIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, nullIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notification.contentIntent = pendingIntent;

            // 自定义通知页面
            notification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.notification_progress);
            // The starting maximum is 100 at 0; progress callbacks later switch the maximum and
            // value to raw byte counts.
            notification.contentView.setProgressBar(R.id.progressBar, 100, 0, false);
            notification.contentView.setTextViewText(R.id.percentText, "0%");
            notification.contentView.setTextViewText(R.id.statusText, getString(R.string.downloadingPrefix) + getString(R.string.appTitle));
            // The channel is registered before notify, because on O and later a notification
            // posted to an unregistered channel is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            if (notificationManager != null) {
                // Id 0 is shared with the progress updates and is cancelled when the download
                // completes or fails.
                notificationManager.notify(0, notification);
            }

        } catch (Exception e) {
            // Any failure here is only logged, and the download still starts without a visible
            // progress bar.
            e.printStackTrace();
        }
    }


    /**
     * The notification has to be built before the download starts, so the listener finds the
     * notification fields set.
     */
    private void startUpdate(String appVersion, final String url) {
        showProgressNotification();

        downloadApk(appVersion, url);

    }


    private void downloadApk(String appVersion, final String url) {
        // Force re-download fetches the file even if one already exists at apkPath, and the task
        // asks for about five progress callbacks over the whole transfer.
        final String apkPath = getApkFilePath(this);

        /** 开始下载，下载状态通过监听器回调 */
        BaseDownloadTask tracker = FileDownloader.getImpl()
                .create(url).setForceReDownload(true).setPath(apkPath).setCallbackProgressTimes(5)
                .setListener(new FileDownloadListener() {


                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Subscribers get the local path of the finished APK; the progress
                        // notification is then removed.
                        ApkDownloadEvent apkDownloadEvent = new ApkDownloadEvent();
                        apkDownloadEvent.setApkPath(apkPath);

                        EventBus.getDefault().post(apkDownloadEvent);

                        if (notificationManager != null) {
                            notificationManager.cancel(0);
                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // 下载失败
                        Notification failureNotification;
                        // On failure the progress notification (id 0) is cancelled and a separate
                        // notification with id 1 is shown, so it stays after the progress one
                        // disappears.
                        failureNotification = new NotificationCompat.
                                Builder(AppUpdateService.this, "lottery").
                                setContentTitle(getString(R.string.appTitle)).
                                setContentText(getString(R.string.downloadFailedText)).
                                setSmallIcon(R.drawable.error_icon).
                                build();
                        if (notificationManager != null) {
                            notificationManager.cancel(0);
                            notificationManager.notify(1, failureNotification);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        /**
                         * 转百分比，取整数
                         */
                        float progressPercent = (float) soFarBytes / (float) totalBytes * 100;
                        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE);
                        //指定小数点符号为 . 号
                        symbols.setDecimalSeparator('.');
                        // Pattern "0" formats the percentage with no decimals, and the separator
                        // is fixed as '.'. For example, 1,234 of 5,000 bytes gives 24.68, which is
                        // shown as "25".
                        NumberFormat nf = new DecimalFormat("0", symbols);
                        String percentText = nf.format(progressPercent);
                        if (notification != null) {
                            // Here the bar's maximum is totalBytes and its value is soFarBytes, so
                            // the bar stays proportional without using the rounded percent.
                            notification.contentView.setProgressBar(R.id.progressBar, totalBytes, soFarBytes, false);
                            //此处仅需将百分比值放上去
                            notification.contentView.setTextViewText(R.id.percentText, percentText + "%");
                            notification.contentIntent = pendingIntent;
                            if (notificationManager != null) {
                                notificationManager.notify(0, notification);
                            }
                        }
                    }
                });

        tracker.start();

    }


    @Override

    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A restarted service can get a null intent; in that case nothing happens.
        if (intent != null) {
            // The action and extra keys are built from the app_name string, so they must match
            // exactly what startUpdateService puts in.
            if ((getString(R.string.app_name) + ".service.action.getUpdate").equals(intent.getAction())) {
                final String fileName = intent.getStringExtra(getString(R.string.app_name) + ".service.extra.file.name");
                final String url = intent.getStringExtra(getString(R.string.app_name) + ".service.extra.url");

                startUpdate(fileName, url);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Shows a toast and starts the service with the APK name and URL. Calling it again while a
     * download is running starts a second download to the same path.
     */
    public static void startUpdateService(Context context, String fileName, String url) {
        ToastUtils.show(R.string.updateStartedMessage, context);
        final Intent intent = new Intent(context, AppUpdateService.class);
        intent.setAction(context.getString(R.string.app_name) + ".service.action.getUpdate");
        intent.putExtra(context.getString(R.string.app_name) + ".service.extra.file.name", fileName);
        intent.putExtra(context.getString(R.string.app_name) + ".service.extra.url", url);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pauseAll pauses every FileDownloader task in the process, not only the update download.
        FileDownloader.getImpl().pauseAll();
    }
}
