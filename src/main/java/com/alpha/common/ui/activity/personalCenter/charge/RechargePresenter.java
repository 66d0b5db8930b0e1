/*
 * Handles the recharge page's server work and hands results to a ChargeView: unbinding a wallet,
 * reading a currency rate, creating a recharge order, running an Alipay payment, opening the
 * customer-service link and loading wallet info with retries. Network calls run on the IO
 * scheduler and report on the main thread. Every subscription it keeps goes into one
 * CompositeDisposable, which onDestroy clears before dropping the view. The customer-service entry
 * is cached through a WalletRepository: showLoading reads the cache and either opens the cached
 * link or calls fetchServicer, which queries the server, opens the result through openServicer and
 * saves it for signed-in non-guest users.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import com.alipay.sdk.app.PayTask;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.charge.PayResult;
import com.alpha.origin.entity.homepage.WalletResult;
import com.alpha.origin.entity.homepage.OrderStepItem;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.network.ApiClient;

import app.helper.BrowserLauncher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.balance.request.ChargeRequest;
import app.balance.request.RechargeRequest;
import app.balance.request.SmsVerifyRequest;

import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import app.qrs.WalletFactory;
import app.qrs.WalletRepository;

/**
 * 充值页面Presenter，处理充值业务逻辑
 */
public class RechargePresenter extends DemoUrlHelper implements RechargeView {
    private final Context context;
    /**
     * Not final because onDestroy sets it to null after clearing disposables.
     */
    private ChargeView view;
    /**
     * Collects network, payment and retry subscriptions; the cache clear and save in fetchServicer
     * are not added, so onDestroy does not cancel them.
     */
    private final CompositeDisposable disposables;
    /**
     * Cache for the customer-service entry, built by WalletFactory from the context.
     */
    private final WalletRepository dataStore;
    /**
     * Counts showResult's wallet-info failures; as a field, the count carries across its delayed
     * retry calls.
     */
    private int retryCount = 0;
    private final int maxRetries = 3;

    public RechargePresenter(Context context,@NonNull ChargeView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.dataStore = WalletFactory.create(context);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    /**
     * Sends an unbind-wallet request for channelId; a reply with code 0 tells the view to show its
     * empty state and toasts the server message.
     */
    @Override
    public void showError(String channelId) {
        SmsVerifyRequest smsVerifyRequest = new SmsVerifyRequest();
        smsVerifyRequest.setChannelId(channelId);
        ApiClient.getInstance().getService()
                .unbindWallet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context),smsVerifyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalletResult>(context, false,true) {

                    @Override
                    public void onSuccess(WalletResult result) {
                        if (result.getCode() == 0) {
                            view.showEmpty();
                            ToastUtils.showToast(result.getMsg(), context);
                        }
                        // This toasts only on a non-zero code with message text, so on a code-0
                        // reply the message is shown once, by the branch above.
                        if (result.getCode() != 0 && !TextUtils.isEmpty(result.getMsg())) {
                            ToastUtils.showToast(result.getMsg(), context);
                        }
                    }


                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String code) {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(code, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                });
    }

