package app.lottery;

import app.base.LifecycleCallbacks;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.List;

/**
 * LotterySelection
 * <p>
 * Contract for managing lottery item selection, loading, and lifecycle handling.
 */
public interface LotterySelection extends LifecycleCallbacks {
    /**
     * Returns "" when no valid selection exists (negative index, nothing loaded, or index past the
     * end), never null.
     */
    String getSelectedLotteryId();
    void loadLotteries();
    List<LotteryItem> getLotteries();
    /**
     * The index is not range-checked here; readers of it must check it themselves.
     */
    void setSelectedIndex(int index);
    int getSelectedIndex();
}
