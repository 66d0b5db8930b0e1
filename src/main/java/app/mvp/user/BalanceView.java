/*
 * Declares what a balance screen offers its presenter: display updates such as balance visibility,
 * totals, loading and drawer state, notices, banners and messages, plus getters the presenter
 * reads back, including payment and fee configuration, rate, discount, totals and VIP status, and
 * lifecycle callbacks.
 */
package app.mvp.user;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;

import app.balance.request.WithdrawRequest;
import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.personal.WithdrawFeeConfig;

public interface BalanceView extends LifecycleCallbacks {
    void setBalanceVisible(boolean visible);
    void onRefreshDone();
    void setLoadingState(boolean loading);
    void setTotalAmount(double amount);
    PaymentConfig getHomeData();
    void showBanner(WithdrawRequest withdrawRequest);
    void hideKeyboard();
    void setDrawerOpen(boolean open);
    double getBalance();
    void showNotice(String Notice);
    void setSearchText(Editable text);
    SpannableStringBuilder buildPriceText(Context context, double spanSize, double ratio, String unit);
    double getRate();
    void showMessage(String msg);
    WithdrawFeeConfig getUserInfo();
    boolean isVip();
    void onLogout();
    double getDiscount();
    double getTotal();
}
