/*
 * Declares recharge-page actions on top of lifecycle callbacks: submitting a recharge, paying
 * through Alipay from an Activity, loading the servicer and loading charge info by user id.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.app.Activity;

import app.base.LifecycleCallbacks;

public interface RechargeContract extends LifecycleCallbacks {
    void submitRecharge(double amount, String rechargeType, String channelId, String accountName, String openBank, String accountNo, String accountType, String orderInfo);
    
    void payWithAlipay(Activity currentActivity, String paymentUrl);
    
    void loadServicer();
    
    void loadChargeInfo(String userId);
}
