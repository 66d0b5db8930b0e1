/*
 * Resolves the page URL and hands it to the view through loadUrl. loadService checks
 * PrefKeys.stringPrefB: if it is empty it always fetches from the network. Otherwise it reads the
 * repository cache and uses the entry only when it has a servicer, matches the current app
 * language and is at most ten seconds old; in every other case it fetches. fetchService clears the
 * stored entry, queries the server, passes the result to handleService, and stores it again
 * stamped with time and language when stringPrefB is set and boolPrefT is false. All subscriptions
 * observe on the main thread, and the network and cache ones are collected in disposables.
 */
package com.alpha.common.ui.fragment.customerService;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.qrs.WalletRepository;
import app.qrs.WalletFactory;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class CustomerServicePresenterImpl extends DemoUrlHelper implements CustomerServicePresenter {
    private CustomerServiceView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final WalletRepository repository;
    private final Context context;

    public CustomerServicePresenterImpl(Context context, @NonNull CustomerServiceView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // One repository per presenter, shared by the clear, save and cached-read calls.
        repository = WalletFactory.create(this.context);
    }

    @SuppressLint("CheckResult")
    private void fetchService() {
        // The stored entry is cleared before every network query, and the outcome of the clear is
        // ignored.
        repository.clearService()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            ignoreAction();
                        }, throwable -> {
                            ignoreError(throwable);
                        });
        // The query address is the base_url string passed through toDemoUrl, sent with headers
        // built for the current zone.
        ApiClient.getInstance().getService().queryQrcodesAndServicer(
                        toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this.context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QrServiceEntity>(this.context) {
                    private static void ignoreCompletion() throws Throwable {
                    }

                    private static void ignoreCompletionError(Throwable e) throws Throwable {

                    }

                    @Override
                    public void onSuccess(QrServiceEntity itemObj) {
                        // The page is loaded before any caching check, so it appears even when
                        // nothing is saved.
                        handleService(itemObj);
                        // With no stringPrefB nothing is saved, matching loadService, which never
                        // reads the cache in that case.
                        if (TextUtils.isEmpty(PrefKeys.stringPrefB.get(context))) {
                            return;
                        }
                        if (!PrefKeys.boolPrefT.get(context) && itemObj != null && itemObj.getServicer() != null) {
                            // These stamps are what loadService compares against the clock and the
                            // current language.
                            itemObj.setTime(System.currentTimeMillis());
                            itemObj.setLanguage(LocaleUtil.getAppLanguage(context));
                            repository.saveService(itemObj)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(
                                            () -> {
                                                ignoreCompletion();
                                            }, throwable -> {
                                                ignoreCompletionError(throwable);
                                            });
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A blank server message falls back to the generic request_failed text.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToastMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registers the network subscription with the shared collection.
                        disposables.add(disposable);
                    }
                });
    }

    private static void ignoreAction() throws Throwable {
    }

    private static void ignoreError(Throwable e) throws Throwable {

    }

    private void handleService(QrServiceEntity entity) {
        if (entity != null && entity.getServicer() != null) {
            // A URL starting with "http" covers https too; an empty URL or another scheme loads
            // nothing and shows no toast.
            if (!TextUtils.isEmpty(entity.getServicer().getUrl()) && (entity.getServicer().getUrl().startsWith("http") || entity.getServicer().getUrl().startsWith("https"))) {
                view.loadUrl(entity.getServicer().getUrl());
            }
        } else {
            // Only a missing entity or servicer shows service_unavailable.
            ToastUtils.showToast(R.string.service_unavailable, context);
        }
    }

    @Override
    public void loadService() {
        if (TextUtils.isEmpty(PrefKeys.stringPrefB.get(context))) {
            fetchService();
        } else {
            // Use the cached entry while it is fresh and in the current language, otherwise refetch
            repository.getCachedService()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.SingleObserver<QrServiceEntity>() {
                        @Override
                        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(QrServiceEntity dataObj) {
                            // A cached entry without a servicer is treated like no cache.
                            if (dataObj.getServicer() != null) {
                                if (dataObj.getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
                                    // Fresh means at most 10,000 ms old, e.g. saved at 1,000,000
                                    // and read at 1,008,000 is used, while read at 1,012,000
                                    // triggers a fetch.
                                    if (System.currentTimeMillis() > dataObj.getTime() + 10000L) {
                                        fetchService();
                                    } else {
                                        handleService(dataObj);
                                    }
                                } else {
                                    fetchService();
                                }
                            } else {
                                fetchService();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure reading the cache falls back to the network.
                            fetchService();
                        }
                    });
        }
    }
}
