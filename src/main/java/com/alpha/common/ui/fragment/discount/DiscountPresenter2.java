/*
 * Fetches one page of courtesy items from the remote API and passes the result to a
 * DiscountCalculateListener. loadDiscounts builds a CourtesyPageRequest, subscribes on the IO
 * scheduler and observes on the Android main thread, so the listener is called on the main thread.
 * If the response has a list, its total and sums are passed on. If the body is null, the list is
 * null or an error message arrives, the presenter shows a toast and passes an empty list with zero
 * totals. Each subscription's Disposable is collected in a CompositeDisposable.
 */
package com.alpha.common.ui.fragment.discount;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;
import app.balance.request.CourtesyPageRequest;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.personal.CourtesySummary;
import com.alpha.origin.entity.personal.CourtesyItem;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.base.PrefKeys;

public class DiscountPresenter2 extends DemoUrlHelper implements LifecycleCallbacks {
    private final Context context;
    private DiscountCalculateListener view;
    /**
     * Collects the Disposable handed to onSubscribed for each request that loadDiscounts starts.
     */
    private final CompositeDisposable disposables;

    public DiscountPresenter2(Context context, @NonNull DiscountCalculateListener view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * page and count go into the request; shouldResetPosition is not sent and is passed unchanged
     * to the listener on every delivery.
     */
    public void loadDiscounts(int page, int count, boolean shouldResetPosition) {
        CourtesyPageRequest request = new CourtesyPageRequest();
        request.setCurrent(page);
        request.setSize(count);
        // A user id is set only when the stored preference is non-empty; otherwise the request is
        // sent without one.
        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(context))) {
            request.setUserId(PrefKeys.userIdPref.load(context));
        }
        // The endpoint URL is base_url passed through toDemoUrl, and the headers are built with
        // zone information by HeaderBuilder.
        ApiClient.getInstance().getService()
                .getActivityCourtesy(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourtesySummary>(context) {
                    @Override
                    public void onSuccess(CourtesySummary data) {
                        // A null body and a null list are treated the same way: a toast about the
                        // empty list, then an empty delivery.
                        if (null == data || data.getCourtesyList() == null) {
                            ToastUtils.showToastRes(R.string.courtesy_list_empty, context);
                            deliverEmpty(shouldResetPosition);
                        } else {
                            deliverDiscounts(data.getTotal(), data.getCourtesyList(),
                                    data.getUserTotalPrize(), data.getUserTotalBetting(), data.getTotalRecharge(),
                                    shouldResetPosition);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty or null error message falls back to the generic request_failed
                        // string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                        deliverEmpty(shouldResetPosition);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        DiscountPresenter2.this.disposables.add(disposable);
                    }
                });
    }


    private void deliverDiscounts(int total, List<CourtesyItem> courtesies,
                                  double totalPrize, double totalBetting, double totalRecharge,
                                  boolean shouldResetPosition) {
        view.onDiscountCalculated(total, courtesies, totalPrize, totalBetting, totalRecharge,
                shouldResetPosition);
    }

    /**
     * Sends total 0, a new empty list and zero sums, so DiscountFragment2 ends up with no pages
     * and no tabs.
     */
    private void deliverEmpty(boolean shouldResetPosition) {
        view.onDiscountCalculated(0, new ArrayList<>(),
                0.0, 0.0, 0, shouldResetPosition);
    }

}
