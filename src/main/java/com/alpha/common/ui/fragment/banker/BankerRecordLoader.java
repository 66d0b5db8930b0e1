package com.alpha.common.ui.fragment.banker;

import app.base.LifecycleCallbacks;

/**
 * This loads one page of records for a status, time range, lottery and room. isMore marks an
 * appended page.
 */
public interface BankerRecordLoader extends LifecycleCallbacks {
    void loadRecords(String status, String startTime, String endTime, String lotteryId,
                     String roomId, int pageIndex, int pageSize, boolean isMore);
}
