/*
 * Builds a LotteryRecordQuery from the fragment's arguments and sends it through ApiClient on an
 * IO thread. It hands the response back to the listener on the main thread. A null body, a null
 * list or an error message is reported as an empty list with a total of 0. Each subscription is
 * kept in compositeDisposable until onDestroy disposes them and clears the listener.
 */
package com.alpha.common.ui.fragment.banker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import resources.R;

import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.base.BaseObserver;

import app.base.DemoUrlHelper;

import app.balance.request.BettingInfo;
import com.alpha.origin.entity.agent.BettingInfoResult;

import app.balance.request.LotteryRecordQuery;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BankerRecordPresenter extends DemoUrlHelper implements BankerRecordLoader {
    /**
     * Collects each request's subscription, added in onSubscribed, so onDestroy can dispose all of
     * them at once.
     */
    private final CompositeDisposable compositeDisposable;
    private final Context context;
    /**
     * This field is not final because onDestroy sets it to null.
     */
    private BankerRecordListener view;

    public BankerRecordPresenter(Context context, BankerRecordListener view) {
        this.context = context;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    private void showRecords(int total, List<BettingInfo> records, boolean isLoadMore) {
        view.onRecordsLoaded(total, records, isLoadMore);
    }

    private void showEmpty(boolean isLoadMore) {
        // A total of 0 makes the fragment mark the last page and show its no-data toast.
        view.onRecordsLoaded(0, new ArrayList<>(), isLoadMore);
    }

    private void fetchRecords(String keyword, String beginTime, String endTime, String targetId, String bankerId, int page, int pageSize, final boolean isLoadMore) {
        LotteryRecordQuery request = new LotteryRecordQuery();
        // keyword goes into status, endTime into LtBuyTime and beginTime into GtBuyTime; page and
        // pageSize become current and size.
        request.setStatus(keyword);
        request.setCurrent(page);
        request.setSize(pageSize);
        request.setLtBuyTime(endTime);
        request.setGtBuyTime(beginTime);
        request.setLotteryId(targetId);
        request.setRoomId(bankerId);

        // The URL comes from toDemoUrl, inherited from DemoUrlHelper, applied to the base_url
        // string, and the request uses guest headers.
        ApiClient.getInstance().getService()
                .queryBettingInfoList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingInfoResult>(context) {
                    @Override
                    public void onSuccess(BettingInfoResult response) {
                        // A missing body or a null list is handled the same as an empty page.
                        if (response != null && response.getBettingInfoList() != null) {
                            showRecords(response.getTotal(), response.getBettingInfoList(), isLoadMore);
                        } else {
                            showEmpty(isLoadMore);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // The server message is shown when there is one, otherwise a generic error
                        // string; either way the listener still gets an empty result so the
                        // fragment clears its loading flags.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showMessage(R.string.request_error_message, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        showEmpty(isLoadMore);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    @Override
    public void loadRecords(String keyword, String beginTime, String endTime, String targetId, String bankerId, int page, int pageSize, boolean isRefresh) {
        // The last flag is passed through unchanged and reaches the listener as isLoadMore.
        fetchRecords(keyword, beginTime, endTime, targetId, bankerId, page, pageSize, isRefresh);
    }

    @Override
    public void onDestroy() {
        // After dispose, the composite also disposes any subscription added later, so a request
        // that starts after this point is cancelled at once.
        compositeDisposable.dispose();
        view = null;
    }
}
