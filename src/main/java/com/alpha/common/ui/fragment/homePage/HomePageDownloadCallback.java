/*
 * Drives the progress bar of the app-update dialog while a FileDownloader task runs.
 * HomePageFragment.startDownload creates one instance per download and passes the dialog's
 * progress bar and the target file path. Progress events set the bar's percentage. Completion
 * passes the saved path to the fragment's HomePageListener. An error resets the fragment's task id
 * so that a later tap can start over.
 */
package com.alpha.common.ui.fragment.homePage;

import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.liulishuo.filedownloader.BaseDownloadTask;

class HomePageDownloadCallback extends com.liulishuo.filedownloader.FileDownloadListener {
    final HomePageFragment owner;
    final ProgressBar bar;
    final String savePath;

    HomePageDownloadCallback(HomePageFragment owner, ProgressBar bar, String savePath) {
        this.owner = owner;
        this.bar = bar;
        this.savePath = savePath;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    // Download progress in percent.
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Both operands are cast to float before dividing, so the result is not truncated to 0 by
        // integer division; 512 of 2048 bytes gives 0.25 * 100 = 25.
        int percent = (int)((float)soFarBytes / (float)totalBytes * 100.0F);
        this.bar.setProgress(percent);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    // Download finished.
    @Override
    protected void completed(BaseDownloadTask task) {
        if (HomePageFragment.getListener(this.owner) != null) {
            HomePageFragment.getListener(this.owner).onDownloadFinished(this.savePath);
        }

    }

    @Override
    @RequiresApi(api = 16)
    protected void error(BaseDownloadTask task, Throwable error) {
        // downloadTaskId of 0 is the value startDownload checks before creating a task, so
        // clearing it lets the next confirm tap start a new download; the confirm view found from
        // the bar's root is shown again for that tap.
        this.owner.downloadTaskId = 0;
        this.bar.setVisibility(android.view.View.GONE);
        android.view.View confirmView = this.bar.getRootView().findViewById(com.alpha.book.R.id.updateConfirm);
        if (confirmView != null)
            confirmView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
