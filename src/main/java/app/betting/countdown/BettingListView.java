/*
 * Two callbacks a BettingPresenter makes back: stop the refresh and show a lottery list.
 */
package app.betting.countdown;

import com.alpha.origin.entity.betting.LotteryInfo;

import java.util.List;

/**
 * The screen a BettingPresenter fills with lotteries.
 */
public interface BettingListView {

    void stopRefreshing();

    void showLotteries(List<LotteryInfo> lotteries);
}
