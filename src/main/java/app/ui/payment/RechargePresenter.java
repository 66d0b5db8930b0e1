/*
 * Loads pages of recharge records. loadRecharges writes the page number and size into the caller's
 * query, posts it on the io scheduler, and on the main thread forwards the total, the list and the
 * caller's reset flag to RechargeCallback. A null page or null list, and any error after its
 * toast, are reported as an empty page with total 0, so each completed request produces exactly
 * one callback. Only onDestroy does any work among the lifecycle methods: it cancels requests and
 * clears the callback.
 */
package app.ui.payment;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.balance.request.RechargeRecordQuery;

import com.alpha.origin.entity.homepage.RechargeRecord;
import com.alpha.origin.entity.homepage.RechargeRecordPage;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RechargePresenter extends DemoUrlHelper implements RechargeView {

    private final Context appContext;
    private final CompositeDisposable disposables;
    /**
     * Not final so that onDestroy can clear it.
     */
    private RechargeCallback callback;

    public RechargePresenter(Context context, @NonNull RechargeCallback rechargeCallback) {
        this.appContext = context;
        this.callback = rechargeCallback;
        this.disposables = new CompositeDisposable();
    }

    /**
     * This and the other empty lifecycle methods satisfy LifecycleCallbacks, which RechargeView
     * extends.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void loadRecharges(int current, int size, final boolean reset, RechargeRecordQuery query) {
        // The passed query object itself is modified, so the caller's instance holds the latest
        // current and size after each call.
        query.setCurrent(current);
        query.setSize(size);
        BettingApiService apiService = ApiClient.getInstance().getService();
        apiService.queryRechargeList(toDemoUrl(appContext, appContext.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(appContext), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeRecordPage>(appContext) {
                    @Override
                    public void onSuccess(RechargeRecordPage result) {
                        // For example, a response whose page has no recharge list reaches the
                        // callback as total 0, an empty list and the original reset value.
                        if (result == null || result.getRechargeList() == null) {
                            notifyEmptyRecharges(reset);
                            return;
                        }
                        notifyRecharges(result.getTotal(), result.getRechargeList(), reset);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, appContext);
                        } else {
                            ToastUtils.showToast(message, appContext);
                        }
                        // After the toast, an empty page is still sent so the caller gets a result
                        // for this request even on failure.
                        notifyEmptyRecharges(reset);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Adding the subscription to disposables lets onDestroy cancel this
                        // request.
                        disposables.add(disposable);
                    }
                });
    }

    private void notifyRecharges(int total, List<RechargeRecord> rechargeList, boolean reset) {
        callback.onRechargesLoaded(total, rechargeList, reset);
    }

    private void notifyEmptyRecharges(boolean reset) {
        // A new ArrayList with total 0 stands for "no records" for both null results and errors.
        callback.onRechargesLoaded(0, new ArrayList<>(), reset);
    }

    @Override
    public void onDestroy() {
        // Disposing cancels in-flight queries, so their observers stop receiving results.
        disposables.dispose();
        callback = null;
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
}
