/*
 * Keeps lottery countdown views in step with the server through ApiClient requests. loadData
 * fetches the lottery list for the type given to setType and hands it to the BettingListView
 * callback. bindCountdown fetches the latest draw record for one lottery and restarts its
 * countdown, polling again while that record shows no time left. renderLayout scans a container
 * for countdowns at zero and, if there are any, refetches the list to restart every cached
 * countdown. The countdown cache, the per-lottery retry counts and the enabled flag are shared by
 * these paths, and onDestroy clears them, cancels both subscription sets and drops the callback.
 */
package app.betting.countdown;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import cn.iwgang.countdownview.CountdownView;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.LotteryCountItem;
import app.balance.request.LotteryTypeHolder;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.network.ApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.ToastUtils;

public class LotteryPresenter extends DemoUrlHelper implements BettingPresenter {

    private final Context context;

    /**
     * Per-lottery budget shared by network retries in retryCountdownOnError and by re-polls in
     * startCountdownRetry, since both increment the same retryCounts entry.
     */
    private final int maxRetries = 5;

    /**
     * Holds the delay last computed by either per-lottery path; it is recomputed before each use.
     */
    private int retryDelay = 0;

    private final int retryLimit = 3;

    /**
     * Shared by every fetchLotteryList request and reset only on success, so failures across
     * separate refreshes add up toward retryLimit.
     */
    private int errorCount = 0;

    private int errorDelay = 0;

    /**
     * Holds the loadData subscriptions; countdown work goes into refreshDisposables instead, so
     * clearing that set at the start of renderLayout leaves list loading running.
     */
    private final CompositeDisposable disposables;

    private final CompositeDisposable refreshDisposables;

    /**
     * Keyed by lottery id, the same id stored in each view's B5 tag.
     */
    private final Map<String, CountdownView> countdownViews;

    private final Map<String, Integer> retryCounts;

    private BettingListView callback;

    private String lotteryType;

    /**
     * Starts true and is toggled by setUserVisible; when false, renderLayout and bindCountdown
     * make no requests.
     */
    private boolean enabled;

