/*
 * Callbacks for record list results: a loaded page with its total, an empty list after an error,
 * and a signal that the query came back empty.
 */
package app.borrow;

import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;

import java.util.List;

public interface RecordView {

    void onRecordsLoaded(List<BorrowRecord> data, int currentIndex, int total, boolean loadMore);
    
    void onRecordsPage(int total, List<BorrowRecord> data, boolean loadMore);
    
    void updateEmptyView();

}
