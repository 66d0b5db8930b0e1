/*
 * Presenter contract with one action, loadService, added to LifecycleCallbacks.
 */
package com.alpha.common.ui.fragment.customerService;

import app.base.LifecycleCallbacks;

public interface CustomerServicePresenter extends LifecycleCallbacks {
    void loadService();
}
