/*
 * Presenter for trend charts that sends three RxJava network requests and passes their results to
 * a TrendContentView. loadChartData fetches all lottery groups and reports the option balls of the
 * matching lottery. loadDisplays fetches display tabs for one lottery. loadChartRecords fetches
 * draw records and builds chart data before the view receives it. Every subscription's Disposable
 * goes into one CompositeDisposable, and onDestroy disposes it before dropping the view reference.
 */
package app.trend2;

import app.helper.TrendChartBuilder;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.trend.DisplayConfig;
import com.alpha.origin.entity.trend.LotteryItem;
import com.alpha.origin.entity.trend.LotteryType;
import com.alpha.origin.entity.trend.TrendResult;
import com.alpha.origin.entity.trend.TrendTypeGroup;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.LotteryNumberRequest;
import app.balance.request.LotteryIdRequest;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.ToastUtils;

import app.model.ApiResult;
import app.util.HeaderBuilder;

public class TrendPresenter2 extends DemoUrlHelper implements  TrendChartPresenter {
    private final Context context;
    private TrendContentView view;
    /**
     * Every request adds its subscription here through onSubscribed.
     */
    private final CompositeDisposable disposables;

    private String lotteryId;


    public TrendPresenter2(Context context, @NonNull TrendContentView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Disposing first cancels requests still in flight; a disposed CompositeDisposable also
     * disposes anything added later, so the presenter can't be reused after this.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void onLotteryChanged(String lotteryId) {
        this.lotteryId = lotteryId;

    }

    @Override
    public void loadChartData(final String lotteryId) {
        // A null or empty id returns before any request, which also protects the equals call on
        // the id in applyOptionBalls.
        if (TextUtils.isEmpty(lotteryId)) return;

        // The whole response passes through doOnNext on the main thread before BaseObserver
        // unwraps it, so the option balls reach the view before onSuccess hides the loading
        // indicator; an exception thrown there is routed to the observer as an error.
        ApiClient.getInstance()
                .getService()
                .queryAllLotterys(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(apiResult -> handleTrendLoaded(lotteryId, apiResult))
                .subscribe(new BaseObserver<TrendTypeGroup>(context) {
                    @Override
                    public void onSuccess(TrendTypeGroup data) {
                        view.hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String data) {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });


    }

    /**
     * Used as the doOnNext callback; its throws clause matches the signature of the Consumer that
     * the lambda targets.
     */
    private void handleTrendLoaded(String lotteryId, ApiResult<TrendTypeGroup> apiResult) throws Throwable {
        applyOptionBalls(lotteryId, apiResult);
    }

    @Override
    public void loadDisplays(final String lotteryId) {

        LotteryIdRequest request = new LotteryIdRequest();
        request.setLotteryId(lotteryId);

        ApiClient.getInstance()
                .getService()
                .queryAllDisplays(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DisplayConfig>(context) {
                    @Override
                    public void onSuccess(DisplayConfig data) {
                        // Tabs are shown only for a non-empty list; a null config, a null list or
                        // an empty list each fall back to a no-data toast.
                        if (data != null && data.getDisps() != null && data.getDisps().size() > 0)
                            view.showDisplayTabs(data.getDisps());
                        else ToastUtils.showRes(R.string.no_data, context);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String data) {
                        // Shows the server's message, and uses the generic failure text only when
                        // none came back.
                        if (TextUtils.isEmpty(data)) ToastUtils.showRes(R.string.request_failed, context);
                        else ToastUtils.showText(data, context);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                });
    }

    // Passes the option balls of the matching lottery to the view.
    private void applyOptionBalls(String lotteryId, ApiResult<TrendTypeGroup> apiResult) {
        // Each null or empty level ends the walk quietly, so a malformed response shows nothing
        // instead of failing.
        if (apiResult == null || apiResult.getData() == null) return;

        TrendTypeGroup result = apiResult.getData();
        if (result.getTypes() == null || result.getTypes().size() <= 0) return;

        for (LotteryType item : result.getTypes()) {
            if (item == null || item.getLotterys() == null || item.getLotterys().size() <= 0)
                continue;

            for (LotteryItem childItem : item.getLotterys()) {
                // Calling equals on the argument tolerates a null id on the item; every match is
                // sent to the view, so a duplicated id shows more than once.
                if (lotteryId.equals(childItem.getLotteryId())) {
                    view.showMessage(childItem.getOptionBalls());
                }
            }
        }
    }

    @Override
    public void loadChartRecords(final String lotteryId, String displayName, final String type) {

        // The type argument is sent as the request's time field, while displayName selects the
        // chart layout in buildTrendEntity.
        LotteryNumberRequest request = new LotteryNumberRequest();
        request.setLotteryId(lotteryId);
        request.setTime(type);

        // Only the first subscribeOn decides where the request starts, so the later computation
        // scheduler does not move the chart building; doOnNext runs on the thread that emits the
        // response, before observeOn hands the result to the main thread.
        ApiClient.getInstance()
                .getService()
                .queryOpencodes(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .doOnNext(apiResult -> buildTrendEntity(displayName, apiResult))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TrendResult>(context) {
                    @Override
                    public void onSuccess(TrendResult data) {
                        view.showLoading();
                        if (data != null && data.getTrendLotteryPEntity() != null)
                            view.showTrendData(data);
                        else ToastUtils.showRes(R.string.no_data, context);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String data) {
                        // The error text is ignored here; the view only switches to its error
                        // state.
                        view.showError();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Changes the response in place: the built chart entity is stored on the same TrendResult that
     * the observer receives, and onSuccess checks for it to choose between showing data and the
     * no-data toast. Missing data or an empty record list leaves the entity unset.
     */
    private void buildTrendEntity(String type, ApiResult<TrendResult> apiResult) throws Throwable {
        if (apiResult == null || apiResult.getData() == null) return;
        TrendResult result = apiResult.getData();
        if (result.getRecords() == null
                || result.getRecords().size() <= 0) return;
        result.setTrendLotteryPEntity(
                TrendChartBuilder.buildTrendByType(context, type, result.getRecords()));
    }
}
