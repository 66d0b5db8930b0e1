/*
 * Callbacks the presenter uses to report a sent code and a successful claim with its prize.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

public interface ReceiveVerificationView {
    void onCodeSent();

    void onReceiveSuccess(double totalPrize);
}
