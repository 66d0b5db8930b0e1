package com.alpha.common.ui.fragment.discount;

import B7.b_2;
import B7.d_2;

import res.StringRes;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model2.ApiResult;
import app.util.HeaderBuilder;

import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;

import android.content.Context;

import java.util.List;

/**
 * Loads system config and stores the image resource platform type before notifying the callback.
 */
public class DiscountPresenter extends DemoUrlHelper implements DiscountTaskContract {

    protected final Context context;
    private final DataLoadCallback callback;
    private final b_2 disposables;

    public DiscountPresenter(Context context, DataLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        disposables = new b_2();
    }

    @Override
    public void loadConfig() {
        // handleImageResponse runs in the operator chain before the result reaches the observer.
        // The preference is therefore stored before onDataLoaded fires.
        ApiClient.getInstance()
                .getService()
                .discountInternational(toDemoUrl(context, context.getString(StringRes.base_url)), HeaderBuilder.defaultHeaders(context))
                .R(U7.a_2.d())
                .o(apiResult -> handleImageResponse(apiResult))
                .G(z7.b_2.c())
                .c(new BaseObserver<List<SystemConfigEntity>>(context, false, true) {
                    @Override
                    public void onSuccess(List<SystemConfigEntity> result) {
                        // Only success notifies. Errors are swallowed, so a failed load never
                        // calls the callback.
                        callback.onDataLoaded();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {

                    }

                    @Override
                    public void onSubscribed(d_2 d) {
                        disposables.c(d);
                    }
                });
    }

    // Stores the image resource platform type found in the config list.
    private void handleImageResponse(ApiResult apiResult) throws Throwable {
        // Null data or an empty list leaves the stored preference unchanged.
        if (apiResult != null && apiResult.getData() != null) {
            List<SystemConfigEntity> results = (List<SystemConfigEntity>) apiResult.getData();
            if (results != null && results.size() > 0) {
                for (SystemConfigEntity entity : results) {
                    // Every matching key is stored in turn, so with duplicates the last one wins.
                    if ("ImgResourcePlatTypeInternational".equals(entity.getKey())) {
                        PrefKeys.imgResourcePlatType.store(entity.getValue(), context);
                    }
                }
            }
        }
    }
}
