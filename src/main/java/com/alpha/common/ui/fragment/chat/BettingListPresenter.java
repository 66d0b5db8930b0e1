/*
 * Loads the lottery list once and exposes it to a paging view. clearList either reuses the cached
 * list or fetches it on an IO thread, keeps the lotteries of the first type group, and then tells
 * the view to show content. getSelectedItems gives the pager the cached list. onDestroy cancels
 * pending requests and drops the view, so later responses are not delivered.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import android.content.Context;

import app.balance.request.LotteryTypeHolder;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class BettingListPresenter extends DemoUrlHelper implements ChatRoomListView {
    private final Context context;
    /**
     * Holds each request's subscription so that onDestroy can cancel them together.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private ChatPageView view;
    /**
     * Lotteries of the first type group. It stays null until the first successful load or the
     * first getSelectedItems call.
     */
    private List<LotteryInfo> lotteryList;


    public BettingListPresenter(Context context, ChatPageView chatPageView) {
        this.context = context;
        this.view = chatPageView;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void clearList() {
        // A non-empty cache skips the network and only asks the view to redraw. A null or empty
        // cache triggers a fetch.
        if (lotteryList != null && lotteryList.size() > 0) {
            view.showContent();
        } else {
            LotteryTypeHolder request = new LotteryTypeHolder();
            request.setLotteryType("");

            ApiClient.getInstance().getService().queryLotteryList(toDemoUrl(context, context.getString(R.string.base_url)),
                    HeaderBuilder.buildHeadersWithZone(context), request)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<LotteryTypeWrapper>(context) {
                        @Override
                        public void onSuccess(LotteryTypeWrapper data) {
                            if (data != null && data.getLotteryTypeList() != null && data.getLotteryTypeList().size() > 0) {
                                // Only the first type group is used. If that group has no
                                // lotteries, a toast is shown and the cache stays empty, so the
                                // next call fetches again.
                                if (data.getLotteryTypeList().get(0) != null && data.getLotteryTypeList().get(0).getLotteryList() != null && data.getLotteryTypeList().get(0).getLotteryList().size() > 0) {
                                    lotteryList = data.getLotteryTypeList().get(0).getLotteryList();
                                    view.showContent();
                                } else {
                                    ToastUtils.showRes(R.string.lottery_null_error, context);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onErrorMessage(String message) {
                            // On error the view makes its footer visible. Because loaded is still
                            // false, the fragment's action button can then call clearList again
                            // through refreshIfNeeded.
                            view.showLoading();
                        }

                        @Override
                        public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                            disposables.add(d);
                        }
                    });

        }
    }

    @Override
    public List<LotteryInfo> getSelectedItems() {
        // Never returns null. A missing cache becomes an empty list, which the pager reads as zero
        // pages. That list is stored, but clearList still sees size 0 and fetches.
        if (lotteryList == null) {
            lotteryList = new ArrayList<>();
        }
        return lotteryList;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
