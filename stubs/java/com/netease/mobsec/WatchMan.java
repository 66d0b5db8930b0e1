package com.netease.mobsec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

// Stand-in for NetEase WatchMan anti-cheat (not served by any registry): no service and no data
// collection here; getToken hands back, on the main thread, a fresh token (code 200) once init
// has been called, else an error code.
public class WatchMan {

    public interface InitCallback {
        void onResult(int code, String msg);
    }

    public interface GetTokenCallback {
        void onResult(int code, String msg, String token);
    }

    private static String productId;

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
        WatchMan.productId = productId;
        if (callback != null) {
            callback.onResult(200, "");
        }
    }

    public static void getToken(GetTokenCallback callback) {
        final boolean initialised = productId != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialised) {
                callback.onResult(200, "", UUID.randomUUID().toString());
            } else {
                callback.onResult(-1, "WatchMan not initialised", "");
            }
        });
    }
}
