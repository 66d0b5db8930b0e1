/*
 * Callbacks a charge screen implements so a presenter can show a payment order, a currency rate
 * record or wallet info, show an empty state, or hide loading.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.homepage.OrderStepItem;

public interface ChargeView {
    void showPayment(String orderNo, OrderStepItem result,
                     double receivedToLocal, String fixAmount, String payCodeNo);

    void hideLoading();

    void showEmpty();

    void showRecord(CurrencyRate currencyRate);

    void showAgent(WalletInfo info);
}
