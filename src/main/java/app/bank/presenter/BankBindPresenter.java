package app.bank.presenter;

import app.balance.request.BankBindRequest;
import app.base.LifecycleCallbacks;

/**
 * <p> Describe: Card information variety related to
 */
public interface BankBindPresenter extends LifecycleCallbacks {

    /**
     * <p> Describe: Picture upload
     */
    void uploadImage(String path);

    /**
     * <p> Describe: Bind account number
     */
    void bindAccount(BankBindRequest request);

}
