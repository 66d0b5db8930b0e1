/*
 * Contract for the account screen's presenter: load methods start requests whose results reach the
 * view, and the two counts hold values from loadCounts.
 */
package app.account;

import app.base.LifecycleCallbacks;

public interface MinePresenter extends LifecycleCallbacks {
    void loadCharge(boolean isShow);

    void loadCategories(boolean isShow);

    int getUserCount();

    void setEssayCount(int essayCount);

    void setUserCount(int userCount);

    int getEssayCount();

    void loadPayMethods();

    void loadServicer();

    void scheduleUnreadCount(int count);

    void loadHelpCenter();

    void loadCounts();
}
