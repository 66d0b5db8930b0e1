/*
 * Presenter operations for the bet page, plus lifecycle callbacks. The caller sets the bet type
 * before refresh, which loads lotteries.
 */
package app.bet.lottery;

import app.base.LifecycleCallbacks;

/**
 * 描述: 投注页面的业务接口
 */
public interface BetView extends LifecycleCallbacks {
    void setBetType(String betType);

    void loadLottery(String lotteryId, String gameType);

    void refresh(boolean lotteryType);

    void addFavorite(int position, String gameId);

    void openPayment(String param1, String platformId, String gameId, String param4, String param5, String param6);
}
