package com.alpha.book.ui.fragment.homepagev2;

import android.os.Build;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import download.DownloadListenerAdapter;
import download.DownloadTask;

class ProgressDownloadCallback extends DownloadListenerAdapter {

    final HomeFragment homeFragment;
    final ProgressBar progressBar;
    final String savePath;


    ProgressDownloadCallback(HomeFragment homeFragment, ProgressBar progressBar, String saveFile) {
        this.homeFragment = homeFragment;
        this.progressBar = progressBar;
        this.savePath = saveFile;
    }

    @Override
    protected void onDownloadStart(DownloadTask task, int step, int total) {
    }

    @Override
    protected void onDownloadProgress(DownloadTask task, int step, int total) {
        progressBar.setProgress((int) ((step / (float) total) * 100));
    }

    @Override
    protected void onDownloadFinish(DownloadTask task) {
        // Indicate download complete via callback
        if (homeFragment.callback != null) {
            homeFragment.callback.onUpdateCompleted(savePath);
        }
    }

    @Override
    protected void onDownloadRetry(DownloadTask task, int step, int total) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDownloadError(DownloadTask task, Throwable cause) {
    }

    @Override
    protected void onDownloadCancel(DownloadTask task) {

    }

}
