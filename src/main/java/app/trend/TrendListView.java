/*
 * Presenter contract that takes a page position, game code and records, and inherits lifecycle
 * callbacks.
 */
package app.trend;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.trend.LotteryRecord;

import java.util.List;

public interface TrendListView extends LifecycleCallbacks {

    void showTrend(int position, String code, List<LotteryRecord> data);
}
