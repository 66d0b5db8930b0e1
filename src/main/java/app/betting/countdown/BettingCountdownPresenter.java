/*
 * Keeps lottery countdown timers in step with server times and records lotteries the user opens in
 * a local recently-played store. Callers cache a CountdownView per lottery id with cacheCountdown
 * and start it with bindCountdown, which fetches the latest record and starts the timer. It
 * retries on IO errors, and also when the period has just closed. renderLayout scans a view tree
 * for tagged timers that reached zero; if it finds any, it reloads the lottery list for the type
 * given to setType and restarts every cached timer the reply names. Requests, retry timers and the
 * scan share requestDisposables, which renderLayout and onDestroy clear, while showBettingItem's
 * insert uses its own container.
 */
package app.betting.countdown;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.LotteryCountItem;
import app.balance.request.LotteryTypeHolder;

import app.util.HeaderBuilder;
import app.util.Logger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends DemoUrlHelper for toDemoUrl, which turns the base_url string resource into the URL
 * passed to each request.
 */
public class BettingCountdownPresenter extends DemoUrlHelper implements BettingItemPresenter {
    private final Context context;
    /**
     * Holds only the insert started by showBettingItem, kept apart from requestDisposables so the
     * clear in renderLayout does not cancel it.
     */
    private final CompositeDisposable favoriteDisposables;
    private final RecentlyPlayedSource favoriteRepository;
    /**
     * Per-lottery cap shared by two paths, the IO-error retry and the closed-period retry, because
     * both read and bump the same countdownRetryCounts entry.
     */
    private final int maxCountdownRetries = 5;
    private CountdownCallback callback;
    /**
     * Holds list requests, record requests, their retry timers and the layout scan; clearing it
     * disposes whatever of these is still running.
     */
    private final CompositeDisposable requestDisposables;
    private boolean enabled;

    /**
     * Sent with every list query built in loadLotteryCountdowns; it stays null until setType is
     * called.
     */
    private String lotteryType;
    /** Map集合，用来存储view的信息 */
    private final Map<String, CountdownView> countdownViews;
    /** 倒计时请求的重试延迟（毫秒）*/
    private int retryDelayMillis = 0;
    /** 倒计时重试次数*/
    private final Map<String, Integer> countdownRetryCounts;

    /** 网络请求重试配置 */
    private final int maxNetworkRetries = 3; // 最多重试3次
    /**
     * One counter covers every list request; it is set back to 0 only in the list request's
     * onSuccess.
     */
    private int networkRetryCount = 0; // 当前重试次数
    private int lastRetryDelayMillis = 0; // 上次重试延迟时间

    public BettingCountdownPresenter(Context context, CountdownCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.favoriteDisposables = new CompositeDisposable();
        /** 倒计时重试次数*/
        this.countdownRetryCounts = new HashMap<>();
        this.requestDisposables = new CompositeDisposable();
        /** Map集合，用来存储view的信息 */
        this.countdownViews = new HashMap<>();
        this.enabled = true; // 默认启用
        this.favoriteRepository = DataSourceProvider.create(context);
    }

    /**
     * retryWhen calls this for each upstream error: a delayed item makes it resubscribe, an error
     * ends the chain. Only IOException is retried, with delay 1000 + 1000 * count, so the three
     * retries wait 2000, 3000 and 4000 ms and the fourth IO error reaches the observer; any other
     * error fails at once.
     */
    private ObservableSource retryOnIoError(Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        if (throwable instanceof IOException) {
            // 检查是否还有重试次数
            if (networkRetryCount < maxNetworkRetries) {
                // 增加重试次数
                networkRetryCount++;

                // 计算重试延迟时间
                lastRetryDelayMillis = 1000 + (1000 * (networkRetryCount));

                // 使用计算的延迟时间进行重试
                return Observable.just(1).delay(lastRetryDelayMillis, TimeUnit.MILLISECONDS);
            }
        }
        return Observable.error(throwable);
    }

