/*
 * Lottery-type presenter: prepare runs at setup, and loadLotteryTypes starts each fetch.
 */
package com.alpha.book.ui.fragment.buyLottery;

import app.base.LifecycleCallbacks;

/**
 * 中文注释：彩种列表 Presenter 接口
 */
public interface LotteryTypePresenter extends LifecycleCallbacks {
    void prepare();

    void loadLotteryTypes();
}
