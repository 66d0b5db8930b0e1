/*
 * Receives the results of AccountPresenter's four requests; onUserInfoLoaded returns the balance
 * together with the bank list and the two flag strings the caller supplied.
 */
package app.wallet;

import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;

import java.util.List;

import app.model.AccountDetail;
import app.model.PaymentSummary;

public interface AccountCallback {
    void onDetailLoaded(AccountDetail detail);
    void onSummaryLoaded(PaymentSummary summary);
    void onBankListLoaded(List<BankAccount> infos, String isWechat, String isAlipay);

    void onUserInfoLoaded(AccountBalance data, List<BankAccount> infos, String isWechat, String isAlipay);
}
