/*
 * Makes the two network calls behind the discount list: fetching a courtesy's conditions and
 * claiming one. Each builds a request, resolves the base URL through toDemoUrl, runs on the io
 * scheduler, delivers on the Android main thread and adds its subscription to one
 * CompositeDisposable. Results reach the DiscountView passed in; a successful claim reports
 * success and then refetches, so the list reloads after every claim.
 */
package com.alpha.common.ui.fragment.discount;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;
import app.base.PrefKeys;
import app.base.StringPref;
import app.balance.request.CourtesyCodeRequest;
import app.balance.request.CourtesyRequest;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.BettingSummary;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class DiscountModel extends DemoUrlHelper implements LifecycleCallbacks {

    /**
     * Decides whether a claim carries the captcha token; isYdTokenRequired exposes it so the view
     * can ask for a token first.
     */
    private boolean needsYdToken;
    private final Context context;
    private DiscountView view;
    /**
     * Collects the subscriptions of both calls as each one starts, through onSubscribed.
     */
    private final CompositeDisposable disposables;

    public DiscountModel(Context context, DiscountView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * type is set only when non-empty, so null and "" both leave it out; token is ignored unless
     * needsYdToken is true.
     */
    public void exchangeDiscount(String courtesyId, String conditionId, String type, String token) {
        CourtesyCodeRequest request = new CourtesyCodeRequest();
        request.setCourtesyId(courtesyId);
        request.setConditionId(conditionId);
        if (!TextUtils.isEmpty(type)) {
            request.setType(type);
        }
        if (needsYdToken) {
            request.setYdtoken(token);
        }
        ApiClient.getInstance()
                .getService()
                .getCourtesy(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.bodyHeaders(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingSummary>(false, context) {
                    @Override
                    public void onSuccess(BettingSummary result) {
                        // Success is reported before the refetch starts, so the success dialog
                        // shows while the list reloads.
                        view.onExchangeSuccess();
                        fetchDiscounts(courtesyId);
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Claim errors only toast, using a generic message when the server text is
                    // empty; the view is not told.
                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResource(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * The user id goes in only when a non-empty one is stored, so a logged-out fetch sends just
     * the courtesy id.
     */
    public void fetchDiscounts(String courtesyId) {
        CourtesyRequest request = new CourtesyRequest();
        request.setCourtesyId(courtesyId);
        StringPref userId = PrefKeys.userId;
        if (!TextUtils.isEmpty(userId.load(context))) {
            request.setUserId(userId.load(context));
        }
        ApiClient.getInstance()
                .getService()
                .getCourtesyDetail(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.defaultHeaders(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActivityCondition>>(context) {
                    @Override
                    public void onSuccess(List<ActivityCondition> result) {
                        // Null or empty results toast "no data" and only end the view's refresh, so
                        // the view keeps its old list.
                        if (result != null && result.size() > 0) {
                            view.showDiscounts(result);
                        } else {
                            ToastUtils.showResource(R.string.no_data, context);
                            view.onDiscountsNotLoaded();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResource(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        // Failure, like an empty result, reaches the view only here, which ends
                        // its refresh; onFinish does nothing.
                        view.onDiscountsNotLoaded();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    public boolean isYdTokenRequired() {
        return needsYdToken;
    }
}
