/*
 * Contract for fetching one page of records, plus a lifecycle teardown hook.
 */
package app.records;

import app.base.LifecycleCallbacks;

public interface RecordLoader extends LifecycleCallbacks {

    void loadRecords(int page, int pageSize, boolean append);
}
