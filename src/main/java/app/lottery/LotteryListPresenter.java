/*
 * Loads the list of lotteries from a backend service once, keeps it in memory and tells a
 * LoadCallback when it is ready. It also tracks which list position the user has selected and
 * turns that into a lottery id. Network work runs on the IO scheduler and results arrive on the
 * main thread; each request's Disposable goes into a shared CompositeDisposable that onDestroy
 * clears. Call loadLotteries and wait for the callback before expecting getSelectedLotteryId to
 * return a real id.
 */
package app.lottery;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.balance.request.LotteryRef;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * LotteryListPresenter
 * <p>
 * Responsible for loading lottery options from backend,
 * managing the selection index, and maintaining lifecycle/subscription safety.
 */
public class LotteryListPresenter extends DemoUrlHelper implements LotterySelection {

    /**
     * Used to build the request URL and headers and to show toasts.
     */
    private final Context appContext;
    /**
     * Collects every network subscription so onDestroy can dispose pending requests in one call.
     */
    private final CompositeDisposable subscriptions;

    /**
     * Null until a non-empty response arrives or getLotteries creates an empty list.
     */
    private List<LotteryItem> lotteries;
    /**
     * Starts at 0 and is stored without bounds checks; getSelectedLotteryId does the validation.
     */
    private int selectedIndex;

    private LoadCallback listener;

    public LotteryListPresenter(Context context, @NonNull LoadCallback listener) {
        this.appContext = context;
        this.listener = listener;
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public String getSelectedLotteryId() {
        // Guards against an unloaded list and out-of-range indexes: with 3 items, index 3 or -1
        // returns "" instead of throwing.
        if (selectedIndex < 0 || lotteries == null || lotteries.size() <= selectedIndex) {
            return "";
        }

        return lotteries.get(selectedIndex).getLotteryId();
    }

    @Override
    public void loadLotteries() {
        // A cached non-empty list is reported immediately with no request; an empty list created
        // by getLotteries still triggers a fetch.
        if (lotteries != null && lotteries.size() > 0) {
            listener.onLotteriesLoaded();
            return;
        }

        // The endpoint comes from the base_url string resource passed through toDemoUrl.
        final String url = toDemoUrl(appContext, appContext.getString(R.string.base_url));

        // The query is sent with a freshly built LotteryRef and no fields set here.
        LotteryRef bodyItem = new LotteryRef();
        BettingApiService service = ApiClient.getInstance().getService();
        service.queryLottery(url, HeaderBuilder.buildHeadersWithZone(appContext), bodyItem)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LotteryItem>>(appContext) {
                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<LotteryItem> lotteryItems) {
                        // A null body is ignored silently: no cache update, no callback and no
                        // toast.
                        if (lotteryItems == null) {
                            return;
                        }

                        // Only a non-empty result replaces the cache and notifies; an empty one
                        // shows a toast and the listener is never called.
                        if (lotteryItems.size() > 0) {
                            lotteries = lotteryItems;
                            listener.onLotteriesLoaded();
                        } else {
                            ToastUtils.show(R.string.no_lottery, appContext);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public List<LotteryItem> getLotteries() {
        if (lotteries == null) {
            lotteries = new ArrayList<>();
        }

        return lotteries;
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Disposing the pending request before nulling the listener keeps onSuccess from reaching
        // a null listener.
        subscriptions.clear();
        listener = null;
    }
}
