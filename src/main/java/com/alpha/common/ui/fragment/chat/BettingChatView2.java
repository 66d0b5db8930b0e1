package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.PrizeHistory;

import app.event.RecentEvent;

import java.util.List;

/**
 * View contract for a betting chat screen: messages, errors, results and a prize-history list.
 */
public interface BettingChatView2 extends LifecycleCallbacks {
    void showMessage(String message);
    void showError(String errorMessage);
    String getTargetId();
    List<PrizeHistory> getBettingItems();
    void showResult(RecentEvent result);
    void showBettingList(List<PrizeHistory> data);
}
