/*
 * Fetches one page of trade records for each loadPage call and hands it to a ListResultCallback.
 * loadPage writes the paging values into the caller's request, sends it on the io scheduler and
 * observes the result on the main thread. Both success and failure end in a callback; a failure or
 * an empty response reports a zero total and an empty list. The isLoadMore flag is not sent to the
 * server; it is echoed back with each result.
 */
package app.wallet;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.TradeRecordPage;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import app.model.TradeRecord;
import app.model.TradeRecordResult;

public class PagedListPresenter extends DemoUrlHelper implements PagedListContract {
    private ListResultCallback listener;
    private final CompositeDisposable disposables;
    private final Context context;

    public PagedListPresenter(Context context, @NonNull ListResultCallback listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInst) {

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
        // clear() cancels pending page loads and keeps the composite reusable for later loadPage
        // calls.
        disposables.clear();
        listener = null;
    }


    private void notifyList(int totalCount, final List<TradeRecord> todayRecordList, boolean isLoadMore) {
        listener.onListLoaded(totalCount, todayRecordList, isLoadMore);
    }

    private void notifyEmpty(boolean isLoadMore) {
        // Reports a zero total and a fresh empty list, so the receiver gets a list rather than
        // null.
        listener.onListLoaded(0, new ArrayList<TradeRecord>(), isLoadMore);
    }

    @Override
    public void loadPage(int type, int size, final boolean isLoadMore, TradeRecordPage params) {
        // The type argument is stored as the request's current value and size as its size. The
        // caller's params object is modified in place before it is sent.
        params.setCurrent(type);
        params.setSize(size);
        ApiClient.getInstance().getService().queryYebTradeList(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context),
                params)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TradeRecordResult>(context) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TradeRecordResult result) {
                        // A null result or a null details list falls through to notifyEmpty; an
                        // empty but non-null list passes through with the server's total.
                        if (result != null && result.getDetails() != null) {
                            notifyList(result.getTotal(), result.getDetails(), isLoadMore);
                        } else {
                            notifyEmpty(isLoadMore);
                        }
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                        // An empty result is still delivered after the toast. For example, a
                        // failed load-more call yields onListLoaded(0, empty list, true).
                        notifyEmpty(isLoadMore);
                    }
                });
    }
}
