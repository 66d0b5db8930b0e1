/*
 * Fetches the system config list, writes the platform-type value into prefs on an io thread, then
 * notifies the listener on the main thread. Each subscription is added to a CompositeDisposable.
 * onDestroy disposes all of them, cancelling any request still in flight, and then drops the
 * listener.
 */
package com.alpha.common.ui.fragment.discount;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import app.model.ApiResult;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;
import app.base.PrefKeys;
import app.util.HeaderBuilder;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DiscountTaskChildPresenter extends DemoUrlHelper implements LifecycleCallbacks {

    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Not final because onDestroy sets it to null.
     */
    private DiscountActivityDataListener listener;

    public DiscountTaskChildPresenter(Context context, @NonNull DiscountActivityDataListener listener) {
        this.context = context;
        this.listener = listener;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops further callbacks, so onSuccess cannot reach the listener after it
        // is nulled.
        disposables.dispose();
        listener = null;
    }

    /**
     * Scans the entries for the ImgResourcePlatTypeInternational key and stores its value. If
     * several entries match, the last one wins; if none match, the stored preference is left
     * unchanged. It runs inside doOnNext, so the value is written before onSuccess fires.
     */
    private void handleConfigResponse(ApiResult response) throws Throwable {
        if (response != null) {
            if (response.getData() != null) {
                List data = (List) response.getData();
                if (data != null && data.size() > 0) {
                    for (Object obj : data) {
                        SystemConfigEntity innerEntity = (SystemConfigEntity) obj;
                        if ("ImgResourcePlatTypeInternational".equals(innerEntity.getKey())) {
                            PrefKeys.platTypeInternational.store(innerEntity.getValue(), context);
                        }
                    }
                }
            }
        }
    }

    public void loadPlatformConfig() {
        // The request is sent to the demo-adjusted base URL with zone headers. subscribeOn keeps
        // the network call and the pref write off the main thread, and observeOn moves onSuccess
        // onto the main thread, where the listener builds views.
        ApiClient.getInstance().getService().discountInternational(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> handleConfigResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemConfigEntity>>(context, false, true) {
                    @Override
                    public void onSuccess(List<SystemConfigEntity> data) {
                        listener.onDataLoaded();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String throwable) {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Each subscription is kept so that onDestroy can cancel it.
                        disposables.add(disposable);
                    }
                });
    }
}
