package com.alpha.common.ui.activity.personalCenter.personalInfo;

import app.base.LifecycleCallbacks;

/**
 * Sends the SMS code and submits the binding for the phone screen.
 */
public interface PhoneBindPresenter extends LifecycleCallbacks {
    void sendVerifyCode(String mobile, String areaCode);
    /**
     * The activity passes its captcha validate code as clientId and the anti-cheat token as token,
     * which may be null.
     */
    void submitBindPhone(String phone, String verifyCode, boolean isOpenCaptcha, boolean isOpenSenseActive, String clientId, String token, String areaCode);
}
