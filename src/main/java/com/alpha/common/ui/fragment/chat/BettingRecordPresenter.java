/*
 * Fetches one page of betting records and hands it to a ChatListView. loadList builds a
 * LotteryRecordQuery and sends it through ApiClient on an IO thread, with the result delivered on
 * the main thread. A page that has a list reaches the view with its total. A null page, a null
 * list or an error reaches the view as a zero total with an empty list. Each subscription is kept
 * in a CompositeDisposable, so onDestroy can cancel requests still running before it drops the
 * view.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.LotteryRecordQuery;

import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.balance.request.BettingInfo;
import com.alpha.origin.entity.agent.BettingInfoResult;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BettingRecordPresenter extends DemoUrlHelper implements ChatListPresenter {
    private final Context context;
    /**
     * Not final because onDestroy clears it; the presenter must not be used after that.
     */
    private ChatListView view;
    private final CompositeDisposable disposables;

    public BettingRecordPresenter(Context context, ChatListView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadList(String type, String buyTime, String endTime, String lotteryId, int current, int size, boolean isHall) {
        getBettingRecordList(type, buyTime, endTime, lotteryId, current, size, isHall);
    }

    /**
     * buyTime is sent as the lower bound (GtBuyTime) and endTime as the upper bound (LtBuyTime) of
     * the purchase-time window; type becomes the status filter.
     */
    private void getBettingRecordList(String type, String buyTime, String endTime, String lotteryId, int current, int size, boolean isHall) {
        LotteryRecordQuery query = new LotteryRecordQuery();
        query.setStatus(type);
        query.setCurrent(current);
        query.setSize(size);
        query.setLtBuyTime(endTime);
        query.setGtBuyTime(buyTime);
        query.setLotteryId(lotteryId);
        // The base URL goes through toDemoUrl and guest headers are attached; observeOn keeps
        // every callback below on the UI thread, where the view is touched.
        ApiClient.getInstance().getService().queryBettingInfoList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingInfoResult>(context) {
                    @Override
                    public void onSuccess(BettingInfoResult page) {
                        // Both the page and its list must be non-null; otherwise dispatchEmpty
                        // still gives the view a showList call with a zero total.
                        if (page != null && page.getBettingInfoList() != null) {
                            dispatchList(page.getTotal(), page.getBettingInfoList(), isHall);
                        } else  {
                            dispatchEmpty(isHall);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // With no server message, the generic orderFailed string is shown; the
                        // list is then reset to empty either way.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.orderFailed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        dispatchEmpty(isHall);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering here is what lets onDestroy cancel this request.
                        disposables.add(d);
                    }
                });
    }

    private void dispatchList(int total, List<BettingInfo> list, boolean isHall) {
       view.showList(total, list, isHall);
    }
    /**
     * A new ArrayList is built on each call, so the view never receives the same empty list twice.
     */
    private void dispatchEmpty(boolean isHall) {
        view.showList(0, new ArrayList<>(), isHall);
    }


    @Override
    public void onDestroy() {
        // Disposal comes before clearing the view, so pending callbacks are cancelled before the
        // reference goes away.
        disposables.dispose();
        view = null;
    }

}
