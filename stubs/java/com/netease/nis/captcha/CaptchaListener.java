package com.netease.nis.captcha;

// Stand-in for NetEase YiDun's CaptchaListener (not served by any registry).
public interface CaptchaListener {

    void onReady();

    void onValidate(String result, String validate, String msg);

    void onClose();

    void onError(int code, String msg);

    void onCancel();
}
