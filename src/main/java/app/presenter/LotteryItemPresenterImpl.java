/*
 * Loads one page of a lottery's prize history and passes the lottery detail and history list to
 * LotteryItemView.showLottery. Both entry points build the same LotteryHistoryRequest and send it
 * with the toDemoUrl address and zone headers, on the io scheduler with results on the main
 * thread. loadLotteryHistory always answers the view: with data when the result holds a lottery,
 * and otherwise with an empty LotteryDetail and null history, plus a toast on error.
 * refreshLotteryHistorySilently uses a BaseObserver built with two false flags and updates the
 * view only when a lottery arrives. isLoadMore is never sent to the server; it is captured by the
 * observers and passed unchanged to the view. Of the lifecycle hooks, only onDestroy acts.
 */
package app.presenter;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.LotteryHistoryRequest;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.entity.betting.PrizeHistory;

import com.alpha.origin.entity.lottery.LotteryDetail;
import com.alpha.origin.entity.lottery.LotteryPrizeInfo;

import com.alpha.origin.network.ApiClient;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Every request is added to disposables, so onDestroy cancels them all.
 */
public class LotteryItemPresenterImpl extends DemoUrlHelper implements LotteryItemPresenter {

    private final Context context;
    /**
     * Not final because onDestroy sets it to null.
     */
    private LotteryItemView view;
    /**
     * Shared by both load methods; onDestroy disposes every entry at once.
     */
    private final CompositeDisposable disposables;

    /**
     * photoCell is the view that receives every showLottery call.
     */
    public LotteryItemPresenterImpl(Context context, @NonNull LotteryItemView photoCell) {
        this.context = context;
        this.view = photoCell;
        this.disposables = new CompositeDisposable();
    }

    /**
     * onCreate, onStart, onResume, onPause and onStop are empty, so requests keep running through
     * pause and stop until onDestroy.
     */
    @Override
    public void onCreate(Bundle bundle) {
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

    /**
     * 加载历史开奖记录
     */
    @Override
    public void loadLotteryHistory(String lotteryId, int pageNum, int pageSize, boolean isLoadMore) {

        // pageNum and pageSize go to the server as given, with no range check here.
        LotteryHistoryRequest request = new LotteryHistoryRequest();
        request.setLotteryId(lotteryId);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);

        // The history endpoint is reached through the same DemoUrlHelper URL and zone headers as
        // the other presenters.
        ApiClient.getInstance().getService().queryPrizeHistoryList(
                toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryPrizeInfo>(context) {

                    // isLoadMore is the captured method argument, so each response carries the
                    // flag of the call that started it.
                    @Override
                    public void onSuccess(LotteryPrizeInfo t) {
                        // Only the lottery is checked; the history list is passed on even when
                        // null.
                        if (t != null && t.getLottery() != null) {
                            notifyLottery(t.getLottery(), t.getPrizeHistoryList(), isLoadMore);
                        } else {
                            // A null result or null lottery shows the empty placeholder, but
                            // without a toast.
                            notifyEmptyLottery(isLoadMore);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A null or empty message falls back to the request_failed resource; any
                        // other message is shown as is.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResToast(R.string.request_failed, getContext());
                        } else {
                            ToastUtils.showToast(message, getContext());
                        }
                        // The view is always answered on error, with the empty placeholder.
                        notifyEmptyLottery(isLoadMore);
                    }

                    // Registering here lets onDestroy cancel this request.
                    @Override
                    public void onSubscribed(Disposable d) {
                        getDisposables().add(d);
                    }
                });
    }

    /**
     * 刷新历史开奖记录
     */
    @Override
    public void refreshLotteryHistorySilently(String lotteryId, int pageNum, int pageSize, boolean isLoadMore) {

        // Builds the same request as loadLotteryHistory, so both fetch an identical page for the
        // same arguments.
        LotteryHistoryRequest request = new LotteryHistoryRequest();
        request.setLotteryId(lotteryId);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);

        // The only difference from loadLotteryHistory in the observer setup is the two-argument
        // false, false constructor of BaseObserver.
        ApiClient.getInstance().getService().queryPrizeHistoryList(
                toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryPrizeInfo>(context, false, false) {

                    @Override
                    public void onSuccess(LotteryPrizeInfo t) {
                        // On a null result nothing happens, so the view keeps what it already
                        // shows.
                        if (t != null && t.getLottery() != null) {
                            notifyLottery(t.getLottery(), t.getPrizeHistoryList(), isLoadMore);
                        }
                    }

                    // Nothing to clean up after the call completes.
                    @Override
                    public void onFinish() {
                    }

                    // Errors are ignored: no toast and no view update.
                    @Override
                    public void onErrorMessage(String message) {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        getDisposables().add(d);
                    }
                });
    }

    /**
     * Used from inside the anonymous observers to reach the shared container.
     */
    private CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * notifyLottery and showLotteryList only pass their arguments along; the actual work is the
     * single view.showLottery call.
     */
    private void notifyLottery(LotteryDetail lottery, List<PrizeHistory> t, boolean isLoadMore) {
        showLotteryList(lottery, t, isLoadMore);
    }

    /**
     * Both the empty-result path and the error path of loadLotteryHistory go through here.
     */
    private void notifyEmptyLottery(boolean isLoadMore) {
        showEmptyLottery(isLoadMore);
    }

    private void showLotteryList(LotteryDetail lottery, List<PrizeHistory> t, boolean isLoadMore) {
        view.showLottery(lottery, t, isLoadMore);
    }

    /**
     * A newly built LotteryDetail stands for "no lottery", so the view is called on the same
     * method as for real data.
     */
    private void showEmptyLottery(boolean isLoadMore) {
        // The view must accept a null history list.
        view.showLottery(new LotteryDetail(), null, isLoadMore);
    }

    private Context getContext() {
        return context;
    }

    @Override
    public void onStop() {

    }

    /**
     * Only this hook releases resources; the other hooks leave requests and the view untouched.
     */
    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the view is cleared.
        disposables.dispose();
        // Drops the view reference.
        view = null;
    }
}
