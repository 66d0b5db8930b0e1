/*
 * Presenter contract for the borrow dashboard: load borrow info, check borrowing permission and
 * dial the service number.
 */
package app.borrow;

import app.base.LifecycleCallbacks;

public interface BorrowPresenter extends LifecycleCallbacks {

    void loadBorrowInfo();

    void checkAuthStatus();

    void dialServicePhone();

}
