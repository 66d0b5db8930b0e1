package app.bank.presenter;

import app.balance.request.BankBindRequest;
import app.base.LifecycleCallbacks;

/**
 * <p> Describe: Card information variety related to
 */
public interface BankPresenter extends LifecycleCallbacks {


    /**
     * Binds the account in the request; on success the view gets onBindSuccess.
     */
    void bindAccount(BankBindRequest request);

    /**
     * <p> Describe: Query bank information according to card number
     */
    void queryBankByNo(String cardNo);

    /**
     * <p> Describe: Get overseas banks
     */
    void queryInternationalBanks();

}
