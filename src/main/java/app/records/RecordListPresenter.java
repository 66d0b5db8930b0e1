/*
 * Presenter contract that adds paged record loading, with a refresh flag, to the lifecycle
 * callbacks.
 */
package app.records;

import app.base.LifecycleCallbacks;

public interface RecordListPresenter extends LifecycleCallbacks {
    void loadRecords(int page, int pageSize, boolean isRefresh);
}
