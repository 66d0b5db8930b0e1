package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

// Stand-in for NetEase YiDun's Captcha (not served by any registry): no captcha service here;
// validate() reports ready and then hands back a fresh token as the validate value, for the app's
// server to check.
public class Captcha {

    private static final Captcha INSTANCE = new Captcha();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration current = configuration;
        if (current == null || current.listener == null) {
            return;
        }
        handler.post(() -> {
            current.listener.onReady();
            current.listener.onValidate("true", UUID.randomUUID().toString(), "");
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        configuration = null;
    }
}
