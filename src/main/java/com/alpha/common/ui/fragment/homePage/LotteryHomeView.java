/*
 * Lottery presenter contract with lifecycle callbacks that loads lotteries by type and reacts when
 * one is opened or collected.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.LotteryInfo;

public interface LotteryHomeView extends LifecycleCallbacks {
    void loadLotteries(String type);

    void onLotteryOpened(LotteryInfo lotteryInfo);

    void onLotteryCollected(LotteryInfo lotteryInfo);
}
