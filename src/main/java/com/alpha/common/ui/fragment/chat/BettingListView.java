/*
 * Declares the callbacks a betting-list screen implements so a presenter can push into it a titled
 * message, paged bet details, an unread count, a balance total, order records, bet lists and a
 * status line, on top of the LifecycleCallbacks methods.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecord;

import java.util.ArrayList;
import java.util.List;

public interface BettingListView extends LifecycleCallbacks {
    void showMessage(String title, String message);

    void showBetDetails(int betType, int totalPages, boolean load, List<BetRecord> betRecordList);

    void showUnreadCount(int unreadCount);

    void showBalance(double total);
    void showBettingRecords(ArrayList<BetOrderEntity> betRecordEntities);


    void setMultipleAndRefresh(int totalPages,List<BetRecord> betRecordEntities);

    void showBets(List<BetRecord> betRecordEntities);

    void showStatus(int positionType,String positionName, int totalNumber);
}
