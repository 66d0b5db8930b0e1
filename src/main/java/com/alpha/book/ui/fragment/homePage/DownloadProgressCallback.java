package com.alpha.book.ui.fragment.homePage;

import android.os.Build;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import download.DownloadListener;
import download.DownloadTask;

class DownloadProgressCallback extends DownloadListener {

    final HomePageFragment homePage;
    final ProgressBar progressBar;
    final String savePath;

    DownloadProgressCallback(HomePageFragment f, ProgressBar bar, String savePath) {
        this.homePage = f;
        this.progressBar = bar;
        this.savePath = savePath;
    }

    @Override
    protected void onWarn(DownloadTask task) {

    }

    @Override
    protected void onCompleted(DownloadTask t) {
        if (HomePageFragment.getListener(homePage) != null) {
            HomePageFragment.getListener(homePage).onUrlChanged(savePath);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onError(DownloadTask task, Throwable error) {

    }

    @Override
    protected void onPending(DownloadTask task, int current, int total) {

    }

    @Override
    protected void onPaused(DownloadTask task, int current, int total) {

    }

    @Override
    protected void onProgress(DownloadTask task, int current, int total) {
        int percentage = (int) ((current / (float) total) * 100);
        progressBar.setProgress(percentage);
    }
}
