/*
 * Declares callbacks for showing a currency rate, an order step with its amount and ids, and a
 * payment success.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.homepage.OrderStepItem;

public interface RechargeView2 {
    void showChargeInfo(CurrencyRate currencySign);
    
    void showOrder(String rechargeType, OrderStepItem orderStep, double amount, String gatherId, String accountNo);
    
    void onPaySuccess();
}
