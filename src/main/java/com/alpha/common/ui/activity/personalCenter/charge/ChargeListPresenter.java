/*
 * Loads the recharge page's pay types, a wallet's details and the signed-in user's profile from
 * the server, and hands each result to a ChargeListView. Every request subscribes on the IO
 * scheduler and delivers on the Android main thread, so view callbacks and toasts run on the UI
 * thread. Wallet and pay-type requests, along with the wallet retry timers, are tracked in
 * channelDisposables, while profile requests are tracked in userDisposables. onCreate starts the
 * first pay-type load, and onDestroy disposes both groups and drops the view, which ends the
 * presenter's work.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.PayTopType;
import com.alpha.origin.entity.homepage.UserProfile;
import com.alpha.origin.network.ApiClient;

import app.event.BalanceEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.GiftInfo;

import org.greenrobot.eventbus.EventBus;

import app.balance.request.SmsVerifyRequest;

import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

/**
 * 充值列表页面Presenter，处理充值列表逻辑
 */
public class ChargeListPresenter extends DemoUrlHelper implements ChargeListContract {
    private final Context context;
    /**
     * Not final because onDestroy sets it to null after disposing the requests whose callbacks
     * would reach it.
     */
    private ChargeListView view;
    /**
     * Holds wallet-info and pay-type subscriptions plus the delayed retry timers, so onDestroy
     * cancels pending retries along with the requests.
     */
    private final CompositeDisposable channelDisposables;
    /**
     * Holds only profile requests, kept apart so refreshUserInfo can cancel an earlier profile
     * request without touching channel or wallet work.
     */
    private final CompositeDisposable userDisposables;
    /**
     * Counts failed wallet-info attempts since the last reset and is shared by every loadAgentInfo
     * call; it is separate from the retryCount2 argument, which is only forwarded to the view.
     */
    private int retryCount = 0;
    private final int maxRetries = 3;

    public ChargeListPresenter(Context context,@NonNull ChargeListView view) {
        this.context = context;
        this.view = view;
        channelDisposables = new CompositeDisposable();
        userDisposables = new CompositeDisposable();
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
    public void onStop() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first load asks for all channels in the currency saved in preferences.
        loadChargeList(true, PrefKeys.currency.load(context));
    }

    @Override
    public void onDestroy() {
        channelDisposables.clear();
        userDisposables.clear();
        view = null;
    }

