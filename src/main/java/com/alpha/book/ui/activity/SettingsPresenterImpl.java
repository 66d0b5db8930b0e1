package com.alpha.book.ui.activity;

import B7.b_2;
import B7.d_2;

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

/**
 * Fetches system config, stores the tab flags, then asks the navigator to move on once the request
 * ends.
 */
public class SettingsPresenterImpl extends DemoUrlHelper implements SettingsPresenter {

    protected final Context context;
    private Navigator navigator;
    protected b_2 loader;

    public SettingsPresenterImpl(Context context, Navigator navigator) {
        this.context = context;
        this.loader = new b_2();
        this.navigator = navigator;
    }

    private void applyTabSettings(List<SystemConfigEntity> data) {
        // A null or empty list leaves the stored flags as they were.
        if (data == null || data.size() <= 0) {
            return;
        }
        for (SystemConfigEntity entry : data) {
            switch (entry.getKey()) {
                case "SHARE_TAB":
                    // Only the string "1" turns a tab on; any other value, null included, stores
                    // false.
                    boolean shareTab = "1".equals(entry.getValue());
                    PrefKeys.shareTabEnabled.store(shareTab, context);
                    break;
                case "CHAT_TAB":
                    boolean chatTab = "1".equals(entry.getValue());
                    PrefKeys.chatTabEnabled.store(chatTab, context);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadSettings() {
        ApiClient.getInstance().getService()
                .querySystemConfig(toDemoUrl(context, context.getString(R.string.SYSTEM_CONFIG_URI_PUB)), HeaderBuilder.buildHeadersWithZone(context))
                .R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<List<SystemConfigEntity>>(context, false, false) {
                    @Override
                    public void onSuccess(List<SystemConfigEntity> data) {
                        applyTabSettings(data);
                    }

                    @Override
                    public void onFinish() {
                        // Clearing navigator makes navigation happen at most once even if onFinish
                        // runs again; clear() on the loader then drops the tracked subscription.
                        if (navigator != null) {
                            navigator.navigateToMain();
                            navigator = null;
                            loader.d();
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showMessage(R.string.tip_network_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(d_2 disposable) {
                        // Tracks the request so that the loader's d() call in onFinish can cancel
                        // it.
                        loader.c(disposable);
                    }
                });
    }
}
