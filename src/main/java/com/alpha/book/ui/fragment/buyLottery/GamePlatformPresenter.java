/*
 * Presenter contract: loadPlatforms fetches platforms, and the results reach PlatformListView.
 */
package com.alpha.book.ui.fragment.buyLottery;

import app.base.LifecycleCallbacks;

/**
 * 平台列表 Presenter 接口
 */
public interface GamePlatformPresenter extends LifecycleCallbacks {
    void loadPlatforms();
}
