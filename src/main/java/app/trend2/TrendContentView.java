/*
 * Declares the callbacks a trend content screen receives: trend results, display tabs, messages,
 * errors and loading-state toggles.
 */
package app.trend2;

import com.alpha.origin.entity.trend.DisplayConfig;
import com.alpha.origin.entity.trend.TrendResult;

import java.util.List;

public interface TrendContentView {
    void showTrendData(TrendResult result);

    void showMessage(String message);

    void showError();

    void hideLoading();

    void showLoading();

    void showDisplayTabs(List<DisplayConfig.DisplayItem> items);
}
