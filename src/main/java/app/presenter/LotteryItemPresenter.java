/*
 * Presenter contract for a lottery's draw history. It has two paged loading methods with identical
 * arguments, plus lifecycle callbacks.
 */
package app.presenter;

import app.base.LifecycleCallbacks;

public interface LotteryItemPresenter extends LifecycleCallbacks {

    /**
     * 加载历史开奖记录
     */
    void loadLotteryHistory(String lotteryId, int pageNum, int pageSize, boolean isLoadMore);

    /**
     * 加载历史开奖记录
     */
    void refreshLotteryHistorySilently(String lotteryId, int pageNum, int pageSize, boolean isLoadMore);

}
