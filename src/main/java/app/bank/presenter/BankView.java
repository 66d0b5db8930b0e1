package app.bank.presenter;

import com.alpha.origin.entity.homepage.UniversalBank;

import java.util.List;

/**
 * <p> Describe: Card information variety related to
 */
public interface BankView {

    /**
     * <p> Describe: Callback when querying bank information
     */
    void onBankLoaded(UniversalBank bank);

    /**
     * <p> Describe: Overseas bank list callback
     */
    void onBankListLoaded(List<UniversalBank> list, boolean hasNativeCurrency);

    /**
     * <p> Describe: Callback when binding successfully
     */
    void onBindSuccess();

    /**
     * <p> Describe: Whether verification is required
     */
    void onVerifyRequired(boolean need);

}
