/*
 * Presenter for the promotion list screen. loadPlatformConfig fetches system config entries and,
 * still on the IO thread through doOnNext, stores the international plat-type value. Only after
 * that does it tell the view on the main thread. loadPromotions sends a paged query that carries
 * the platType last given to setPlatType. The result goes to the view as a total and a list, and a
 * null page or an error becomes total 0 with an empty list. Requests are tracked in a
 * CompositeDisposable that onDestroy clears.
 */
package com.alpha.common.ui.activity.promotion;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.balance.request.PlatformQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResult;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.HomeCourtesyItem;
import com.alpha.origin.entity.homepage.HomeCourtesyPage;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠活动列表页的Presenter实现类，负责从远程接口获取平台配置、
 * 加载促销列表数据，并将结果通过 {@link PromotionListView} 回调给UI层。
 */
public class PromotionListPresenterImpl extends DemoUrlHelper implements PromotionListPresenter {

    private final Context context;
    /**
     * Set to null in onDestroy after the disposables are cleared.
     */
    private PromotionListView view;
    private final CompositeDisposable disposables;
    /** 平台类型标识，用于区分不同平台的促销数据 */
    private String platType = "";

    /**
     * Stores references only. No request is made here.
     */
    public PromotionListPresenterImpl(Context context, @NonNull PromotionListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void loadPlatformConfig() {
        BettingApiService apiService = ApiClient.getInstance().getService();
        // The call has no body. handlePlatformConfig sits before observeOn, so it runs on the IO
        // thread before onSuccess runs on the main thread.
        apiService.discountInternational(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext(this::handlePlatformConfig)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemConfigEntity>>(context,false,true) { //平台配置
                    @Override
                    public void onSuccess(List<SystemConfigEntity> entities) {
                        // The entity list is ignored here. By this point handlePlatformConfig has
                        // already stored any matching value, and the view is notified whatever the
                        // list holds.
                        view.onConfigLoaded();
                    }
                    @Override
                    public void onFinish() { }
                    // Config failures are silent. No toast is shown and onConfigLoaded is not
                    // called.
                    @Override
                    public void onErrorMessage(String errorMsg) { }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) { disposables.add(d); }
                });
    }

    /**
     * 处理平台配置响应，将国际平台类型配置项存储到偏好设置中
     * @param baseResponse 平台配置列表的响应结果
     */
    private void handlePlatformConfig(ApiResult<List<SystemConfigEntity>> baseResponse) throws Throwable {
        // A null response or null data stores nothing and leaves the preference unchanged.
        if (baseResponse != null && baseResponse.getData() != null) {
            List<SystemConfigEntity> dataList = baseResponse.getData();
            if (dataList != null && dataList.size() > 0) {
                for (SystemConfigEntity entity : dataList) {
                    // An exact, case-sensitive key match. If two entries match, the second store
                    // overwrites the first, so the last match wins.
                    if ("ImgResourcePlatTypeInternational".equals(entity.getKey())) {
                        // 存储国际平台类型配置到偏好设置
                        PrefKeys.internationalPlatType.store(entity.getValue(), context);
                    }
                }
            }
        }
    }

    /**
     * 将促销数据分发到UI层展示
     * @param total         总条数
     * @param activityList  促销活动列表
     * @param isRefresh     是否为下拉刷新
     */
    private void showPromotions(int total, List<HomeCourtesyItem> activityList, boolean isRefresh) {
        // Forwards the page to the view, including a possibly null list from the response.
        view.showPromotions(total, activityList, isRefresh);
    }

    /**
     * 当加载失败时，通知UI层展示空数据
     * @param isRefresh 是否为下拉刷新
     */
    private void showEmptyPromotions(boolean isRefresh) {
        // Sends total 0 and a new empty list with the caller's isRefresh flag.
        view.showPromotions(0, new ArrayList<>(), isRefresh);
    }

    @Override
    public void onPause() { }
    @Override
    public void setPlatType(String platType) {
        // Read by the next loadPromotions call. Until this is called, the query sends "".
        this.platType = platType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void onResume() { }
    @Override
    public void onStart() { }
    @Override
    public void onStop() { }

    @Override
    public void loadPromotions(int current, int pageSize, boolean isRefresh) {
        // Builds the paged query. frontType is always "android", and current and size are passed
        // through unchecked.
        PlatformQuery platformQuery = new PlatformQuery();
        platformQuery.setFrontType("android");
        platformQuery.setCurrent(current);
        platformQuery.setSize(pageSize);
        platformQuery.setPlatType(platType);

        BettingApiService apiService = ApiClient.getInstance().getService();
        apiService.queryDiscountActivityList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), platformQuery)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeCourtesyPage>(context) {
                    @Override
                    public void onSuccess(HomeCourtesyPage data) {
                        // A null page is treated like a failure and sent to the view as empty.
                        if (data != null) {
                            showPromotions(data.getTotal(), data.getList(), isRefresh);
                        } else {
                            showEmptyPromotions(isRefresh);
                        }
                    }
                    @Override
                    public void onFinish() {
                    }
                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // After the toast, the view still receives an empty page with the same
                        // isRefresh flag.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                        showEmptyPromotions(isRefresh);
                    }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
