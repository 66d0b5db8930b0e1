/*
 * Actions the SMS dialog asks its presenter to perform, on top of the lifecycle callbacks;
 * SmsPresenter implements them.
 */
package app.sms;

import app.base.LifecycleCallbacks;

public interface SmsActions extends LifecycleCallbacks {

    void submitBindCode(String code, String p);

    void requestSmsCode();

    void requestVerifyCode(String s);

    void submitVerifyCode(String code, String phone, String pwd);
}
