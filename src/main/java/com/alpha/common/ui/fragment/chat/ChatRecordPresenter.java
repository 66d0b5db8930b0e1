/*
 * Fetches one page of chat media records from the service and hands it to the list view.
 * onPlaceBetResult runs the request on the io scheduler and delivers on the Android main thread.
 * Success and error paths here both end with the view's onDataLoaded: the rows on success, or an
 * empty list for an empty or failed response. Subscriptions are collected so onDestroy can dispose
 * them and drop the view.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import request.EssayListQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.LiveVideoList;
import com.alpha.origin.entity.chat.ImageMessage2;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class ChatRecordPresenter extends  DemoUrlHelper implements BetRecordView {
    private final Context context;
    /**
     * Set to null by onDestroy. The request callbacks are disposed by then, so none of them
     * reaches it.
     */
    private MessageListView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;


    public ChatRecordPresenter(Context context, MessageListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    private void deliverResult(int total, List<ImageMessage2> items, boolean append) {
        view.onDataLoaded(total, items, append);
    }

    private void deliverEmpty(boolean append) {
        // Total 0 with an empty list tells the view there is nothing more to page through.
        view.onDataLoaded(0, new ArrayList<>(), append);
    }

    @Override
    public void onPlaceBetResult(int current, int size, boolean append) {
        EssayListQuery request = new EssayListQuery();
        // Type is fixed at "1". current and size pass the page number and the rows per page
        // through unchanged.
        request.setType("1");
        request.setCurrent(current);
        request.setSize(size);
        ApiClient.getInstance().getService()
            .getLotChatVideoList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<LiveVideoList>(context) {
                @Override
                public void onSuccess(LiveVideoList data) {
                    // A null response, a null list and an empty list are all treated as no data: a
                    // toast, then an empty delivery with the same append flag.
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        deliverResult(data.getTotal(), data.getList(), append);
                    } else {
                        ToastUtils.showResource(R.string.G7, context);
                        deliverEmpty(append);
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorMessage(String msg) {
                    // Falls back to a generic message resource when the server's message is empty.
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showResource(R.string.t7, context);
                    } else {
                        ToastUtils.showMessage(msg, context);
                    }
                    deliverEmpty(append);
                }

                @Override
                public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                    disposables.add(d);
                }
            });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
