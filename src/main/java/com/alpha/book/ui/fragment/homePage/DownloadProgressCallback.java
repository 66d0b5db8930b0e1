/*
 * Mirrors one file download, started from the update dialog, onto that dialog's progress bar.
 * Progress events fill the bar. A failure hides the bar, sets the fragment's task id back to 0 so
 * a new download can start, and shows OK again. Completion passes the saved path to the fragment's
 * listener.
 */
package com.alpha.book.ui.fragment.homePage;

import android.os.Build;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

class DownloadProgressCallback extends FileDownloadListener {

    final HomePageFragment homePage;
    final ProgressBar progressBar;
    final String savePath;

    DownloadProgressCallback(HomePageFragment f, ProgressBar bar, String savePath) {
        this.homePage = f;
        this.progressBar = bar;
        this.savePath = savePath;
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void completed(BaseDownloadTask t) {
        if (HomePageFragment.getListener(homePage) != null) {
            HomePageFragment.getListener(homePage).onUrlChanged(savePath);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void error(BaseDownloadTask task, Throwable error) {
        homePage.downloadTaskId = 0;
        progressBar.setVisibility(android.view.View.GONE);
        // The OK button sits in the same dialog layout as the bar, so it is found from the bar's
        // root view; startDownload hid it when the download began.
        android.view.View okView = progressBar.getRootView().findViewById(com.alpha.book.R.id.dialog_ok);
        if (okView != null)
            okView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void pending(BaseDownloadTask task, int current, int total) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int current, int total) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int current, int total) {
        // Float division keeps the fraction before scaling: 512 of 2048 bytes gives 0.25, times
        // 100, cast to 25.
        int percentage = (int) ((current / (float) total) * 100);
        progressBar.setProgress(percentage);
    }
}
