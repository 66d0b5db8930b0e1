/*
 * Home-screen actions exposed by HomePresenter on top of lifecycle callbacks.
 */
package app.homepage;

import app.base.LifecycleCallbacks;

public interface HomeView extends LifecycleCallbacks {

    void loadHomeConfig();

    void loadLineList();

    void clearAllCaches();

    void refreshUser();

}
