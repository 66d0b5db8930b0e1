package com.alpha.common.ui.fragment.customerService;

import AppResources.StringRes;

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

import wallet.WalletRepository;
import wallet.WalletFactory;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class CustomerServicePresenterImpl extends DemoUrlHelper implements CustomerServicePresenter {
    private CustomerServiceView view;
    private final B7.b_2 disposables;
    private final WalletRepository repository;
    private final Context context;

    public CustomerServicePresenterImpl(Context context, @NonNull CustomerServiceView view) {
        this.context = context;
        this.view = view;
        disposables = new B7.b_2();
        repository = WalletFactory.create(this.context);
    }

    @SuppressLint("CheckResult")
    private void fetchService() {
        repository.clearService()
                .f(U7.a_2.d())
                .c(z7.b_2.c())
                .d(
                        () -> {
                            ignoreAction();
                        }, throwable -> {
                            ignoreError(throwable);
                        });
        ApiClient.getInstance().getService().queryQrcodesAndServicer(
                        toDemoUrl(context, context.getString(StringRes.service_url)), HeaderBuilder.buildHeadersWithZone(this.context))
                .R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<QrServiceEntity>(this.context) {
                    private static void ignoreCompletion() throws Throwable {
                    }

                    private static void ignoreCompletionError(Throwable e) throws Throwable {

                    }

                    @Override
                    public void onSuccess(QrServiceEntity itemObj) {
                        handleService(itemObj);
                        if (TextUtils.isEmpty(PrefKeys.stringPrefB.load(context))) {
                            return;
                        }
                        if (!PrefKeys.boolPrefT.load(context) && itemObj != null && itemObj.getServicer() != null) {
                            itemObj.setTime(System.currentTimeMillis());
                            itemObj.setLanguage(LocaleUtil.getAppLanguage(context));
                            repository.saveService(itemObj)
                                    .f(U7.a_2.d())
                                    .c(z7.b_2.c())
                                    .d(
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
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showToastMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(B7.d_2 disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    private static void ignoreAction() throws Throwable {
    }

    private static void ignoreError(Throwable e) throws Throwable {

    }

    private void handleService(QrServiceEntity entity) {
        if (entity != null && entity.getServicer() != null) {
            if (!TextUtils.isEmpty(entity.getServicer().getUrl()) && (entity.getServicer().getUrl().startsWith("http") || entity.getServicer().getUrl().startsWith("https"))) {
                view.loadUrl(entity.getServicer().getUrl());
            }
        } else {
            ToastUtils.showToast(StringRes.service_unavailable, context);
        }
    }

    @Override
    public void loadService() {
        if (TextUtils.isEmpty(PrefKeys.stringPrefB.load(context))) {
            fetchService();
        } else {
            // Use the cached entry while it is fresh and in the current language, otherwise refetch
            repository.getCachedService()
                    .g(U7.a_2.d())
                    .d(z7.b_2.c())
                    .a(new A7.v_2<QrServiceEntity>() {
                        @Override
                        public void a(B7.d_2 disposable) {
                            disposables.c(disposable);
                        }

                        @Override
                        public void onSuccess(QrServiceEntity dataObj) {
                            if (dataObj.getServicer() != null) {
                                if (dataObj.getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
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
                            fetchService();
                        }
                    });
        }
    }
}
