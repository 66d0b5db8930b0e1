/*
 * Receives FileDownloader events for the update download started in HomeFragment.startDownload.
 * Progress fills the bar, and completion passes the save path to the fragment's callback when one
 * is set. An error resets the fragment's downloadTaskId to 0, hides the bar and shows the dismiss
 * button again so the user can retry.
 */
package com.alpha.book.ui.fragment.homepagev2;

import android.os.Build;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

class ProgressDownloadCallback extends FileDownloadListener {

    final HomeFragment homeFragment;
    final ProgressBar progressBar;
    final String savePath;


    ProgressDownloadCallback(HomeFragment homeFragment, ProgressBar progressBar, String saveFile) {
        this.homeFragment = homeFragment;
        this.progressBar = progressBar;
        this.savePath = saveFile;
    }

    @Override
    protected void pending(BaseDownloadTask task, int step, int total) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int step, int total) {
        // Scales to a percentage; for example, step 30 of total 120 gives 25.
        progressBar.setProgress((int) ((step / (float) total) * 100));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Indicate download complete via callback
        if (homeFragment.callback != null) {
            homeFragment.callback.onUpdateCompleted(savePath);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int step, int total) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void error(BaseDownloadTask task, Throwable cause) {
        homeFragment.downloadTaskId = 0;
        progressBar.setVisibility(android.view.View.GONE);
        // Looked up through the root view, since the button is in the same inflated update layout
        // as the bar.
        android.view.View dismissView = progressBar.getRootView().findViewById(com.alpha.book.R.id.btn_dismiss);
        if (dismissView != null)
            dismissView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

}
