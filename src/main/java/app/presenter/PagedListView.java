/*
 * Presenter contract that adds paged loading to the lifecycle hooks.
 */
package app.presenter;

import app.balance.request.CashRecordQuery;
import app.base.LifecycleCallbacks;

public interface PagedListView extends LifecycleCallbacks {

    void loadPage(int page, int pageSize, boolean append, CashRecordQuery query);
}
