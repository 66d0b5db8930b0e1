package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

// Stand-in for the OpenInstall install-attribution SDK (vendor SDK, in no registry): there is no
// attribution service here, so every install reports empty parameters, on the main thread.
public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("")));
    }
}
