/*
 * Loads a page of promotion records from the network, keeps only records whose status is "1", and
 * hands the result to the view on the main thread. loadExpandList builds the page request. The
 * pipeline filters the response in place, and the observer then forwards the data, an empty list
 * or a toast. Every request subscription goes into one shared CompositeDisposable. onDestroy
 * clears that container before it drops the view, which ends every tracked request.
 */
package app.balance.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResult;
import app.balance.request.DateRangePage;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.agent.ExpandListResult;
import com.alpha.origin.entity.agent.ExpandRecord;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class ExpandListPresenter extends DemoUrlHelper implements ExpandListContract {

    /**
     * Holds each request subscription and any subscription added through addDisposable, so
     * onDestroy can cancel them together.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final Context context;
    /**
     * Not final because onDestroy sets it to null; deliverList and deliverEmpty read it from
     * onSuccess on the main thread.
     */
    private ExpandListView view;

    public ExpandListPresenter(Context context, @NonNull ExpandListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * 只保留状态为 "1" 的推广码，并同步总数
     */
    private static void filterActiveCodes(ApiResult<ExpandListResult> result) throws Throwable {
        // Works on the response object in place. A null result, null data or an empty list passes
        // through untouched and keeps the server's total.
        if (result == null || result.getData() == null) return;
        ExpandListResult data = result.getData();
        if (data.getExpandList() == null || data.getExpandList().isEmpty()) return;

        // Example: a page of 10 records with 3 of status "1" leaves a list of 3 and a total of 3.
        // From then on, total counts only this page's active records, not the server's figure.
        List<ExpandRecord> filtered = new ArrayList<>();
        for (ExpandRecord record : data.getExpandList()) {
            if ("1".equals(record.getStatus())) filtered.add(record);
        }
        data.setExpandList(filtered);
        data.setTotal(filtered.size());
    }

    /**
     * 投递成功结果到视图层
     */
    private void deliverList(int total, List<ExpandRecord> items, boolean replace) {
        view.onDataLoaded(total, items, replace);
    }

    /**
     * 结果为空时投递空列表
     */
    private void deliverEmpty(boolean replace) {
        // Sends total 0 with a new empty list rather than null, so the view is always given a
        // list.
        view.onDataLoaded(0, new ArrayList<>(), replace);
    }

    @Override
    public void loadExpandList(int page, int pageSize, boolean replace, boolean allowCancel) {
        // page and pageSize go straight into the request's current and size fields, with no range
        // check.
        DateRangePage range = new DateRangePage();
        range.setCurrent(page);
        range.setSize(pageSize);

        // filterActiveCodes runs before observeOn switches to the main thread, so inactive records
        // are removed before any callback reaches the view.
        ApiClient.getInstance().getService()
                .queryUserExpandList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), range)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext(ExpandListPresenter::filterActiveCodes)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExpandListResult>(context, false, allowCancel) {
                    @Override
                    public void onSuccess(ExpandListResult result) {
                        // A null result still delivers an empty list with the caller's replace
                        // flag, after the no-data toast.
                        if (result != null) {
                            deliverList(result.getTotal(), result.getExpandList(), replace);
                        } else {
                            ToastUtils.showRes(R.string.toast_no_data, context);
                            deliverEmpty(replace);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // no-op hook
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A null or empty message falls back to the generic request-failed text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.toast_request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering here ties the request to the presenter's lifetime, so the
                        // clear in onDestroy disposes it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void addDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Lets callers tie other subscriptions to the same teardown in onDestroy.
        disposables.add(disposable);
    }

    @Override
    public void onRestoreState(Bundle recoverInstanceState) {

    }


    @Override
    public void onDestroy() {
        // clear disposes the tracked subscriptions but, unlike dispose, leaves the container
        // usable; the view reference is released afterwards.
        disposables.clear();
        view = null;
    }
}
