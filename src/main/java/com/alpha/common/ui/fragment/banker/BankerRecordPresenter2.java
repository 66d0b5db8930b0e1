/*
 * Fetches one page of banker profit records over the network and hands the result to the
 * fragment's listener. onBetConfirm packs the range, ids and paging into a request object, runs
 * the call on an IO thread and observes it on the main thread. Every success or error reported
 * through the observer ends in onListLoaded. A non-empty page with a non-zero total is passed
 * through; an empty page or an error yields a count of 0 and an empty list. Subscriptions are
 * collected so onDestroy can cancel them all at once.
 */
package com.alpha.common.ui.fragment.banker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.banker.BankerRecordPage;
import com.alpha.origin.network.ApiClient;

import app.balance.request.RoomPeriodPage;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BankerRecordPresenter2 extends DemoUrlHelper implements BetConfirmListener {
    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Set to null by onDestroy, after which no callback should be delivered.
     */
    private RoomListListener view;

    public BankerRecordPresenter2( Context context, RoomListListener view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    private void deliverRecords(int total, List<BankerRecordPage.BankerProfitRecord> records, boolean append) {
        view.onListLoaded(total, records, append);
    }

    private void deliverEmpty(boolean append) {
        view.onListLoaded(0, new ArrayList<>(), append);
    }

    @Override
    public void onBetConfirm(String startTime, String endTime, String lotteryId, String roomId, int pageIndex, int pageSize, boolean isMore) {
        RoomPeriodPage params = new RoomPeriodPage();
        params.setRoomId(roomId);
        params.setLotteryId(lotteryId);
        params.setBeginTime(startTime);
        params.setEndTime(endTime);
        params.setSize(pageSize);
        // The fragment's page numbers start at 1 and go straight into the request unchanged.
        params.setCurrent(pageIndex);
        ApiClient.getInstance().getService().queryBankerProfitRecord(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context),params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankerRecordPage>(context) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BankerRecordPage profitRecord) {
                // A page is delivered only if it exists, has rows and reports a non-zero total;
                // anything else counts as empty.
                if (profitRecord != null && profitRecord.getRecords().size() > 0 && profitRecord.getTotal() != 0) {
                    deliverRecords(profitRecord.getTotal(), profitRecord.getRecords(), isMore);
                } else {
                    deliverEmpty(isMore);
                }
            }

            @Override
            public void onErrorMessage(String error) {
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(R.string.request_failed, context);
                } else {
                    ToastUtils.showToastMessage(error, context);
                }
                // Also delivers an empty page after an error, so the fragment clears its
                // refreshing and loadingMore flags and stops the spinner.
                deliverEmpty(isMore);
            }

            @Override
            public void onSubscribed(final Disposable apiError) {
                // Each call's Disposable is kept so onDestroy can cancel calls still running.
                disposables.add(apiError);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels every collected call; per RxJava, disposed observers receive no further
        // callbacks.
        disposables.dispose();
        view = null;
    }
}