    /**
     * Fetches a currency-exchange record only when a currency is saved in preferences. The request
     * header uses the currency argument, not the saved value, and the body is an empty
     * ChargeRequest.
     */
    @Override
    public void showMessage(String currency) {
        String savedCurrency = PrefKeys.currency.load(context);
        if (!TextUtils.isEmpty(savedCurrency)) {
            ChargeRequest authenticationRequest = new ChargeRequest();
            ApiClient.getInstance().getService()
                    .queryCurrencyExchangeInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZoneCurrency(context,currency), authenticationRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CurrencyRate>(context,false,true) {
                        @Override
                        public void onSuccess(CurrencyRate currencySign) {
                            // Replies without an scur value are dropped silently, so the view only
                            // sees records that carry one.
                            if (currencySign != null && !TextUtils.isEmpty(currencySign.getScur())) {

                                view.showRecord(currencySign);
                            }
                        }


                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onErrorMessage(String code) {
                            if (TextUtils.isEmpty(code)) {
                                ToastUtils.showToast(R.string.request_failed, context);
                            } else {
                                ToastUtils.showToast(code, context);
                            }
                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }
                    });
        }
    }

    /**
     * Builds and submits a recharge order, then passes the reply to view.showPayment with the
     * original rechargeType, amount, gatherId and accountName. Which arguments go into the request
     * depends on rechargeType, and the amount is formatted by MoneyFormatter in both branches.
     */
    @Override
    public void showOrder(double amount, final String rechargeType, final String gatherId, final String accountName, final String openBank, final String accountNo, final String accountType, String currency,String token) {
        RechargeRequest rechargeRequest = new RechargeRequest();
        // For type "01" the request carries openBank as the company account id and, when
        // non-empty, accountType as the recharge user name; gatherId and accountNo are not sent.
        if ("01".equals(rechargeType)) {
            rechargeRequest.setTotalFee(MoneyFormatter.formatAmount(amount));
            rechargeRequest.setRechargeType(rechargeType);
            rechargeRequest.setCompanyAccountId(openBank);
            if (!TextUtils.isEmpty(accountType)) {
                rechargeRequest.setRechargeUsername(accountType);
            }

        } else {
            // Every other type sends gatherId as the channel id and accountNo as the bank code,
            // and ignores openBank and accountType.
            rechargeRequest.setTotalFee(MoneyFormatter.formatAmount(amount));
            rechargeRequest.setRechargeType(rechargeType);
            rechargeRequest.setChannelId(gatherId);
            rechargeRequest.setBankCode(accountNo);
        }
        // An empty or null token is left unset instead of being sent.
        if(!TextUtils.isEmpty(token)){
            rechargeRequest.setToken(token);
        }

        // This observer uses the two-argument BaseObserver constructor, unlike the other requests
        // here.
        ApiClient.getInstance().getService()
                .recharge(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersWithCurrency(context,currency), rechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderStepItem>(false,context) {

                    @Override
                    public void onSuccess(OrderStepItem orderStepItem) {
                        // The reply is forwarded without a null check, so the view receives
                        // whatever BaseObserver passes to onSuccess.
                        view.showPayment(rechargeType, orderStepItem, amount, gatherId, accountName);

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String code) {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(code, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    /**
     * Runs the Alipay payment for orderInfo and, on result status 9000, tells the view to hide its
     * loading state; every other status is ignored here. The Activity parameter shadows the
     * context field and is the one PayTask is built with.
     */
    @Override
    public void openPage(Activity context, String orderInfo) {
        // payV2 blocks until the payment flow returns, so it runs on the computation scheduler and
        // only the result handling comes back to the main thread.
        Disposable subscribe = Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
            emitter.onComplete();
        })
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();

            // 9000 代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                view.hideLoading();
            }
        });
        // Adding the subscription lets onDestroy dispose it, which stops the result handler from
        // reaching the nulled view.
        disposables.add(subscribe);
    }

    /**
     * Opens the customer-service link, reusing a cached entry when the user is signed in and the
     * entry is fresh; signed-out users always go to the server.
     */
    @Override
    public void showLoading() {
        String userName = PrefKeys.userName.load(context);
        if (!TextUtils.isEmpty(userName)) {
            dataStore.getCachedServicer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<QrServiceEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(QrServiceEntity qrServiceEntity) {
                            // A cached entry is reused only if it has a servicer, was saved under
                            // the current app language and is at most 10000 ms old; otherwise
                            // fetchServicer runs.
                            if (qrServiceEntity.getServicer() != null) {
                                String currentLanguage = LocaleUtil.getAppLanguage(context);
                                boolean match = qrServiceEntity.getLanguage().equals(currentLanguage);
                                if (match) {
                                    // For example, an entry saved at time T is opened from cache
                                    // up to T + 10000 ms, while a call at T + 12000 ms fetches it
                                    // again.
                                    if (System.currentTimeMillis() > qrServiceEntity.getTime() + 10000) {
                                        fetchServicer();
                                    } else {
                                        openServicer(qrServiceEntity);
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
                            // A failed cache read falls back to the server instead of showing an
                            // error.
                            fetchServicer();
                        }
                    });

        } else {
            fetchServicer();
        }

    }

    /**
     * Clears the cached entry and queries the server for the customer-service entry, opening it as
     * soon as it arrives. CheckResult is suppressed because the Disposables of the cache clear and
     * cache save are not kept, and their errors are swallowed.
     */
    @SuppressLint("CheckResult")
    private void fetchServicer() {
        dataStore.clearCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                });
        ApiClient.getInstance().getService()
                .queryQrcodesAndServicer(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QrServiceEntity>(context) {
                    @Override
                    public void onSuccess(QrServiceEntity qrServiceEntity) {
                        // The link is opened before any caching, and openServicer also handles a
                        // null reply by showing a toast.
                        openServicer(qrServiceEntity);
                        String userName = PrefKeys.userName.load(context);
                        if (!TextUtils.isEmpty(userName)) {
                            boolean guestFlag = PrefKeys.guestFlag.load(context);
                            // Only signed-in non-guest users get the reply cached, stamped with
                            // the current time and app language, the two fields showLoading checks
                            // before reuse.
                            if (!guestFlag) {
                                if (qrServiceEntity != null && qrServiceEntity.getServicer() != null) {
                                    qrServiceEntity.setTime(System.currentTimeMillis());
                                    qrServiceEntity.setLanguage(LocaleUtil.getAppLanguage(context));
                                    dataStore.saveServicer(qrServiceEntity)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                            }, throwable -> {
                                            });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String code) {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(code, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Opens the servicer URL in the browser when it starts with "http". A null entry or servicer
     * shows an unavailable toast, while a present servicer with an empty or non-http URL does
     * nothing.
     */
    private void openServicer(QrServiceEntity qrServiceEntity) {
        if (qrServiceEntity != null && qrServiceEntity.getServicer() != null) {
            if (!TextUtils.isEmpty(qrServiceEntity.getServicer().getUrl())) {
                if (qrServiceEntity.getServicer().getUrl().startsWith("http") || qrServiceEntity.getServicer().getUrl().startsWith("https")) {
                    BrowserLauncher.open(context, qrServiceEntity.getServicer().getUrl());
                }
            }

        } else {
            ToastUtils.showToast(R.string.servicer_unavailable, context);
        }
    }

    /**
     * Loads wallet info for channelId and passes a non-null result to view.showAgent. Each failure
     * shows a toast and retries after 1000, 2000 and 3000 ms as retryCount climbs to maxRetries 3;
     * the next failure resets the counter to 0 and toasts the raw code.
     */
    @Override
    public void showResult(final String channelId) {
        SmsVerifyRequest smsVerifyRequest = new SmsVerifyRequest();
        smsVerifyRequest.setChannelId(channelId);
        ApiClient.getInstance().getService()
                .getWalletInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context),smsVerifyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalletInfo>(context,false,true) {

                    @Override
                    public void onSuccess(WalletInfo bindResultM) {
                        if (bindResultM != null) {
                            view.showAgent(bindResultM);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String code) {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(context.getString(R.string.wallet_info_failed), context);
                        }
                        if (retryCount < maxRetries) {
                            retryCount++;
                            // Each retry timer is tracked so onDestroy cancels a retry that has
                            // not fired yet.
                            disposables.add(Observable.just(1)
                                    .delay(retryCount * 1000L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(t -> showResult(channelId)));
                        } else {
                            // The reset gives a later showResult call three retries again.
                            retryCount = 0;
                            ToastUtils.showToast(code, context);
                        }
                    }


                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
