/*
 * Profile-screen presenter contract: four loaders, two stored counts with their accessors, and the
 * lifecycle callbacks it inherits.
 */
package app.profile;

import app.base.LifecycleCallbacks;

public interface ProfilePresenter extends LifecycleCallbacks {

    void loadHelpCenter();

    void loadPayChannels();

    void loadUserCounts();

    int getCachedCount();

    int getUnreadCount();

    void setCachedCount(int count);

    void setUnreadCount(int count);

    void loadChargeInfo(boolean loading);
}
