/*
 * Sends a create-room request for a banker room and reports the result to a BankerCallback.
 * requestBanker packs the lottery id, minimum stake and speech mode into a MinMoneyConfig. It
 * posts that config through ApiClient with headers from HeaderBuilder.buildHeadersGuest, runs the
 * call on the io scheduler and delivers the result on the Android main thread. Success hands the
 * returned room to the callback; an error shows a toast.
 */
package com.alpha.common.ui.fragment.banker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import app.balance.request.MinMoneyConfig;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.origin.entity.banker.BankerRoom;

public class GrabBankerPresenter extends DemoUrlHelper implements BankerRequestListener {

    private final Context context;
    private final CompositeDisposable subscriptions;
    /**
     * Receives onBankerLoaded on the main thread, so it can update views directly.
     */
    private BankerCallback callback;

    public GrabBankerPresenter(Context context, BankerCallback callback) {
        this.context = context;
        this.callback = callback;
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void requestBanker(long lotteryId, double amount, String speechMode) {
        MinMoneyConfig config = new MinMoneyConfig();
        config.setLotteryId(lotteryId);
        config.setMinMoney(amount);
        config.setSpeechMode(speechMode);
        // The base URL string passes through the inherited toDemoUrl before use.
        ApiClient.getInstance().getService()
                .createLotteryRoom(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), config)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankerRoom>(context) {
                    @Override
                    public void onSuccess(BankerRoom response) {
                        callback.onBankerLoaded(response);
                    }

                    @Override
                    public void onFinish() {
                    }

                    // An empty server message falls back to the default error text.
                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.defaultErrorMessage, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    // Each request's disposable is collected in subscriptions.
                    @Override
                    public void onSubscribed(Disposable d) {
                        subscriptions.add(d);
                    }
                });
    }
}
