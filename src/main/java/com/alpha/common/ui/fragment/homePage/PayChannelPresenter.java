/*
 * Fetches which payment channels are enabled and passes the four flags to an ActionListener.
 * loadPayChannels sends a request with guest headers to the base URL after toDemoUrl has processed
 * it. The network call runs on the io scheduler and the result is handled on the Android main
 * thread. A non-null config reaches the listener through showPayChannels, an error becomes a
 * toast, and each subscription's Disposable is added to a composite held by the presenter.
 */
package com.alpha.common.ui.fragment.homePage;

import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.util.HeaderBuilder;

import app.util.ToastUtils;

import app.base.BaseObserver;

import app.base.DemoUrlHelper;

import app.base.LifecycleCallbacks;

public class PayChannelPresenter extends DemoUrlHelper implements LifecycleCallbacks {

    protected final Context context;
    /**
     * Holds the Disposable of each request started by loadPayChannels.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private ActionListener view;

    public PayChannelPresenter(Context context, ActionListener view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * The four flags are passed to the listener unchanged and in this order: digital currency,
     * WeChat, Alipay, bank.
     */
    private void showPayChannels(String isDigicy, String isWechat, String isAlipay, String isBank){
        this.view.onPayChannelsLoaded(isDigicy, isWechat, isAlipay, isBank);
    }

    public void loadPayChannels() {
        BettingApiService service = ApiClient.getInstance().getService();
        // The base URL from resources goes through toDemoUrl before being used as the request
        // address.
        service.queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(PaymentConfig paymentConfig) {
                        // A null config is ignored, so the listener is called only when there is
                        // data.
                        if (paymentConfig != null){
                            showPayChannels(paymentConfig.getIsDigiccy(), paymentConfig.getIsWechat(), paymentConfig.getIsAlipay(), paymentConfig.getIsBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty or null message falls back to the default_error string;
                        // otherwise the server's message is shown as is.
                        if (TextUtils.isEmpty(message)){
                            ToastUtils.showResource(R.string.default_error, PayChannelPresenter.this.context);
                        }else {
                            ToastUtils.showText(message, PayChannelPresenter.this.context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Collected here so the request can be cancelled through the composite.
                        disposables.add(d);
                    }
                });
    }
}
