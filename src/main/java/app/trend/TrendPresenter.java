/*
 * Turns lottery records into a chart layout off the main thread and hands its parts to a
 * BettingDataView. showTrend runs fetchPage on the computation scheduler, and fetchPage builds one
 * BetLayout through TrendChartBuilder. deliverConfig then passes the layout's config, head, body
 * and calculate lists to the view on the main thread. Subscriptions are kept in a
 * CompositeDisposable so that onDestroy can cancel pending work before dropping the view.
 */
package app.trend;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.helper.TrendChartBuilder;

import android.content.Context;

import androidx.annotation.NonNull;

import app.base.DemoUrlHelper;

import com.alpha.origin.entity.betting.BetLayout;

import com.alpha.origin.entity.trend.LotteryRecord;

import java.util.List;

public class TrendPresenter extends DemoUrlHelper implements TrendListView {

    /**
     * Not final, because onDestroy sets it to null.
     */
    private BettingDataView view;
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public TrendPresenter(Context context, @NonNull BettingDataView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
    // Builds the chart from at most the first 200 records
    private void fetchPage(List records, int kind, String lotteryType, ObservableEmitter<BetLayout> emitter) throws Throwable {
        // Null records complete without emitting anything, so the view is never called.
        if (null != records) {
            // For example, 350 records are cut to a subList view of indices 0 to 199, while 150
            // records are passed whole.
            if (records.size() > 200) {
                emitter.onNext(TrendChartBuilder.buildOmissionByType(context, kind,  lotteryType,records.subList(0, 200)));
            } else {
                emitter.onNext(TrendChartBuilder.buildOmissionByType(context, kind,  lotteryType,records));
            }
        }
        emitter.onComplete();
    }

    private void deliverConfig(BetLayout layout) throws Throwable {
        view.showBetting(
                layout.getConfig(),
                layout.getHead(),
                layout.getBodyList(),
                layout.getCalculateList()
        );
    }



    @Override
    public void showTrend(int kind ,String lotteryType,List<LotteryRecord> records) {
        Observable<BetLayout> observable = Observable.<BetLayout>create(emitter -> fetchPage(records, kind,lotteryType, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        // Any failure is only logged, and the view receives no call.
        disposables.add(observable.subscribe(layout -> deliverConfig(layout),
                throwable -> android.util.Log.e("TrendPresenter", "showTrend failed", throwable)));
    }

    @Override
    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable. Because
        // results are delivered on the main thread, pending results are dropped before view
        // becomes null.
        disposables.clear();
        view = null;
    }

}
