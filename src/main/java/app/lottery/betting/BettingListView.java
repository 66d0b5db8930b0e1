/*
 * Callbacks a betting-list screen implements to receive a page of records with its total, and the
 * bet summary.
 */
package app.lottery.betting;

import app.balance.request.BettingInfo;

import java.util.List;

public interface BettingListView {

    void showBettingList(int total, List<BettingInfo> bettingInfoList,
                         boolean fromMore);

    void showSummaryInfo(com.alpha.origin.entity.chat.LotteryBetRecord summaryInfo);
}
