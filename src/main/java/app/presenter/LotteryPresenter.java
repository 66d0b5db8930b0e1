/*
 * Presenter contract that loads notices and FAQs, with lifecycle callbacks.
 */
package app.presenter;

import app.base.LifecycleCallbacks;

public interface LotteryPresenter extends LifecycleCallbacks {

    void loadNotices();

    void loadFaqs();

}
