/*
 * Declares the presenter contract for paged loading with a filter, on top of the lifecycle
 * callbacks.
 */
package app.agent.mycommission;

import app.base.LifecycleCallbacks;

import app.balance.request.TradeTimePage;

public interface HomePresenter extends LifecycleCallbacks {
    void loadPage(int current, int size, boolean reset, TradeTimePage filter);

}
