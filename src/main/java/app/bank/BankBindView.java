/*
 * Requests a bank binding presenter offers on top of the lifecycle callbacks.
 */
package app.bank;

import app.base.LifecycleCallbacks;

public interface BankBindView extends LifecycleCallbacks {


    void loadBankList();


    void sendSmsCode(String phoneNo, String userId, String type);


    void bindBank(String id, String smsCode, String bankType);
}
