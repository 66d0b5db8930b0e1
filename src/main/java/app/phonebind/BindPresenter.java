/*
 * Presenter contract for phone binding: request an SMS code, then submit the number with the new
 * passwords and that code.
 */
package app.phonebind;

import app.base.LifecycleCallbacks;

/**
 * Sends the SMS code and binds the phone for a BindView.
 */
public interface BindPresenter extends LifecycleCallbacks {

    void sendSmsCode(String userId, String phoneNumber, String areaCode);

    void bindPhone(String phoneNumber, String newLoginPwd, String verifyLoginPwd, String phoneCode, String userCode);
}
