/*
 * Declares the four account-screen loads, each delivering its result through the matching
 * AccountCallback method.
 */
package app.wallet;

import com.alpha.origin.entity.homepage.BankAccount;

import java.util.List;

import app.base.LifecycleCallbacks;

public interface AccountContract extends LifecycleCallbacks {
    void loadDetail();
    void loadPaymentSummary();
    void loadBankList();
    void loadUserInfo(List<BankAccount> infos, String isWechat, String isAlipay);
}
