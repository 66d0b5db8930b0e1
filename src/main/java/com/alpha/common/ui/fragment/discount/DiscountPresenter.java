/*
 * Loads the platform config list and stores one entry from it in preferences before telling the
 * caller. On the io thread, doOnNext scans the raw ApiResult and saves the value whose key is
 * ImgResourcePlatTypeInternational. The response then moves to the main thread, where success
 * calls DataLoadCallback.onDataLoaded. Errors are dropped without a toast or a callback, so the
 * caller hears only of success.
 */
package com.alpha.common.ui.fragment.discount;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResult;
import app.util.HeaderBuilder;

import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;

import android.content.Context;

import java.util.List;

public class DiscountPresenter extends DemoUrlHelper implements DiscountTaskContract {

    protected final Context context;
    private final DataLoadCallback callback;
    private final CompositeDisposable disposables;

    public DiscountPresenter(Context context, DataLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        disposables = new CompositeDisposable();
    }

    /**
     * The store runs in doOnNext before observeOn, so the preference is written on the io thread
     * and already saved when onDataLoaded runs.
     */
    @Override
    public void loadPlatformConfig() {
        ApiClient.getInstance()
                .getService()
                .discountInternational(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.defaultHeaders(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext(apiResult -> handleImageResponse(apiResult))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemConfigEntity>>(context, false, true) {
                    @Override
                    public void onSuccess(List<SystemConfigEntity> result) {
                        callback.onDataLoaded();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    // Stores the image resource platform type found in the config list.
    private void handleImageResponse(ApiResult apiResult) throws Throwable {
        // Null data or an empty list leaves the stored value as it was.
        if (apiResult != null && apiResult.getData() != null) {
            List<SystemConfigEntity> results = (List<SystemConfigEntity>) apiResult.getData();
            if (results != null && results.size() > 0) {
                // If the key appears more than once, the last match wins, since each one
                // overwrites the preference.
                for (SystemConfigEntity entity : results) {
                    if ("ImgResourcePlatTypeInternational".equals(entity.getKey())) {
                        PrefKeys.imgResourcePlatType.store(entity.getValue(), context);
                    }
                }
            }
        }
    }
}
