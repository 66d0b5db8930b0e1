/*
 * Declares the calls a home screen accepts from its presenter: progress, errors, home data of bank
 * accounts, digital-currency configs and payment config, styled title and price text, user
 * summary, balance detail and a load-complete signal; none returns data.
 */
package app.mvp.user;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UserProfile;
import com.alpha.origin.entity.homepage.AccountBalance;

import java.util.List;

public interface HomeView {
    void setProgress(float progress);
    void showError(String msg);
    void showHomeData(List<BankAccount> bankList, List<DigiccyConfig> digiccyConfigs, String badUrl, PaymentConfig paymentConfig);
    void showList(List<BankAccount> bankAccountList, PaymentConfig paymentConfig);
    void showTitle(SpannableStringBuilder title);
    void showSummary(UserProfile summary);
    void showDetail(AccountBalance balance);
    void showPriceInfo(boolean ds, SpannableStringBuilder span);
    void onLoadComplete();
    void showItems(List<BankAccount> bankAccountList);

}
