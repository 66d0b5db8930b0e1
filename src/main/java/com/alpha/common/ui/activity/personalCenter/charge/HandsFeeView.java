/*
 * Callbacks HandsFeePresenterImpl uses to push the tip, the account balance and an input reset to
 * the recharge screen.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.homepage.AccountBalance;

public interface HandsFeeView {
    void showTip(boolean isShow, SpannableStringBuilder tip);

    void showBalance(AccountBalance balance);

    void clearInput();
}
