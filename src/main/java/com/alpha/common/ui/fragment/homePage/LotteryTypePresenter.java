/*
 * Loads the lottery type groups from the server and passes them to the view with the index of the
 * group whose code matches one set earlier through loadLotteryByCode. That index is found on the
 * background stream before results reach the main thread. After a successful load, the loading
 * indicator is dismissed after a delay that depends on the size of the first group's list.
 * onDestroy cancels pending work and drops the view.
 */
package com.alpha.common.ui.fragment.homePage;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.balance.request.LotteryTypeHolder;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResult;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.network.ApiClient;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class LotteryTypePresenter extends DemoUrlHelper implements LotteryPresenter {

    private LotteryListView view;
    private final CompositeDisposable disposables;
    private final Context context;
    private String lotteryCode;
    /**
     * Index of the group matching lotteryCode. It is -1 when nothing matches, and it is reset on
     * each load.
     */
    private int selectedIndex;

    public LotteryTypePresenter(Context context, LotteryListView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * Finds the first group whose code equals lotteryCode. It returns early when there is no code
     * or no data, leaving selectedIndex at -1. Example: code "B" with groups A, B, C gives 1.
     */
    private void findSelectedIndex(ApiResult<LotteryTypeWrapper> wrapper) {
        if (TextUtils.isEmpty(lotteryCode) || wrapper == null || wrapper.getData() == null)
            return;

        LotteryTypeWrapper response = wrapper.getData();
        if (response.getLotteryTypeList() == null || response.getLotteryTypeList().size() <= 0)
            return;

        int i = 0;
        for (LotteryTypeGroup group : response.getLotteryTypeList()) {
            if (lotteryCode.equals(group.getCode())) {
                selectedIndex = i;
                break;
            }
            ++i;
        }
    }

    @Override
    public void loadLotteryList() {
        // Reset before each request so an unmatched or missing code reports -1 rather than an
        // earlier selection.
        selectedIndex = -1;
        LotteryTypeHolder holder = new LotteryTypeHolder();
        holder.setLotteryType("");
        final LotteryTypePresenter fragment = this;
        // Of the two subscribeOn calls, the one nearer the source (io) decides where the request
        // is subscribed. doOnNext runs before observeOn moves results to the main thread, so
        // selectedIndex is set before onSuccess reads it.
        ApiClient.getInstance().getService()
                .queryLotteryList(
                        /*url*/toDemoUrl(context, context.getString(R.string.base_url)),
                        /*headers*/HeaderBuilder.buildHeadersWithZone(context),
                        /*body*/holder)
                .subscribeOn(Schedulers.io()).doOnNext(response -> fragment.findSelectedIndex(response))
                .subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(context, true) {

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFinish() {
                        // loading is dismissed in onSuccess and onErrorMessage
                    }

                    @Override
                    public void onSuccess(LotteryTypeWrapper response) {
                        if (null != response) {

                            // The delay is 15 ms per lottery in the first group: 40 lotteries wait
                            // 600 ms, and no groups or a null first list means no wait.
                            view.onLotteryListLoaded(response.getLotteryTypeList(), selectedIndex);

                            // dismiss loading after a delay that grows with the size of the first lottery list
                            disposables.add(Observable.just(1)
                                    .delay(
                                            (response.getLotteryTypeList() == null || response.getLotteryTypeList().isEmpty() || response.getLotteryTypeList().get(0).getLotteryList() == null ? 0 : (response.getLotteryTypeList().get(0).getLotteryList().size() * 15L)),
                                            TimeUnit.MILLISECONDS
                                    )
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(unused -> {
                                        // Runs on the main thread once the delay has passed. The
                                        // timer sits in disposables, so onDestroy cancels a
                                        // dismissal that is still pending.
                                        dismissLoading();
                                    })
                            );
                        } else
                            dismissLoading();
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // On failure the loading indicator is dismissed at once, and the view gets
                        // a null list with index -1 before the toast.
                        dismissLoading();
                        view.onLotteryListLoaded(null, -1);
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showToast(R.string.genericErrorMessage, context);
                        else ToastUtils.showMessage(message, context);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    /**
     * Only stores the code. It affects selection on the next loadLotteryList call and sends no
     * request by itself.
     */
    @Override
    public void loadLotteryByCode(String code) {
        this.lotteryCode = code;
    }
}
