package app.betting;

import lottery.BetItem;

import java.util.List;

/**
 * Callbacks the presenter calls on the main thread after a bet or a record load succeeds.
 */
public interface BettingResultView {
    /**
     * 下注成功
     */
    void onBetSuccess();

    /**
     * 显示记录
     *
     * @param items   BetItem 列表
     * @param sysTime 系统时间
     */
    void showRecords(List<BetItem> items, long sysTime);
}
