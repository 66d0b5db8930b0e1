/*
 * Declares the requests TrendFragment makes of its presenter, together with the inherited
 * lifecycle callbacks.
 */
package app.trend2;

import app.base.LifecycleCallbacks;

public interface TrendPresenter extends LifecycleCallbacks {
    void loadTrendTypes();

    void loadTrendRecords(String lotteryId, String lotteryCode, String time);

    void onLotteryChanged(String newLotteryId);

    void loadDisplays(String lotteryId);
}
