/*
 * Fetches pages of betting records and a bet summary from the server and hands the results to a
 * BettingListView. loadBettingList forwards to fetchBettingList, which maps the filters into a
 * LotteryRecordQuery, runs the call on the IO scheduler and returns on the main thread. Every
 * outcome of a list request, including errors and missing data, ends in showBettingList, so the
 * view can clear its loading state. loadSummary reports only successes to the view. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package app.lottery.betting;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.LotteryRecordQuery;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.chat.LotteryBetRecord;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.balance.request.BettingInfo;
import com.alpha.origin.entity.agent.BettingInfoResult;

public class BettingListPresenterImpl
    extends DemoUrlHelper
    implements BettingListPresenter {

    // -------------------- 订阅生命周期管理 --------------------
    private final CompositeDisposable disposables;
    private final Context context;

    /**
     * Set to null in onDestroy; callbacks reach it only while their subscriptions are still live.
     */
    private BettingListView view;

    public BettingListPresenterImpl(Context context, BettingListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }


    private void deliverBettingList(int total,
                                    List<BettingInfo> bettingInfoList,
                                    boolean fromMore) {

        view.showBettingList(total, bettingInfoList, fromMore);
    }

    private void deliverEmptyList(boolean fromMore) {

        // Delivers a total of 0 with an empty list: a first-page load then shows the view's empty
        // layout, while an appended page keeps its rows and ends paging.
        view.showBettingList(0, new ArrayList<BettingInfo>(), fromMore);
    }

    private void fetchBettingList(String type,String startTime,String endTime, String recored,
                                    int pageIndex, int pageSize,
                                    boolean fromMore) {

        LotteryRecordQuery lotteryRecordQuery = new LotteryRecordQuery();
        // The bet type is sent as the status field, endTime goes into setLtBuyTime and startTime
        // into setGtBuyTime; null filters are set unchanged.
        lotteryRecordQuery.setStatus(type);
        lotteryRecordQuery.setCurrent(pageIndex);
        lotteryRecordQuery.setSize(pageSize);
        lotteryRecordQuery.setLtBuyTime(endTime);
        lotteryRecordQuery.setGtBuyTime(startTime);
        lotteryRecordQuery.setLotteryId(recored);

        ApiClient.getInstance()
            .getService()
            .queryBettingInfoList(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), lotteryRecordQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BettingInfoResult>(context) {
                @Override
                public void onSuccess(BettingInfoResult bettingRecordPage) {

                    // A null page or a null list both become an empty result, so this path never
                    // hands null to the view.
                    if (bettingRecordPage != null && bettingRecordPage.getBettingInfoList() != null) {
                        deliverBettingList(bettingRecordPage.getTotal(), bettingRecordPage.getBettingInfoList(), fromMore);
                    } else {
                        deliverEmptyList(fromMore);
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorMessage(String errorMessage) {

                    if (TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.showToast(R.string.defaultErrorMessage, context);
                    } else {
                        ToastUtils.showToast(errorMessage, context);
                    }

                    // The empty list is delivered after the toast so the view still clears its
                    // refresh and load-more flags.
                    deliverEmptyList(fromMore);
                }

                @Override
                public void onSubscribed(Disposable d) {

                    // Once disposables has been disposed, RxJava disposes any newly added
                    // Disposable at once, so a request started after onDestroy is cancelled as it
                    // subscribes.
                    disposables.add(d);
                }
            });
    }

    @Override
    public void onDestroy() {
        // Cancels the list and summary calls still in flight, so none of their callbacks run after
        // this point.
        disposables.dispose();
        // detection leak
        view = null;
    }

    @Override
    public void loadBettingList(String type,String startTime,String endTime, String recored,
                                int pageIndex, int pageSize,
                                boolean fromMore) {

        fetchBettingList(type,startTime,endTime, recored, pageIndex, pageSize, fromMore);
    }

    @Override
    public void loadSummary() {



        ApiClient.getInstance()
            .getService()
            .getTodayBetWin(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<LotteryBetRecord>(context) {
                @Override
                public void onSuccess(LotteryBetRecord summaryInfo) {
                view.showSummaryInfo(summaryInfo);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorMessage(String errorMessage) {

                    // Summary errors only show a toast; the view is not told, so earlier amounts
                    // and the share visibility stay as they were.
                    if (TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.showToast(R.string.defaultErrorMessage, context);
                    } else {
                        ToastUtils.showToast(errorMessage, context);
                    }
                }

                @Override
                public void onSubscribed(Disposable d) {

                    disposables.add(d);
                }
            });

    }
}
