/*
 * Polls the prize ranking endpoint on a fixed timer and pushes each non-empty result to a
 * RankingView. startPolling subscribes to an interval whose ticks arrive on the main thread, and
 * each tick starts one network request. The timer and every request share one CompositeDisposable,
 * so onDestroy stops both the schedule and requests still in flight. Failed requests are ignored,
 * and the next tick acts as the retry.
 */
package app.homepage.ranking;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;

import com.alpha.origin.entity.homepage.PrizeRankingResult;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import java.util.concurrent.TimeUnit;

import app.util.HeaderBuilder;

    public class RankingPresenter extends DemoUrlHelper implements RankingRefresher {

        private final Context context;
        private final CompositeDisposable disposables;
        /**
         * Set to null in onDestroy, after the subscriptions that could call it have been disposed.
         */
        private RankingView view;

    public RankingPresenter(Context context, RankingView view) {
        super();
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    // Fetches the ranking right away and then every 300 seconds
    @Override
    public void startPolling() {
        disposables.add(Observable.interval(0, 300, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTick));
    }

    /**
     * The tick count is not used; every tick triggers the same fetch.
     */
    private void onTick(Long tick) throws Throwable {
        fetchRanking();
    }

    /**
     * The request runs on the IO scheduler, and its result is delivered on the main thread so
     * showRanking can update views.
     */
    private void fetchRanking() {
        ApiClient.getInstance().getService()
                .queryPrizeRankingList(toDemoUrl(context, context.getString(2131822583)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrizeRankingResult>(context, false, false) {
                    @Override
                    public void onFinish() {}

                    // Errors are dropped without a message, so the last ranking shown stays on
                    // screen until a later poll succeeds.
                    @Override
                    public void onErrorMessage(String message) {}

                    @Override
                    public void onSuccess(PrizeRankingResult data) {
                        // A null or empty list is skipped, so the view keeps its previous ranking
                        // rather than being cleared.
                        if (data != null && data.getPrizeRankingList() != null && data.getPrizeRankingList().size() > 0) {
                            view.showRanking(data.getPrizeRankingList());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Added to the same composite as the timer, so onDestroy also cancels a
                        // request that has not finished.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the interval and all requests, so no later tick or response can reach
        // the nulled view.
        disposables.clear();
        view = null;
    }
}