    /**
     * flatMap gives each emitted error its own retry decision and delay.
     */
    private ObservableSource retryNetworkRequest(Observable<Throwable> errors) throws Throwable {
        return errors.flatMap(this::retryOnIoError);
    }

    /**
     * Same scheme counted per lottery id, up to maxCountdownRetries: retries for one id wait 2000,
     * 3000, 4000, 5000 and 6000 ms, then the sixth IO error propagates. retryDelayMillis only
     * holds the latest delay computed for any id.
     */
    private ObservableSource retryCountdownOnError(String id, Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        if (throwable instanceof IOException) {
            if (countdownRetryCounts.get(id) == null) {
                countdownRetryCounts.put(id, 0);
            }
            // 检查是否还有重试次数
            if (countdownRetryCounts.get(id) < maxCountdownRetries) {
                // 增加重试次数
                countdownRetryCounts.put(id, countdownRetryCounts.get(id) + 1);
                // 计算重试延迟时间
                retryDelayMillis = 1000 + (1000 * (countdownRetryCounts.get(id)));
                // 使用计算的延迟时间进行重试
                return Observable.just(1).delay(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
        }
        return Observable.error(throwable);
    }

    /**
     * Captures the lottery id so each error bumps that lottery's own counter.
     */
    private ObservableSource retryCountdownRequest(String lotteryId, Observable<Throwable> errors) throws Throwable {
        return errors.flatMap(throwable -> retryCountdownOnError(lotteryId, throwable));
    }

    /**
     * Walks a fixed nesting, LinearLayout, LinearLayout, LinearLayout, CardView, LinearLayout,
     * LinearLayout, and reads the child at index 2 of the last level as the timer; children of any
     * other type are skipped. It always emits exactly one map, possibly empty, then completes.
     */
    private static void collectExpiredCountdowns(LinearLayout linearLayout, ObservableEmitter<Map<String, CountdownView>> emitter) throws Throwable {
        final int viewId2 = R.id.lotteryIdTag;
        Map<String, CountdownView> countdownViewMap = new HashMap<>();
        if (linearLayout.getChildCount() > 0) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(i);
                    if (linearLayout1.getChildCount() > 0) {
                        for (int j = 0; j < linearLayout1.getChildCount(); j++) {
                            if (linearLayout1.getChildAt(j) instanceof LinearLayout) {
                                LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(j);
                                if (linearLayout2.getChildCount() > 0) {
                                    for (int k = 0; k < linearLayout2.getChildCount(); k++) {
                                        if (linearLayout2.getChildAt(k) instanceof CardView) {
                                            CardView cardView = (CardView) linearLayout2.getChildAt(k);
                                            if (cardView.getChildCount() > 0) {
                                                for (int l = 0; l < cardView.getChildCount(); l++) {
                                                    if (cardView.getChildAt(l) instanceof LinearLayout) {
                                                        LinearLayout linearLayout3 = (LinearLayout) cardView.getChildAt(l);
                                                        if (linearLayout3.getChildCount() > 0) {
                                                            for (int m = 0; m < linearLayout3.getChildCount(); m++) {
                                                                if (linearLayout3.getChildAt(m) instanceof LinearLayout) {
                                                                    LinearLayout linearLayout4 = (LinearLayout) linearLayout3.getChildAt(m);
                                                                    if (linearLayout4.getChildCount() > 2) {
                                                                        if (linearLayout4.getChildAt(2) instanceof CountdownView) {
                                                                            CountdownView countdownView = (CountdownView) linearLayout4.getChildAt(2);
                                                                            // A timer counts as expired when hour, minute and
                                                                            // second are all 0 and it carries a non-empty id
                                                                            // under lotteryIdTag; if two views share an id, the
                                                                            // later one wins.
                                                                            if (countdownView.getHour() == 0 && countdownView.getMinute() == 0 && countdownView.getSecond() == 0 && !TextUtils.isEmpty((String) countdownView.getTag(viewId2))) {
                                                                                countdownViewMap.put((String) countdownView.getTag(viewId2), countdownView);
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
                        }
                    }
                }
            }
        }
        emitter.onNext(countdownViewMap);
        emitter.onComplete();
    }

    /**
     * The map serves only as a trigger: a non-empty map causes one list reload, and the restart
     * then goes through countdownViews, not through the views in the map.
     */
    private void onCountdownsCollected(Map<String, CountdownView> countdownViewMap) throws Throwable {
        if (countdownViewMap != null && countdownViewMap.size() > 0) {
            loadLotteryCountdowns();
        }
    }

    /**
     * Example: with lotteryType "5", one list query for that type is made, retried on IO errors up
     * to three times.
     */
    private void loadLotteryCountdowns() {
        LotteryTypeHolder holder = new LotteryTypeHolder();
        holder.setLotteryType(lotteryType);
        ApiClient.getInstance().getService().queryLotteryList(toDemoUrl(this.context, this.context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(this.context), holder)
                .retryWhen(this::retryNetworkRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(this.context, false, false) {

                    @Override
                    public void onSuccess(LotteryTypeWrapper entity) {
                        // Lets the next failing list request get all three retries again, starting
                        // from the 2000 ms delay.
                        BettingCountdownPresenter.this.networkRetryCount = 0;
                        // Only the first type group of the reply is read; a null or empty reply at
                        // any level leaves every timer as it is.
                        if (entity != null && entity.getLotteryTypeList() != null && entity.getLotteryTypeList().size() > 0
                                && entity.getLotteryTypeList().get(0) != null
                                && entity.getLotteryTypeList().get(0).getLotteryList() != null
                                && entity.getLotteryTypeList().get(0).getLotteryList().size() > 0) {
                            for (LotteryInfo lotteryInfo : entity.getLotteryTypeList().get(0).getLotteryList()) {
                                // Ids in the reply with no cached view are skipped. Example:
                                // nextPrizeTime 150000 and sysDate 60000 give start(90000).
                                if (BettingCountdownPresenter.this.countdownViews.get(lotteryInfo.getLotteryId()) != null) {
                                    BettingCountdownPresenter.this.countdownViews.get(lotteryInfo.getLotteryId())
                                            .start(lotteryInfo.getNextPrizeTime() - lotteryInfo.getSysDate());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the subscription lets renderLayout and onDestroy dispose it.
                        BettingCountdownPresenter.this.requestDisposables.add(d);
                    }

                });
    }

    /**
     * This retry path starts from a successful reply that shows the period has closed, not from an
     * error. It shares the per-id counter with the IO path, so together they allow five attempts;
     * after that it returns without starting the timer.
     */
    private void scheduleCountdownRetry(final String lotteryId, final CountdownView CountdownView) {
        if (countdownRetryCounts.get(lotteryId) == null) {
            countdownRetryCounts.put(lotteryId, 0);
        }

        // 检查是否还有重试次数
        if (countdownRetryCounts.get(lotteryId) < maxCountdownRetries) {
            // 增加重试次数
            countdownRetryCounts.put(lotteryId, countdownRetryCounts.get(lotteryId) + 1);

            // 计算重试延迟时间
            retryDelayMillis = 1000 + (1000 * (countdownRetryCounts.get(lotteryId)));

            // 重新请求
            requestDisposables.add(Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> loadCountdownRecords(lotteryId, CountdownView)));
        }
    }

    /**
     * Requests one record (num 1) for the lottery and starts the given timer from it.
     */
    private void loadCountdownRecords(String lotteryId, CountdownView countdown) {
        LotteryCountItem lotteryCountItem = new LotteryCountItem();
        lotteryCountItem.setLotteryId(lotteryId);
        lotteryCountItem.setNum(1);
        ApiClient.getInstance().getService()
                .queryLotteryRecordList(toDemoUrl(this.context, this.context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(this.context), lotteryCountItem)
                .retryWhen(errors -> retryCountdownRequest(lotteryId, errors))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordList>(context, false, false) {

                    @Override
                    public void onSuccess(BetRecordList entity) {
                        if (entity != null && entity.getRecordList() != null && entity.getRecordList().size() > 0) {
                            // End time equal to server time means no time is left, so a later
                            // retry is scheduled instead of starting the timer at zero.
                            if (entity.getRecordList().get(0).getEndTime() == entity.getRecordList().get(0).getSysDate()) {
                                BettingCountdownPresenter.this.scheduleCountdownRetry(lotteryId, countdown);
                            } else {
                                // A null view is allowed: nothing starts, but the counter is still
                                // reset.
                                if (countdown != null) {
                                    countdown.start(entity.getRecordList().get(0).getEndTime()
                                            - entity.getRecordList().get(0).getSysDate());
                                }
                                // Resets the count only if the id already has an entry, so a new
                                // closed period again gets all five attempts.
                                if (BettingCountdownPresenter.this.countdownRetryCounts.get(lotteryId) != null) {
                                    BettingCountdownPresenter.this.countdownRetryCounts.put(lotteryId, 0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        BettingCountdownPresenter.this.requestDisposables.add(disposable);
                    }

                });
    }

    @Override
    public void setType(String type) {
        lotteryType = type;
    }

    @Override
    public void bindCountdown(boolean flag, final String lotteryId, CountdownView countdown) {
        countdownRetryCounts.put(lotteryId, 0);
        loadCountdownRecords(lotteryId, countdown);
    }

    @Override
    public void showBettingItem(LotteryInfo entity) {
        // Builds a recently-played row from the lottery; for example id "12", code "abc" and
        // status 1 give the link "12,abc,1".
        PlayedRecentlyEntity favoriteEntity = new PlayedRecentlyEntity();
        favoriteEntity.setUserFavoritesId(entity.getLotteryId());
        favoriteEntity.setParentId("0");
        favoriteEntity.setLinkName(entity.getLotteryName());
        favoriteEntity.setLink(entity.getLotteryId() + "," + entity.getCode() + "," + entity.getStatus());
        favoriteEntity.setLinkIcon(entity.getLotteryIcon());
        favoriteEntity.setProductType("2");
        favoriteEntity.setPlayedTime(System.currentTimeMillis());
        // The insert runs on the io scheduler; both its completion and any error are ignored.
        favoriteDisposables.add(favoriteRepository.insert(favoriteEntity)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> ignoreCompletion(), error -> ignoreError(error))
        );
    }

    @Override
    public void renderLayout(LinearLayout linearLayout) {
        // 判断是否为空
        if (linearLayout == null || !enabled) {
            return;
        }
        // 清除旧任务后加入新的扫描任务
        requestDisposables.clear();
        // The scan runs on the computation scheduler, and its map is handled on the main thread.
        requestDisposables.add(Observable.create((ObservableEmitter<Map<String, CountdownView>> emitter) -> collectExpiredCountdowns(linearLayout, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownsCollected)
        );
    }

    @Override
    public void cacheCountdown(String lotteryId, CountdownView countdown) {
        // A second call with the same id replaces the earlier view; only cached views can be
        // restarted by a list reload.
        countdownViews.put(lotteryId, countdown);
    }

    @Override
    public void onDestroy() {
        // CompositeDisposable.clear disposes the contents but leaves both containers usable, so
        // later calls can still add subscriptions.
        countdownRetryCounts.clear();
        countdownViews.clear();
        favoriteDisposables.clear();
        requestDisposables.clear();

        callback = null;
    }

    private static void ignoreCompletion() throws Throwable {
    }

    private static void ignoreError(Throwable error) throws Throwable {
    }
}
