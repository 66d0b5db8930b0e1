/*
 * Declares a paged trade-record load that fills in the given page request before sending it.
 */
package app.wallet;

import app.balance.request.TradeRecordPage;

import app.base.LifecycleCallbacks;

public interface PagedListContract extends LifecycleCallbacks {
    void loadPage(int type, int size, boolean isLoadMore, TradeRecordPage params);
}
