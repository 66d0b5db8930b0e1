/*
 * Receives the lottery type list loaded by TrendSummaryPresenterImpl.
 */
package app.trend2;

import com.alpha.origin.entity.trend.LotteryType;

import java.util.List;

public interface TrendSummaryView {
    void showLotteryTypes(List<LotteryType> types);
}
