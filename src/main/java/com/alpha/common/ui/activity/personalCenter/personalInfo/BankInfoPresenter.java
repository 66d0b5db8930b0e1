package com.alpha.common.ui.activity.personalCenter.personalInfo;

import app.base.LifecycleCallbacks;

/**
 * Loads the user's payout account, together with the lifecycle callbacks.
 */
public interface BankInfoPresenter extends LifecycleCallbacks {
    void loadBankInfo();
}
