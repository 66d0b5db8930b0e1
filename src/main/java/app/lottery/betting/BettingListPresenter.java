/*
 * Presenter contract for the betting list: page loads carry the filters, the page number, the page
 * size and whether rows are appended, and the summary is a separate request.
 */
package app.lottery.betting;

import app.base.LifecycleCallbacks;

public interface BettingListPresenter extends LifecycleCallbacks {

    void loadBettingList(String type,
                         String startTime,
                         String endTime,
                         String recordId,
                         int pageIndex,
                         int pageSize,
                         boolean fromMore);

    void loadSummary();
}
