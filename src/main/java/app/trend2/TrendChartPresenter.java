/*
 * Declares the chart presenter's requests for a lottery, plus the lifecycle callbacks it inherits.
 */
package app.trend2;

import app.base.LifecycleCallbacks;

public interface TrendChartPresenter extends LifecycleCallbacks {
    void loadChartData(String lotteryId);

    void loadDisplays(String lotteryId);

    void loadChartRecords(String lotteryId, String lotteryCode, String num);

    void onLotteryChanged(String newLotteryId);
}
