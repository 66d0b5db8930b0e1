/*
 * Callbacks for a recharge screen that also receives lifecycle events: results, errors and plain
 * messages, opening a page, loading, and an order with its amount, code, picture, link, tip and
 * rate strings.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.app.Activity;

import app.base.LifecycleCallbacks;

public interface RechargeView extends LifecycleCallbacks {
    void showResult(String msg);

    void showError(String message);

    void showMessage(String message);

    void openPage(Activity context, String url);

    void showOrder(double amount, String code, String pic, String url, String tip,
                   String reverseExchangeRate, String index, String exchangeRate,
                   String currency);

    void showLoading();

}