    public LotteryPresenter(Context context, BettingListView callback) {
        this.context = context;
        this.callback = callback;
        disposables = new CompositeDisposable();
        retryCounts = new HashMap<>();

        refreshDisposables = new CompositeDisposable();
        countdownViews = new HashMap<>();
        enabled = true;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 重试策略
    /**
     * 仅 IO 异常时重试，最多 3 次，延迟逐次递增
     */
    private ObservableSource retryOnError(Throwable throwable) throws Throwable {
        // The delays grow with errorCount: 1 gives 2000 ms, 2 gives 3000 ms and 3 gives 4000 ms.
        // Once errorCount reaches 3, or the error is not an IOException, the error is returned and
        // retryWhen ends the request with it. Errors that are not IOExceptions never increment the
        // count.
        Logger.log(throwable.toString());
        if (!(throwable instanceof IOException) || errorCount >= retryLimit) {
            return Observable.error(throwable);
        }
        errorCount++;
        errorDelay = 1000 + 1000 * errorCount;
        return Observable.just(1).delay(errorDelay, TimeUnit.MILLISECONDS);
    }

    private ObservableSource applyRetry(Observable<Throwable> errorObservable) throws Throwable {
        // For retryWhen, each upstream error becomes either one delayed item, which resubscribes
        // the request, or an error, which ends it.
        return errorObservable.flatMap(throwable -> retryOnError(throwable));
    }

    private ObservableSource retryCountdownOnError(String lotteryId, Throwable throwable) throws Throwable {
        // Same scheme per lottery: the count is created at 0, and up to 5 retries wait 2000 to
        // 6000 ms. Because startCountdownRetry uses the same count, two earlier re-polls leave
        // only three network retries.
        Logger.log(throwable.toString());

        if (!(throwable instanceof IOException)) {
            return Observable.error(throwable);
        }
        if (retryCounts.get(lotteryId) == null) {
            retryCounts.put(lotteryId, 0);
        }

        if (retryCounts.get(lotteryId) < maxRetries) {
            retryCounts.put(lotteryId, (retryCounts.get(lotteryId) + 1));
            retryDelay = 1000 + 1000 * retryCounts.get(lotteryId);
            return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
        }

        return Observable.error(throwable);
    }

    private ObservableSource applyCountdownRetry(String lotteryId, Observable<Throwable> errorObservable) throws Throwable {
        return errorObservable.flatMap(throwable -> retryCountdownOnError(lotteryId, throwable));
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 收集倒计时已归零的控件
    private static void collectCountdownViews(LinearLayout root, ObservableEmitter<Map<String, CountdownView>> emitter) throws Throwable {
        // Walks a fixed nesting of root, LinearLayout row, LinearLayout column, CardView,
        // LinearLayout body and LinearLayout info, skipping any child of another type at each
        // level. A view counts only if it is a CountdownView at index 2 of the info layout, shows
        // hour, minute and second all 0, and has a non-empty string in tag B5. The map is keyed by
        // that tag, so a duplicate id keeps the last view found. The map is emitted even when
        // empty, so onViewsCollected always gets a result.
        final Map<String, CountdownView> map = new HashMap<>();
        if (root.getChildCount() > 0) {
            for (int i = 0; i < root.getChildCount(); i++) {
                View rowView;
                if (root.getChildAt(i) instanceof LinearLayout) {
                    rowView = root.getChildAt(i);
                } else {
                    continue;
                }
                LinearLayout rowLayout = (LinearLayout) rowView;
                if (rowLayout.getChildCount() > 0) {
                    for (int j = 0; j < rowLayout.getChildCount(); j++) {
                        View columnView;
                        if (rowLayout.getChildAt(j) instanceof LinearLayout) {
                            columnView = rowLayout.getChildAt(j);
                        } else {
                            continue;
                        }
                        LinearLayout columnLayout = (LinearLayout) columnView;
                        if (columnLayout.getChildCount() > 0) {
                            for (int k = 0; k < columnLayout.getChildCount(); k++) {
                                View cardView;
                                if (columnLayout.getChildAt(k) instanceof CardView) {
                                    cardView = columnLayout.getChildAt(k);
                                } else {
                                    continue;
                                }
                                CardView card = (CardView) cardView;
                                if (card.getChildCount() > 0) {
                                    for (int l = 0; l < card.getChildCount(); l++) {
                                        View bodyView;
                                        if (card.getChildAt(l) instanceof LinearLayout) {
                                            bodyView = card.getChildAt(l);
                                        } else {
                                            continue;
                                        }
                                        LinearLayout bodyLayout = (LinearLayout) bodyView;
                                        if (bodyLayout.getChildCount() > 0) {
                                            for (int m = 0; m < bodyLayout.getChildCount(); m++) {
                                                View infoView;
                                                if (bodyLayout.getChildAt(m) instanceof LinearLayout) {
                                                    infoView = bodyLayout.getChildAt(m);
                                                } else {
                                                    continue;
                                                }
                                                LinearLayout infoLayout = (LinearLayout) infoView;
                                                if (infoLayout.getChildCount() > 2) {
                                                    View countdownView;
                                                    if (infoLayout.getChildAt(2) instanceof CountdownView) {
                                                        countdownView = infoLayout.getChildAt(2);
                                                    } else {
                                                        continue;
                                                    }
                                                    CountdownView countdown = (CountdownView) countdownView;
                                                    if (countdown.getHour() == 0
                                                            && countdown.getMinute() == 0
                                                            && countdown.getSecond() == 0) {
                                                        if (!TextUtils.isEmpty((String) countdown.getTag(R.id.B5))) {
                                                            map.put((String) countdown.getTag(R.id.B5), countdown);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        emitter.onNext(map);
        emitter.onComplete();
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 倒计时结束
    private void onViewsCollected(Map<String, CountdownView> map) throws Throwable {
        // One zeroed countdown or many trigger a single list request; a null or empty map does
        // nothing.
        if (null != map && map.size() > 0) {
            fetchLotteryList();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 获取彩种列表
    private void fetchLotteryList() {
        // Only the first lottery type's list is used. Each lottery with a cached view restarts
        // with nextPrizeTime minus sysDate, for example 150,000 and 90,000 give 60,000 ms;
        // lotteries without a cached view are skipped. IO errors retry through applyRetry, and the
        // subscription goes into refreshDisposables so the next renderLayout or onDestroy cancels
        // it.
        LotteryTypeHolder request = new LotteryTypeHolder();
        request.setLotteryType(lotteryType);
        ApiClient
                .getInstance()
                .getService()
                .queryLotteryList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context),request)
                .retryWhen(errorObservable -> applyRetry(errorObservable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(context, false, false) {
            @Override
            public void onSuccess(LotteryTypeWrapper model) {
                // Success resets the shared count, so the next list request again gets the full
                // three retries.
                errorCount = 0;
                if (null != model
                        && null != model.getLotteryTypeList()
                        && model.getLotteryTypeList().size() > 0
                        && null != model.getLotteryTypeList().get(0)
                        && null != model.getLotteryTypeList().get(0).getLotteryList()
                        && model.getLotteryTypeList().get(0).getLotteryList().size() > 0) {
                    List<LotteryInfo> list = model.getLotteryTypeList().get(0).getLotteryList();
                    for (LotteryInfo lottery: list) {
                        if (countdownViews.get(lottery.getLotteryId()) != null) {
                            countdownViews.get(lottery.getLotteryId()).start(lottery.getNextPrizeTime() - lottery.getSysDate());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorMessage(String message) {

            }

            @Override
            public void onSubscribed(Disposable d) {
                refreshDisposables.add(d);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 获取彩种最近一期开奖
    private void startCountdownRetry(String lotteryId, CountdownView countdownView) {
        // Used when a record showed no time left. It increments the same per-lottery count and
        // schedules fetchCountdownRecord on the main thread after 2000 to 6000 ms. Once the count
        // reaches 5 nothing is scheduled, and the view stays as it is until bindCountdown resets
        // the count. The timer sits in refreshDisposables, so renderLayout cancels it.
        if (retryCounts.get(lotteryId) == null) {
            retryCounts.put(lotteryId, 0);
        }

        if (retryCounts.get(lotteryId) < maxRetries) {
            retryCounts.put(lotteryId, (retryCounts.get(lotteryId) + 1));
            retryDelay = 1000 + 1000 * retryCounts.get(lotteryId);
            refreshDisposables.add(Observable.timer(retryDelay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> fetchCountdownRecord(lotteryId, countdownView)));
        }
    }

    private void fetchCountdownRecord(String lotteryId, CountdownView countdownView) {
        // Asks for one record (num 1) for the lottery; IO failures retry through
        // applyCountdownRetry and use the same per-lottery budget.
        LotteryCountItem request = new LotteryCountItem();
        request.setLotteryId(lotteryId);
        request.setNum(1);
        ApiClient.getInstance().getService().queryLotteryRecordList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context),request)
                .retryWhen(errorObservable -> applyCountdownRetry(lotteryId, errorObservable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordList>(context, false, false) {

                    @Override
                    public void onSuccess(BetRecordList bannerInfo) {
                        if (null != bannerInfo && null != bannerInfo.getRecordList() && bannerInfo.getRecordList().size() > 0) {
                            // Equal endTime and sysDate means zero time left, so the lottery is
                            // polled again instead of starting a countdown at 0. Otherwise the
                            // countdown starts with the difference, for example 1,000,120,000
                            // minus 1,000,060,000 gives 60,000 ms, and the count returns to 0 so
                            // the next run gets the full budget. An empty record list does nothing
                            // and schedules no retry.
                            if (bannerInfo.getRecordList().get(0).getEndTime() == bannerInfo.getRecordList().get(0).getSysDate()) {
                                startCountdownRetry(lotteryId, countdownView);
                            } else {
                                if (null != countdownView) {
                                    countdownView.start(bannerInfo.getRecordList().get(0).getEndTime() - bannerInfo.getRecordList().get(0).getSysDate());
                                }
                                if (retryCounts.get(lotteryId) != null) {
                                    retryCounts.put(lotteryId, 0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        refreshDisposables.add(d);
                    }

                });
    }

    @Override
    public void setType(String type) {
        lotteryType = type;
    }

    @Override
    public void bindCountdown(boolean visible, String lotteryId, CountdownView countdownView) {
        // The count is reset even when no request is made, so every new binding starts with the
        // full budget of 5.
        retryCounts.put(lotteryId, 0);
        if (enabled && visible) {
            fetchCountdownRecord(lotteryId, countdownView);
        }
    }

    @Override
    public void setUserVisible(boolean visible) {
        this.enabled = visible;
    }

    @Override
    public void renderLayout(LinearLayout root) {
        // A null root or a disabled presenter returns before clearing refreshDisposables, so
        // earlier countdown work keeps running.
        if (null == root || !enabled) {
            return;
        }
        // Clearing cancels retry timers, record requests and list refreshes started since the last
        // scan. CompositeDisposable.clear leaves the set usable, unlike dispose, so the new scan
        // can still be added.
        refreshDisposables.clear();
        // 获取里面带有倒计时的相关控件
        refreshDisposables.add(Observable
                .<Map<String, CountdownView>>create(emitter -> collectCountdownViews(root, emitter))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> onViewsCollected(map)));
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadData() {
        // Unlike fetchLotteryList, this request has no retryWhen and uses the default BaseObserver
        // constructor; its subscription goes into disposables, which renderLayout does not clear.
        LotteryTypeHolder request = new LotteryTypeHolder();
        request.setLotteryType(lotteryType);
        ApiClient
                .getInstance()
                .getService()
                .queryLotteryList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context),request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(context) {

                    @Override
                    public void onSuccess(LotteryTypeWrapper lotteryListInfo) {
                        // stopRefreshing runs before the response is checked, so any success ends
                        // the refresh indicator. Only the first type's lottery list is passed to
                        // showLotteries, and it is passed as received.
                        callback.stopRefreshing();
                        if (null != lotteryListInfo
                                && null != lotteryListInfo.getLotteryTypeList()
                                && lotteryListInfo.getLotteryTypeList().size() > 0) {

                            // 更新彩种列表
                            callback.showLotteries(lotteryListInfo.getLotteryTypeList().get(0).getLotteryList());
                        }
                    }

                    @Override
                    public void onDisposed() {
                        // The callback is checked here because onDestroy sets it to null.
                        if (null != callback) {
                            callback.stopRefreshing();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        callback.stopRefreshing();
                        // An empty message falls back to string t7.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.t7, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                });
    }

    @Override
    public void cacheCountdown(String lotteryId, CountdownView countdownView) {
        // A later view cached under the same id replaces the earlier one, so refreshes restart
        // only the most recent view.
        countdownViews.put(lotteryId, countdownView);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        // Drops the cached views and retry counts and cancels both subscription sets before
        // releasing the callback. The sets are cleared rather than disposed, so they stay usable.
        retryCounts.clear();
        countdownViews.clear();
        disposables.clear();
        refreshDisposables.clear();
        callback = null;
    }
}
