/*
 * Presenter contract that adds a pay call with amount and password to the lifecycle callbacks.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import app.base.LifecycleCallbacks;

public interface PayPresenter extends LifecycleCallbacks {
    void pay(String amount, String password);
}
