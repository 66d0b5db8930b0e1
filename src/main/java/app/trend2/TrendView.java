/*
 * Callbacks that TrendPresenterImpl makes into TrendFragment: lottery info, trend data, display
 * tabs, and switching between the content and the retry view.
 */
package app.trend2;

import com.alpha.origin.entity.trend.DisplayConfig;
import com.alpha.origin.entity.trend.LotteryType;
import com.alpha.origin.entity.trend.TrendResult;

import java.util.List;

public interface TrendView {
    void showTrendData(TrendResult trendResult);

    void showError();

    void showLotteryInfo(List<LotteryType> types, String code, String lotteryId, String name, String optionBalls);

    void showLoading();

    void showDisplayTabs(List<DisplayConfig.DisplayItem> items);
}
