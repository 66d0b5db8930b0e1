package com.alpha.common.ui.fragment.banker;

import app.base.LifecycleCallbacks;

/**
 * This loads one page of records for a time range, lottery, room and sub id. isMore marks an
 * appended page.
 */
public interface BankerRecordLoader extends LifecycleCallbacks {
    void loadRecords(String startTime, String endTime, String lotteryId, String roomId,
                     String subId, int pageIndex, int pageSize, boolean isMore);
}
