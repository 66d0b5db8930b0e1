package com.alpha.common.ui.fragment.homePage;

import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import m5.a_2;

class HomePageDownloadCallback extends m5.i_2 {
    final HomePageFragment owner;
    final ProgressBar bar;
    final String savePath;

    HomePageDownloadCallback(HomePageFragment owner, ProgressBar bar, String savePath) {
        this.owner = owner;
        this.bar = bar;
        this.savePath = savePath;
    }

    @Override
    protected void g(a_2 task, int soFarBytes, int totalBytes) {
    }

    // Download progress in percent.
    @Override
    protected void h(a_2 task, int soFarBytes, int totalBytes) {
        int percent = (int)((float)soFarBytes / (float)totalBytes * 100.0F);
        this.bar.setProgress(percent);
    }

    @Override
    protected void f(a_2 task, int soFarBytes, int totalBytes) {
    }

    // Download finished.
    @Override
    protected void b(a_2 task) {
        if (HomePageFragment.getListener(this.owner) != null) {
            HomePageFragment.getListener(this.owner).onDownloadFinished(this.savePath);
        }

    }

    @Override
    @RequiresApi(api = 16)
    protected void d(a_2 task, Throwable error) {
    }

    @Override
    protected void k(a_2 task) {
    }
}
