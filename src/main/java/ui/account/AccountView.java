/*
 * Contract for the account operations a presenter exposes, on top of the shared lifecycle
 * callbacks.
 */
package ui.account;

import app.base.LifecycleCallbacks;

public interface AccountView extends LifecycleCallbacks {
    void bindBankCard(String userCode, String bankNo, String accountName);

    void bindPhone(String userCode, String phoneCode, String smsCode);

    void queryUser(String userCode, String laterFourNum);

    void sendSmsCode(String userCode, String tel);
}
