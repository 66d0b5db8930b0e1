package app.homepage.balance;

import app.balance.request.TradeTypePageRequest;

import app.base.LifecycleCallbacks;

public interface BalanceView extends LifecycleCallbacks {

    /**
     * Loads one page into body; append tells the listener whether to add to or replace the current
     * list.
     */
    void loadBalanceDetails(int page, int pageSize, boolean append, TradeTypePageRequest body);
}
