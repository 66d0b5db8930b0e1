/*
 * Loads pages of fee records from the server and hands each page, or an empty one on failure, to a
 * callback. loadPage fills in the query's page and size, sends it with guest headers on the IO
 * scheduler, and handles the reply on the main thread through a BaseObserver. Every subscription
 * goes into one composite, so onDestroy can cancel all of them before dropping the callback.
 */
package app.presenter;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.CashRecordQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.homepage.TakeFeeListResult;
import com.alpha.origin.entity.homepage.TakeFeeRecord;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class PagedListPresenter extends DemoUrlHelper implements PagedListView {

    /**
     * Holds the BaseObserver itself, so clearing it also dismisses that observer's loading dialog.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable loader;
    private PageResultCallback callback;
    private final Context context;

    public PagedListPresenter(Context context, @NonNull PageResultCallback callback) {
        this.context = context;
        this.callback = callback;
        this.loader = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void loadPage(int page, int pageSize, boolean append, CashRecordQuery query) {
        query.setCurrent(page);
        query.setSize(pageSize);
        ApiClient.getInstance().getService().queryTakeFeeList(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), query)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TakeFeeListResult>(context) {
                    @Override
                    public void onSuccess(TakeFeeListResult listResult) {
                        // A missing body or list is reported as an empty page rather than as an
                        // error.
                        if (listResult != null && listResult.getTakeFeeList() != null) {
                            notifyResult(listResult.getTotal(), listResult.getTakeFeeList(), append);
                        } else {
                            notifyEmpty(append);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.load_failed, PagedListPresenter.this.context);
                        } else
                            ToastUtils.showToast(message, PagedListPresenter.this.context);
                        // The callback still hears back, with total 0 and no records, so the view
                        // can end its loading state.
                        notifyEmpty(append);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        loader.add(d);
                    }
                });
    }


    private void notifyResult(int totalCount, List<TakeFeeRecord> goldRecords, boolean append) {
        callback.onResult(totalCount, goldRecords, append);
    }

    private void notifyEmpty(boolean append) {
        // Each empty page is a fresh list, so the receiver may modify it.
        callback.onResult(0, new ArrayList<>(), append);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // clear disposes every pending request while keeping the composite usable.
        loader.clear();
        callback = null;
    }
}
