/*
 * Receives the lottery groups, or null on error, and the end of each load.
 */
package com.alpha.book.ui.fragment.buyLottery;

import com.alpha.origin.entity.betting.LotteryTypeGroup;

import java.util.List;

/**
 * 中文注释：彩种列表 View 接口
 */
public interface LotteryTypeView {
    void showLotteryTypes(List<LotteryTypeGroup> lotteryTypeList);

    void hideLoading();
}
