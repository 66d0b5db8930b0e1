/*
 * Callbacks, plus lifecycle hooks, for a screen that shows pay channels, reacts to having none and
 * shows a payment result with amount, gathering id, account details and order id.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.origin.entity.charge.PayChannel;

import app.base.LifecycleCallbacks;

import java.util.ArrayList;

public interface PayChannelView extends LifecycleCallbacks {
    void onNoChannels();
    
    void showChannels(ArrayList<PayChannel> payChannels);
    
    void showPaymentResult(double amount, String gatherId, String accountNo, String accountType, String orderId);
}
