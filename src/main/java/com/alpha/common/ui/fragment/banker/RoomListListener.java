/*
 * Delivers one page of banker profit records and whether it is the last.
 */
package com.alpha.common.ui.fragment.banker;

import com.alpha.origin.entity.banker.BankerRecordPage;

import java.util.List;

public interface RoomListListener {
    void onListLoaded(int page, List<BankerRecordPage.BankerProfitRecord> list, boolean isLastPage);
}
