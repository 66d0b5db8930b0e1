/*
 * Presenter contract: loadPlatformConfig plus inherited lifecycle callbacks.
 */
package com.alpha.common.ui.fragment.discount;

import app.base.LifecycleCallbacks;

public interface DiscountTaskContract extends LifecycleCallbacks {

    void loadPlatformConfig();

}
