/*
 * Keeps a list of PrizeHistory bets and fills in their winning numbers when a RecentEvent arrives.
 * The list comes from showBettingList, the lottery id from showMessage and the game id from
 * showError. showResult does nothing until a non-empty list is stored. A pre-lottery event, or one
 * covering the only period still missing a number, is written into the list directly. Otherwise
 * the missing periods are queried from the server, matching items are updated on the io thread,
 * and the view is refreshed on finish if anything changed.
 */
package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.event.RecentEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.PeriodQuery;

import app.model.ApiResult;

import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryPrizePresenter extends DemoUrlHelper implements BettingChatView2 {
    private final Context context;
    private BettingListView2 view;
    private final CompositeDisposable disposables;
    /**
     * Shared with the view: getBettingItems returns this same list, and results are written into
     * its items in place, including from the io thread in onResultsLoaded.
     */
    private List<PrizeHistory> bets;
    private String gameId;
    private String lotteryId;
    /**
     * Reset before each request and set by onResultsLoaded; onFinish refreshes the view only when
     * it is true.
     */
    private boolean resultsChanged;

    public LotteryPrizePresenter(Context context, BettingListView2 view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public List<PrizeHistory> getBettingItems() {
        // Returns a new empty list when none is stored, otherwise the stored list itself.
        if (bets == null) {
            return new ArrayList<>();
        }
        return bets;
    }

    @Override
    public void showMessage(String targetId) {
        // The id stored here becomes the lotteryId of the next query and is the value onFinish
        // compares against.
        lotteryId = targetId;
    }

    @Override
    public void showBettingList(List<PrizeHistory> bets) {
        this.bets = bets;
    }

    @Override
    public void showResult(RecentEvent event) {
        // Ignores the event until a non-empty bets list exists.
        if (event == null || bets == null || bets.size() <= 0) {
            return;
        }
        // A pre-lottery event carries its own number, so it is applied without scanning or
        // querying.
        if (event.isPreLottery()) {
            applyLocalResult(event.getPeriodNo(), event.getLotteryNumber(), event.getPrizeTime());
            return;
        }
        // Otherwise the periods still missing a number are gathered on a computation thread and
        // evaluated on the main thread; the subscription is tracked so onDestroy can cancel it.
        disposables.add(Observable.<List<String>>create(emitter -> onCollectPendingPeriods(emitter))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(periodNos -> onPendingPeriodsCollected(event, periodNos))
        );
    }

    @Override
    public void showError(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String getTargetId() {
        // Returns the empty string until showError stores a game id.
        if (gameId == null) {
            return "";
        }
        return gameId;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    /**
     * Collects, in list order, the period numbers of bets whose lottery number is empty; periods A
     * (drawn), B and C (pending) yield [B, C].
     */
    private void onCollectPendingPeriods(ObservableEmitter<List<String>> emitter) throws Throwable {
        List<String> periodNos = new ArrayList<>();
        for (PrizeHistory bet : bets) {
            if (TextUtils.isEmpty(bet.getLotteryNumber())) {
                periodNos.add(bet.getPeriodNo());
            }
        }
        emitter.onNext(periodNos);
        emitter.onComplete();
    }

    private void onPendingPeriodsCollected(RecentEvent event, List<String> periodNos) throws Throwable {
        // With nothing pending there is nothing to fetch; only the loading state ends.
        if (periodNos == null || periodNos.size() <= 0) {
            view.hideLoading();
            return;
        }
        // The network is skipped only when exactly one period is pending and the event names that
        // period with a non-empty number and a positive prize time. With [B] and such an event for
        // B, B is filled locally; with [B, C] the query runs even if the event covers B.
        if (periodNos.size() == 1) {
            if (!TextUtils.isEmpty(event.getPeriodNo()) && periodNos.contains(event.getPeriodNo())) {
                if (!TextUtils.isEmpty(event.getLotteryNumber()) && event.getPrizeTime() > 0) {
                    applyLocalResult(event.getPeriodNo(), event.getLotteryNumber(), event.getPrizeTime());
                    return;
                }
            }
        }
        requestLotteryResults(lotteryId, periodNos);
    }

    private void requestLotteryResults(String lotteryId, List<String> periodNos) {
        // Cleared before each request so onFinish reacts only to numbers found in this response.
        resultsChanged = false;
        PeriodQuery period = new PeriodQuery();
        period.setLotteryId(lotteryId);
        period.setPeriodNo(periodNos);
        ApiClient.getInstance()
                .getService()
                .queryLotteryNumberByPeriod(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), period)
                .subscribeOn(Schedulers.io())
                .doOnNext(results -> onResultsLoaded(results))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PrizeHistory>>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    // Results are applied in doOnNext and the view is updated in onFinish, so this
                    // and onErrorMessage have nothing left to do.
                    @Override
                    public void onSuccess(List<PrizeHistory> results) {

                    }

                    @Override
                    public void onFinish() {
                        // Compares the id captured for this request with the current field, so a
                        // response that arrives after showMessage switched lotteries does not
                        // touch the view. If numbers arrived, the first item's number is reported
                        // when present, and then the list is redisplayed.
                        if (lotteryId.equals(LotteryPrizePresenter.this.lotteryId)) {
                            view.hideLoading();
                            if (resultsChanged && bets != null && bets.size() > 0) {
                                if (!TextUtils.isEmpty(bets.get(0).getLotteryNumber())) {
                                    view.onBetSubmitted(gameId, bets.get(0).getLotteryNumber(), bets.get(0).getPrizeTime());
                                }
                                view.showBettingItems(bets);
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {

                    }
                });
    }

    private void onResultsLoaded(ApiResult<List<PrizeHistory>> results) throws Throwable {
        // Nothing changes when the payload is null or empty; entries without a number are skipped.
        if (results == null || results.getData() == null) {
            return;
        }
        List<PrizeHistory> prizeHistories = results.getData();
        if (prizeHistories == null || prizeHistories.size() <= 0) {
            return;
        }
        for (PrizeHistory prizeHistory : prizeHistories) {
            if (TextUtils.isEmpty(prizeHistory.getLotteryNumber())) {
                continue;
            }
            if (bets == null) {
                continue;
            }
            // Set as soon as any entry has a number, even if no bet shares its period. Every bet
            // with a matching period is updated, not only the first.
            resultsChanged = true;
            for (PrizeHistory item : bets) {
                if (prizeHistory.getPeriodNo().equals(item.getPeriodNo())) {
                    item.setLotteryNumber(prizeHistory.getLotteryNumber());
                    item.setPrizeTime(prizeHistory.getPrizeTime());
                }
            }
        }
    }

    /**
     * Writes a known result into the list: if the period is the first item's, onBetSubmitted is
     * called, and then only the first bet with that period is updated. Loading ends and the list
     * is redisplayed even when no bet matches. A null or empty list or an empty period returns
     * without touching the view.
     */
    private void applyLocalResult(String periodNo, String lotteryNumber, long prizeTime) {
        if (bets == null) {
            return;
        }
        if (bets.size() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(periodNo)) {
            return;
        }
        if (periodNo.equals(bets.get(0).getPeriodNo())) {
            view.onBetSubmitted(gameId, lotteryNumber, prizeTime);
        }
        for (PrizeHistory bet : bets) {
            if (periodNo.equals(bet.getPeriodNo())) {
                bet.setLotteryNumber(lotteryNumber);
                bet.setPrizeTime(prizeTime);
                break;
            }
        }
        view.hideLoading();
        view.showBettingItems(bets);
    }
}
