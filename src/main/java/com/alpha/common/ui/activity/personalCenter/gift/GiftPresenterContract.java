/*
 * Declares the operations a gift-list screen calls on its presenter, on top of the shared
 * lifecycle callbacks.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import app.base.LifecycleCallbacks;

public interface GiftPresenterContract extends LifecycleCallbacks {

    void requestCourtesy(int position, String id);

    boolean isAntiCheat();

    void loadGiftPage(int page, int size, boolean reset);

    void receiveGift(int position, String courtesyId, String conditionId, String ydToken, String ydTokenData);
}
