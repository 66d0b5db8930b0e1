package com.alpha.book.ui.fragment.buyLottery;

/**
 * 开奖数据 View 接口
 */
public interface LotteryDataView {
}
