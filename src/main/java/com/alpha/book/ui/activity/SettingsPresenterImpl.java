/*
 * Fetches the system configuration list, stores the tab switches it contains in preferences, then
 * tells its Navigator to move on. loadSettings runs the request on the io scheduler and delivers
 * results on the main thread. The subscription is kept in loader, and when the request finishes
 * the navigator is called a single time before loader is cleared. Error messages are shown as
 * toasts.
 */
package com.alpha.book.ui.activity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import com.alpha.book.R;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;

import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class SettingsPresenterImpl extends DemoUrlHelper implements SettingsPresenter {

    /**
     * Used for string resources, preferences and toasts; SplashActivity passes the application
     * context.
     */
    protected final Context context;
    /**
     * Set to null after the first navigation, so a later onFinish cannot navigate again.
     */
    private Navigator navigator;
    /**
     * Holds the request subscription; clearing it after navigation disposes it.
     */
    protected CompositeDisposable loader;

    public SettingsPresenterImpl(Context context, Navigator navigator) {
        this.context = context;
        this.loader = new CompositeDisposable();
        this.navigator = navigator;
    }

    /**
     * Stores SHARE_TAB and CHAT_TAB as booleans: exactly "1" means enabled, and any other value,
     * including null, means disabled. Other keys are ignored, and a null or empty list leaves the
     * stored preferences unchanged.
     */
    private void applyTabSettings(List<SystemConfigEntity> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        for (SystemConfigEntity entry : data) {
            switch (entry.getKey()) {
                case "SHARE_TAB":
                    boolean shareTab = "1".equals(entry.getValue());
                    PrefKeys.shareTabEnabled.set(shareTab, context);
                    break;
                case "CHAT_TAB":
                    boolean chatTab = "1".equals(entry.getValue());
                    PrefKeys.chatTabEnabled.set(chatTab, context);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadSettings() {
        // The base URL is passed through toDemoUrl from DemoUrlHelper, and the request headers are
        // built with the zone.
        ApiClient.getInstance().getService()
                .querySystemConfig(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemConfigEntity>>(context, false, false) {
                    @Override
                    public void onSuccess(List<SystemConfigEntity> data) {
                        applyTabSettings(data);
                    }

                    @Override
                    public void onFinish() {
                        if (navigator != null) {
                            navigator.navigateToMain();
                            navigator = null;
                            // Clearing the composite disposes the finished request's subscription.
                            loader.clear();
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A blank message falls back to the generic network error string;
                        // otherwise the server's text is shown.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showMessage(R.string.tip_network_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        loader.add(disposable);
                    }
                });
    }
}
