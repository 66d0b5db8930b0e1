/*
 * Presenter contract for paged borrow and return record queries; the append flag tells the view to
 * add to the list rather than replace it.
 */
package app.borrow;

import app.base.LifecycleCallbacks;

public interface RecordListPresenter extends LifecycleCallbacks {

    void loadBorrowRecords(int page, int pageSize, boolean append);

    void loadReturnRecords(int page, int pageSize, boolean append);

}
