/*
 * A single callback that delivers a lottery's details and a page of prize history, with the
 * load-more flag.
 */
package app.presenter;

import com.alpha.origin.entity.betting.PrizeHistory;

import com.alpha.origin.entity.lottery.LotteryDetail;

import java.util.List;

public interface LotteryItemView {

    /**
     * 展现彩种详情
     */
    void showLottery(LotteryDetail lottery, List<PrizeHistory> t, boolean isLoadMore);

}
