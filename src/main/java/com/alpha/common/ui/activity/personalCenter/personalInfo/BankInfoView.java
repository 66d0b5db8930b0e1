package com.alpha.common.ui.activity.personalCenter.personalInfo;

import com.alpha.origin.entity.homepage.BankAccount;

/**
 * Receives the account, or null when there is none.
 */
public interface BankInfoView {
    void onBankInfoLoaded(BankAccount bankAccount);
}
