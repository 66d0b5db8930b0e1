/*
 * Presenter for the recharge flow, talking to a RechargeView2 listener. loadChargeInfo fetches the
 * currency rate and passes it to the view. submitRecharge posts a recharge request and hands the
 * returned order to showOrder. payWithAlipay runs the Alipay SDK off the main thread and reports
 * success. loadServicer opens the customer-service URL, reusing the entry in the local
 * WalletRepository when it is recent and in the current language, and otherwise refetching it.
 * Every tracked subscription goes into cache, which onDestroy clears before dropping the listener.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.BrowserLauncher;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.charge.PayResult;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.homepage.OrderStepItem;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import java.util.Map;

import app.balance.request.ChargeRequest;
import app.balance.request.RechargeRequest;

import app.qrs.WalletFactory;
import app.qrs.WalletRepository;

import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

public class RechargePresenter2 extends DemoUrlHelper implements RechargeContract {

    private final Context context;
    /**
     * Set to null in onDestroy; callbacks stay clear of it afterwards only because cache.clear has
     * disposed their subscriptions.
     */
    private RechargeView2 listener;

    /**
     * Local store for the service entry: fetchServicer empties it before each request and inserts
     * the fresh entry, and loadServicer reads it back.
     */
    private final WalletRepository accountManager;

    private final CompositeDisposable cache;

    public RechargePresenter2(Context context, @NonNull RechargeView2 v) {
        this.context = context;
        this.listener = v;
        this.cache = new CompositeDisposable();
        this.accountManager = WalletFactory.create(context);
    }

    /**
     * payV2 blocks until the payment ends, so it is run from the newThread subscription in
     * payWithAlipay. It emits exactly one result map and then completes.
     */
    private static void requestAlipay(Activity activity, String orderInfo, ObservableEmitter<Map<String, String>> e) throws Throwable {
        PayTask task = new PayTask(activity);
        Map<String, String> resultMap = task.payV2(orderInfo, true);
        e.onNext(resultMap);
        e.onComplete();
    }

    /**
     * Only the success status reaches the view; every other status ends silently.
     */
    private void handleAlipayResult(Map<String, String> resultMap) throws Throwable {
        PayResult alipayResult = new PayResult(resultMap);
        String resultStatus = alipayResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            listener.onPaySuccess();
        }
    }

    /**
     * No-op callback so the outcome of the local delete and insert is discarded.
     */
    private static void ignoreResult() throws Throwable {
    }

    /**
     * Empties the local store, then requests the service entry with zone headers. On success it
     * opens the URL and, for a signed-in non-guest user only, stores the entry stamped with the
     * current time and app language for loadServicer to reuse.
     */
    @SuppressLint("CheckResult")
    private void fetchServicer() {
        accountManager
                .deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RechargePresenter2::ignoreResult, RechargePresenter2::ignoreError);
        ApiClient.getInstance()
                .getService()
                .queryQrcodesAndServicer(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QrServiceEntity>(context) {
                    @Override
                    public void onSuccess(QrServiceEntity entity) {
                        openServicer(entity);
                        if (!TextUtils.isEmpty(PrefKeys.userToken.get(context))
                                && !PrefKeys.guestMode.get(context)) {
                            if (entity != null && entity.getServicer() != null) {
                                entity.setTime(System.currentTimeMillis());
                                entity.setLanguage(LocaleUtil.getAppLanguage(context));
                                accountManager
                                        .insert(entity)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(RechargePresenter2::ignoreResult, RechargePresenter2::ignoreError);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg))
                            ToastUtils.showRes(R.string.request_failed, context);
                        else ToastUtils.showText(errorMsg, context);
                    }

                    // Tracking the request lets onDestroy cancel it while it is still in flight.
                    @Override
                    public void onSubscribed(Disposable d) {
                        cache.add(d);
                    }
                });
    }

    /**
     * No-op error callback shared by the local-store calls and the Alipay result.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {
    }

    /**
     * Opens the URL only if it is non-empty and starts with "http"; that prefix also covers
     * "https". A servicer with an empty or other URL does nothing, while a null entity or servicer
     * shows a toast.
     */
    private void openServicer(QrServiceEntity entity) {
        if (entity != null && entity.getServicer() != null) {
            if (!TextUtils.isEmpty(entity.getServicer().getUrl()) && (entity.getServicer().getUrl().startsWith("http") || entity.getServicer().getUrl().startsWith("https"))) {
                BrowserLauncher.openUrl(context, entity.getServicer().getUrl());
            }
        } else {
            ToastUtils.showRes(R.string.no_customer_service, context);
        }
    }

    /**
     * Lifecycle hooks other than onDestroy are empty because this presenter has no work tied to
     * visibility.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void loadChargeInfo(String type) {
        // Nothing is requested when no currency code is stored. The request body is an empty
        // ChargeRequest and type travels in the headers. The view is called only for a non-null
        // result with a non-empty getScur.
        if (!TextUtils.isEmpty(PrefKeys.currencyCode.get(context))) {
            ChargeRequest request = new ChargeRequest();
            ApiClient.getInstance().getService().queryCurrencyExchangeInfo(
                    toDemoUrl(context, context.getString(R.string.base_url)),
                    HeaderBuilder.buildHeadersWithZoneCurrency(context, type),
                    request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CurrencyRate>(context, false, true) {
                        @Override
                        public void onSuccess(CurrencyRate bean) {
                            if (bean != null && !TextUtils.isEmpty(bean.getScur())) {
                                listener.showChargeInfo(bean);
                            }
                        }

                        @Override
                        public void onErrorMessage(String errorMsg) {
                            if (TextUtils.isEmpty(errorMsg))
                                ToastUtils.showRes(R.string.request_failed, context);
                            else ToastUtils.showText(errorMsg, context);
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            cache.add(d);
                        }
                    });
        }
    }

    /**
     * Type "01" sends the company account id and, when given, the remitter name; other types send
     * the channel id and bank code. Both branches format money the same way. accountMessage is
     * never sent, only passed back to showOrder with money and channelCode, and currencyType goes
     * into the headers.
     */
    @Override
    public void submitRecharge(double money, String rechargeType, String channelCode, String accountMessage, String companyAccountId, String bankCode, String fastRemitName, String currencyType) {

        RechargeRequest request = new RechargeRequest();

        if ("01".equals(rechargeType)) {
            request.setTotalFee(MoneyFormatter.format(money));
            request.setRechargeType(rechargeType);
            request.setCompanyAccountId(companyAccountId);
            if (!TextUtils.isEmpty(fastRemitName))
                request.setRechargeUsername(fastRemitName);
        } else {
            request.setTotalFee(MoneyFormatter.format(money));
            request.setRechargeType(rechargeType);
            request.setChannelId(channelCode);
            request.setBankCode(bankCode);
        }
        ApiClient.getInstance().getService().recharge(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithCurrency(context, currencyType), request)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderStepItem>(false, context) {
                    @Override
                    public void onSuccess(OrderStepItem data) {
                        listener.showOrder(rechargeType, data, money, channelCode, accountMessage);
                    }


                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg))
                            ToastUtils.showRes(R.string.request_failed, context);
                        else ToastUtils.showText(errorMsg, context);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        cache.add(d);
                    }
                });
    }

    @Override
    public void payWithAlipay(Activity activity, String orderStr) {
        // Runs the SDK on a new thread and delivers the result on the main thread. Errors are
        // dropped, and the disposable in cache lets onDestroy discard a pending result.
        cache.add(Observable.<Map<String, String>>create(e -> RechargePresenter2.requestAlipay(activity, orderStr, e))
                .subscribeOn(Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleAlipayResult, RechargePresenter2::ignoreError));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * clear disposes the tracked subscriptions but leaves cache usable; the listener is dropped
     * afterwards.
     */
    @Override
    public void onDestroy() {
        cache.clear();
        listener = null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void loadServicer() {
        // Signed-in users read the stored entry first; anyone else always fetches, and that fetch
        // will not be stored.
        if (!TextUtils.isEmpty(PrefKeys.userToken.get(context))) {
            accountManager
                    .getAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<QrServiceEntity>() {
                        @Override
                        public void onSubscribe(Disposable e) {
                            cache.add(e);
                        }

                        @Override
                        public void onSuccess(QrServiceEntity entity) {
                            if (entity.getServicer() != null) {
                                // Reuse needs a servicer, the same language and an age of at most
                                // 10000 ms. For example, an entry saved at t=0 is opened directly
                                // at t=8000 but refetched at t=12000. Entries written by
                                // fetchServicer always carry a language.
                                if (entity.getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
                                    if (System.currentTimeMillis() > entity.getTime() + 10000) { //如果最后的一次时间大于10秒钟 重新请求
                                        fetchServicer();
                                    } else {
                                        openServicer(entity);
                                    }
                                } else {
                                    fetchServicer();
                                }
                            } else {
                                fetchServicer();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed read of the local store falls back to a network fetch.
                            fetchServicer();
                        }
                    });
        } else {
            fetchServicer();
        }
    }

}