    /**
     * Fetches wallet info for channelId and, on a non-null reply, passes it to the view along with
     * chargeType and retryCount2, both unchanged. Failures are retried by re-calling this method
     * after a delay, bounded by retryCount and maxRetries.
     */
    @Override
    public void loadAgentInfo(final int chargeType, final int retryCount2, final String channelId) {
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
                            view.showAgentInfo(chargeType, retryCount2, bindResultM, channelId);

                        }
                    }


                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String code) {
                        // A null code skips the contains check and reaches the empty-message branch;
                        // errors containing "实名" (real-name) are shown directly and never retried.
                        if (code != null && code.contains("实名") ) {
                            ToastUtils.showToast(code, context);
                        } else {
                            if (TextUtils.isEmpty(code)) {
                                ToastUtils.showToast(R.string.request_failed, context);
                            } else {
                                ToastUtils.showToast(context.getString(R.string.wallet_info_failed), context);
                            }
                            // The delay grows with the counter: with maxRetries 3, failures one to
                            // three wait 1000, 2000 and 3000 ms before loadAgentInfo runs again,
                            // and the fourth consecutive failure takes the else branch.
                            if (ChargeListPresenter.this.retryCount < maxRetries) {
                                ChargeListPresenter.this.retryCount++;
                                // The timer goes into channelDisposables so onDestroy cancels a
                                // retry that has not fired yet.
                                channelDisposables.add(Observable.just(1)
                                        .delay(ChargeListPresenter.this.retryCount * 1000L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(t -> loadAgentInfo(chargeType, retryCount2, channelId)));
                            } else {
                                // Resetting to zero gives a later loadAgentInfo call three fresh
                                // retries; the raw code is toasted on top of the message already
                                // shown above.
                                ChargeListPresenter.this.retryCount = 0;
                                ToastUtils.showToast(code, context);
                            }
                        }
                    }


                    @Override
                    public void onSubscribed(Disposable d) {
                        // Tracking the request lets onDestroy dispose it before it can reach the
                        // nulled view.
                        channelDisposables.add(d);
                    }
                });
    }

    /**
     * For a signed-in user, pulls balance and profile data, mirrors changed fields into
     * preferences, broadcasts the balance and gift count on EventBus, then shows the profile. Does
     * nothing when no user name is stored.
     */
    @Override
    public void refreshUserInfo() {

        // Disposing any earlier profile request first means only the latest request can deliver a
        // result.
        userDisposables.clear();
        final String userName = PrefKeys.userName.load(context);
        if (!TextUtils.isEmpty(userName)) {
            ApiClient.getInstance().getService()
                    .getBalanceAndSign(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserProfile>(context,false,true) {

                        @Override
                        public void onSuccess(UserProfile userInfo) {
                            if (userInfo != null) {
                                // Each text field is written only when the reply has a non-empty
                                // value that differs from the stored one, so empty server values
                                // never erase saved data.
                                if (!TextUtils.isEmpty(userInfo.getRealName())) {
                                    if (!userInfo.getRealName().equals(PrefKeys.realName.load(context))) {
                                        PrefKeys.realName.store(userInfo.getRealName(), context);
                                    }
                                }
                                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                                    if (!userInfo.getPhone().equals(PrefKeys.phone.load(context))) {
                                        PrefKeys.phone.store(userInfo.getPhone(), context);
                                    }
                                }
                                if (!TextUtils.isEmpty(userInfo.getNickName())) {
                                    if (!userInfo.getNickName().equals(PrefKeys.nickName.load(context))) {
                                        PrefKeys.nickName.store(userInfo.getNickName(), context);
                                        // The chat profile is refreshed only when the nickname
                                        // changes, and it reads the nickname back from preferences
                                        // after the store, so it carries the new value.
                                        RongConnectionManager.getInstance().setUserInfo(context,PrefKeys.userId.load(context),PrefKeys.nickName.load(context),PrefKeys.avatar.load(context));
                                        RongConnectionManager.getInstance().updateCurrentUserInfo(context);
                                    }
                                }
                                if (!TextUtils.isEmpty(userInfo.getUserLevelIcon())) {
                                    if (!userInfo.getUserLevelIcon().equals(PrefKeys.userLevelIcon.load(context))) {
                                        PrefKeys.userLevelIcon.store(userInfo.getUserLevelIcon(), context);
                                    }
                                }
                                if (!TextUtils.isEmpty(userInfo.getLevelId())) {
                                    if (!userInfo.getLevelId().equals(PrefKeys.levelId.load(context))) {
                                        PrefKeys.levelId.store(userInfo.getLevelId(), context);
                                    }
                                }
                                // Both flags are rewritten on every reply; only the exact string
                                // "1" gives true, so a missing or different value stores false.
                                PrefKeys.yebFlag.store("1".equals(userInfo.getYebFlag()), context);
                                PrefKeys.jiebeiFlag.store("1".equals(userInfo.getJiebeiFlag()), context);
                                // The balance is formatted once for preferences and again for the
                                // event, so both carry the same MoneyFormatter output.
                                PrefKeys.balance.store(MoneyFormatter.formatBalance(userInfo.getBalance()), context);
                                // Subscribers to BalanceEvent and GiftInfo receive the new balance
                                // and unclaimed gift count before the view is updated.
                                BalanceEvent balanceEvent = new BalanceEvent();
                                balanceEvent.setBalance(MoneyFormatter.formatBalance(userInfo.getBalance()));
                                EventBus.getDefault().post(balanceEvent);
                                GiftInfo giftInfo=new GiftInfo();
                                giftInfo.setAvailableGiftCount(userInfo.getUngetTotal());
                                EventBus.getDefault().post(giftInfo);

                                view.showUserInfo(userInfo);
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
                            userDisposables.add(d);
                        }
                    });
        }
    }

    /**
     * Requests the pay types usable in the given currency. showAllChannels does no filtering here;
     * it is only passed as BaseObserver's third constructor argument, the slot the other requests
     * fill with true.
     */
    @Override
    public void loadChargeList(boolean showAllChannels,String currency) {
        ApiClient.getInstance().getService()
                .getUsablePayTypes(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersWithCurrency(context,currency))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PayTopType>>(context,false,showAllChannels) {

                    @Override
                    public void onSuccess(List<PayTopType> payTopType) {
                        // A null or empty list shows a notice and still sends an empty list, so
                        // the view always gets showChargeList after a successful reply.
                        if (payTopType != null && payTopType.size() > 0) {
                            pushChargeList(payTopType);
                        } else {
                            ToastUtils.showToast(R.string.no_pay_types, context);
                            pushEmptyChargeList();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String code) {
                        // Only an empty error code raises a toast here; either way the view is
                        // then handed an empty list, the same call it gets for a reply with no pay
                        // types.
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } 
                        pushEmptyChargeList();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        channelDisposables.add(d);
                    }
                });
    }

    // 推送充值类型列表
    private void pushChargeList(List<PayTopType> payTopTypes) {
        view.showChargeList(payTopTypes);
    }

    // 推送空充值类型列表
    private void pushEmptyChargeList() {
        // Passes a fresh empty list rather than null, so the view never receives null.
        view.showChargeList(new ArrayList<>());
    }
}
