/*
 * Contract for the presenter that loads the lottery list, tracks the selected entry and turns it
 * into an id.
 */
package app.lottery.betting;

import app.base.LifecycleCallbacks;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.List;

public interface LotteryPicker extends LifecycleCallbacks {
    String getLotteryId();
    void loadLotteries();
    List<LotteryItem> getLotteries();
    void setSelectedIndex(int index);
    int getSelectedIndex();
}
