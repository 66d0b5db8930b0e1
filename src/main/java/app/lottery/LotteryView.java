/*
 * Receives lottery results; LotteryPresenterImpl passes null when nothing was loaded.
 */
package app.lottery;

import com.alpha.origin.entity.lottery.LotteryResult;

import java.util.List;

public interface LotteryView {
    void showLotteryList(List<LotteryResult> items);
}
