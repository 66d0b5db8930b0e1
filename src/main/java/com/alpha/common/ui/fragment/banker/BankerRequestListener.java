/*
 * Presenter contract for requesting a banker room by id, minimum stake and mode.
 */
package com.alpha.common.ui.fragment.banker;

import app.base.LifecycleCallbacks;

public interface BankerRequestListener extends LifecycleCallbacks {
    void requestBanker(long id, double minMoney, String speechMode);
}
