/*
 * Presenter contract for loading lottery lists, either all or by code.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;

public interface LotteryPresenter extends LifecycleCallbacks {
    void loadLotteryList();

    void loadLotteryByCode(String code);
}
