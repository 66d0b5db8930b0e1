/*
 * Callbacks for a home screen showing results, bet and lottery info, a five-part detail and a
 * status with an optional clock, on top of LifecycleCallbacks.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.game.GameInfo;

import app.base.LifecycleCallbacks;

public interface HomePageView extends LifecycleCallbacks {
    void showResult(String first, String second, String third, String fourth, String fifth);

    void showBetInfo(GameInfo info);

    void showLotteryInfo(GameInfo info);

    void showDetail(String main, String values, String volume, String profit, String tax);

    void showStatus(String status, Boolean showClock);
}
