/*
 * Loads four pieces of account data (detail, payment summary, bank list and balance), each with
 * one request through the shared ApiClient service, and passes each result to an AccountCallback.
 * Every request is built from the base URL resource passed through toDemoUrl, runs on the io
 * scheduler and is observed on the main thread. A failure only shows a toast, using the server
 * text when there is some and the generic request_failed string otherwise; no callback fires on
 * error. All subscriptions go into one CompositeDisposable, which onDestroy disposes.
 */
package app.wallet;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountDetail;
import app.model.PaymentSummary;

public class AccountPresenter extends DemoUrlHelper implements AccountContract {
    private AccountCallback listener;
    private final CompositeDisposable disposables;
    private final Context context;

    /**
     * Listener is required non-null; onDestroy clears it.
     */
    public AccountPresenter(Context context, @NonNull AccountCallback listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // dispose() cancels in-flight requests and, unlike clear(), leaves the composite disposed.
        // Any request started after this is cancelled as soon as its Disposable is added in
        // onSubscribed.
        disposables.dispose();
        listener = null;
    }


    @Override
    public void onResume() {

    }

    /**
     * The bank list and both flag strings are not sent to the server. The callback closure keeps
     * them and hands them back beside the balance, so the caller receives one combined result in
     * onUserInfoLoaded.
     */
    @Override
    public void loadUserInfo(final List<BankAccount> infos, final String isWechat, final String isAlipay) {
        // The headers include the value read from PrefKeys.currency, passed to
        // buildHeadersWithCurrency as stored.
        ApiClient.getInstance().getService().queryBalance(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithCurrency(context, PrefKeys.currency.read(context)))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountBalance>(context, false, false) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the Disposable here ties the request to onDestroy, which
                        // cancels it.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AccountBalance data) {
                        // A null balance, or a presenter that has been destroyed, drops the result
                        // silently; the list and flags captured from the call pass through
                        // unchanged.
                        if (listener != null && data != null) {
                            listener.onUserInfoLoaded(data, infos, isWechat, isAlipay);
                        }
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        // TextUtils.isEmpty treats null and empty text alike, so both fall back to
                        // the request_failed resource.
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                    }
                });
    }

    @Override
    public void loadPaymentSummary() {
        // Requests the payment summary with guest headers, the same header set that loadBankList
        // and loadDetail use.
        ApiClient.getInstance().getService().queryUserYebInfo(
                toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentSummary>(context) {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PaymentSummary summary) {
                        // The summary is forwarded as delivered.
                        listener.onSummaryLoaded(summary);
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                    }
                });
    }

    @Override
    public void loadBankList() {
        // The bank list request uses guest headers; its response also carries the isWechat and
        // isAlipay strings that are forwarded with the list.
        ApiClient.getInstance().getService().queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PaymentConfig infos) {
                        // There are three outcomes. A non-empty list is passed as is. A null or
                        // empty list inside a non-null config is replaced by a new empty
                        // ArrayList, so the callback receives a list rather than null. A null
                        // config produces no callback at all. For example, a config with an empty
                        // list yields onBankListLoaded(empty list, isWechat, isAlipay).
                        if (infos != null && infos.getLotUserBankList() != null
                                && infos.getLotUserBankList().size() > 0) {
                            listener.onBankListLoaded(infos.getLotUserBankList(), infos.getIsWechat(), infos.getIsAlipay());
                        } else if(infos != null) {
                            listener.onBankListLoaded(new ArrayList<BankAccount>(), infos.getIsWechat(), infos.getIsAlipay());
                        }
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                    }
                });
    }

    @Override
    public void loadDetail() {
        // Requests the account detail; the result goes straight to onDetailLoaded without further
        // shaping.
        ApiClient.getInstance().getService().queryUserYebInterest(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountDetail>(context) {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AccountDetail detail) {
                        listener.onDetailLoaded(detail);
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                    }
                });
    }
}
