/*
 * Lets a view reload lottery results or start the presenter, alongside the lifecycle callbacks.
 */
package app.lottery;

import app.base.LifecycleCallbacks;

public interface LotteryResultPresenter extends LifecycleCallbacks {
    void reload();

    void start();
}
