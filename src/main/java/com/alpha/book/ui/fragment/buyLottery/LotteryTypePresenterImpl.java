/*
 * Fetches the lottery-type list and reports it to a LotteryTypeView. loadLotteryTypes posts a
 * request on an IO thread and handles the answer on the main thread. The data goes to the view at
 * once, and the loading indicator is dismissed either immediately or after a delay that grows with
 * the size of the first group. Every subscription, including that delay, goes into one container,
 * so onDestroy can dispose them together and drop the view.
 */
package com.alpha.book.ui.fragment.buyLottery;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.LotteryTypeHolder;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.network.ApiClient;

import java.util.concurrent.TimeUnit;

/**
 * 彩种列表 Presenter 实现
 */
public class LotteryTypePresenterImpl extends DemoUrlHelper implements LotteryTypePresenter {
    /**
     * Set to null in onDestroy.
     */
    private LotteryTypeView view;
    private final Context context;
    /**
     * Holds the request and delay subscriptions; onDestroy clears it, which disposes them and
     * leaves the container able to take new ones.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public LotteryTypePresenterImpl(Context context, LotteryTypeView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Does no setup work, though the fragment still calls it from initView.
     */
    @Override
    public void prepare() {
    }

    @Override
    public void loadLotteryTypes() {
        LotteryTypeHolder request = new LotteryTypeHolder();
        request.setLotteryType("");
        // The network call runs on the IO scheduler and the callbacks run on the main thread, so
        // the view calls below update views on the UI thread.
        ApiClient.getInstance().getService()
                .queryLotteryList(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context),
                        request
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(context, true) {
                    @Override
                    public void onSuccess(LotteryTypeWrapper response) {
                        // The view gets the list even when it is null or empty, and the fragment
                        // treats both as no data.
                        if (response != null) {
                            view.showLotteryTypes(response.getLotteryTypeList());
                            // An empty list dismisses at once. Otherwise the dismissal waits 15 ms
                            // per lottery in the first group, e.g. 20 lotteries wait 300 ms, and a
                            // null lottery list waits 0 ms.
                            if (response.getLotteryTypeList() == null || response.getLotteryTypeList().isEmpty()) {
                                dismissLoading();
                                return;
                            }
                            // 按首个彩种的彩票数量延迟关闭加载框
                            disposables.add(io.reactivex.rxjava3.core.Observable.just(1)
                                    .delay(response.getLotteryTypeList().get(0).getLotteryList() == null ? 0 : response.getLotteryTypeList().get(0).getLotteryList().size() * 15L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(this::retryLoad));
                        } else {
                            // A null response only dismisses the loading indicator; the view is
                            // not called.
                            dismissLoading();
                        }
                    }

                    // The emitted value is ignored; it only marks the end of the delay.
                    private void retryLoad(Integer value) throws Throwable {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Stored so onDestroy can cancel the request.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onDisposed() {
                        // Disposing the request also tells the view to hide loading, which clears
                        // the fragment's loading flag.
                        super.onDisposed();
                        view.hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // No-op
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Resets the view first, then passes null so the fragment takes its
                        // no-data branch; an empty message falls back to the function_expansion
                        // string.
                        view.hideLoading();
                        dismissLoading();
                        view.showLotteryTypes(null);
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.function_expansion, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes the request and any pending delay, then drops the view.
        disposables.clear();
        this.view = null;
    }
}
