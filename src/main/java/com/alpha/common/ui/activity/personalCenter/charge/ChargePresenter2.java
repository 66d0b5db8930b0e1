/*
 * Works as the page's PayChannelView: the page feeds it channels through showChannels and later
 * asks for them with onNoChannels, so nothing is shown until a non-empty list has been fed.
 * Extending DemoUrlHelper gives it toDemoUrl for the recharge address, and the recharge goes out
 * with guest headers. After onDestroy the view is null and the subscriptions are cleared, so
 * neither late replies nor later calls reach the page.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.book.R;
import com.alpha.origin.entity.charge.PayChannel;
import com.alpha.origin.entity.homepage.OrderStepItem;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;

import app.balance.request.RechargeRequest;
import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter of the digital-currency recharge pages (DigitalChargeActivity, DigitalFinalActivity).
 * It keeps the channels the page offers, shows them on request, and submits a company-account
 * recharge; an accepted order reaches the view through showEmptyChannels.
 */
public class ChargePresenter2 extends DemoUrlHelper implements PayChannelView {

    private final Context context;
    /**
     * Not final because onDestroy nulls it; every use checks for null first.
     */
    private ChannelListView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds its own copy of the last list given, so later changes to the caller's list don't reach
     * it.
     */
    private final ArrayList<PayChannel> channels = new ArrayList<>();

    public ChargePresenter2(Context context, @NonNull ChannelListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void showChannels(ArrayList<PayChannel> payChannels) {
        // A null argument empties the cache, so a later onNoChannels shows nothing.
        channels.clear();
        if (payChannels != null) {
            channels.addAll(payChannels);
        }
    }

    /**
     * Shows the kept channels for picking.
     */
    @Override
    public void onNoChannels() {
        if (view != null && !channels.isEmpty()) {
            view.showChannelList(channels);
        }
    }

    /**
     * Sends a company-account recharge: gatherId is the recharge type, accountNo the company
     * account, accountType the currency amount and orderId, when given, the payer's name or
     * transaction reference.
     */
    @Override
    public void showPaymentResult(double amount, String gatherId, String accountNo, String accountType, String orderId) {
        RechargeRequest request = new RechargeRequest();
        request.setTotalFee(MoneyFormatter.formatAmount(amount));
        request.setRechargeType(gatherId);
        request.setCompanyAccountId(accountNo);
        request.setCurrencyNum(accountType);
        // A null or empty orderId leaves the recharge username unset rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(orderId)) {
            request.setRechargeUsername(orderId);
        }
        ApiClient.getInstance().getService()
                .recharge(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<OrderStepItem>(false, context, disposables) {
                    @Override
                    public void onSuccess(OrderStepItem orderStepItem) {
                        if (view != null) {
                            view.showEmptyChannels();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing first and then dropping the view means neither a pending reply nor a later
        // onNoChannels can reach a destroyed page.
        disposables.clear();
        view = null;
    }
}
