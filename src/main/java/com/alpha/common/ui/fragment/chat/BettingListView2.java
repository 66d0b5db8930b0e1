package com.alpha.common.ui.fragment.chat;

import com.alpha.origin.entity.betting.PrizeHistory;

import java.util.List;

/**
 * View contract for a betting list; onBetSubmitted reports the bet's group, period and amount.
 */
public interface BettingListView2 {
    void showBettingItems(List<PrizeHistory> data);
    void hideLoading();
    void onBetSubmitted(String groupId, String periodId, long betAmount);
}
