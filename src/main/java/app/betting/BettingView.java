package app.betting;

import android.text.SpannableStringBuilder;

import app.base.LifecycleCallbacks;

import lottery.BetItem;

/**
 * 下注View
 */
public interface BettingView extends LifecycleCallbacks {

    /**
     * 构建汇总文本
     *
     * @param sendText 金额
     */
    SpannableStringBuilder buildSummaryText(String sendText);

    /**
     * 构建汇总文本
     *
     * @param sendText 金额
     */
    SpannableStringBuilder buildPlayText(String sendText);

    /**
     * 构建长龙汇总文本
     *
     * @param dragonCount 长龙数量
     * @param dragonMoney 长龙金额
     */
    SpannableStringBuilder buildDragonText(int dragonCount, double dragonMoney);

    /**
     * 彩种封盘，记录中有该彩种时重新加载
     *
     * @param lotteryId 彩种ID
     */
    void onLotteryClosed(String lotteryId);

    /**
     * 下注请求
     *
     * @param item 下注实体
     */
    void placeBet(BetItem item);

    /**
     * 加载记录
     */
    void loadRecords(boolean is_sync);
}
