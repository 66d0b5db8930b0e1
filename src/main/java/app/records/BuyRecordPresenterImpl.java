/*
 * Loads two reports for a time range and hands each to the BuyRecordView: loadBuyRecords calls
 * getOneReport, and loadSellRecords calls getTeamReport for the chosen user or the stored one.
 * Both build a BuyTimeRangeRequest, send it on the io scheduler and handle the outcome on the
 * Android main thread. A null body shows a no_data toast, and an error shows the server message or
 * request_failed. Every subscription goes into one CompositeDisposable, which onDestroy clears
 * before dropping the view.
 */
package app.records;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.balance.request.BuyTimeRangeRequest;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.agent.AgentFinanceSummary;
import com.alpha.origin.entity.agent.ReportSummary;
import com.alpha.origin.network.ApiClient;

public class BuyRecordPresenterImpl extends DemoUrlHelper implements BuyRecordPresenter {

    private final Context context;
    private BuyRecordView view;
    private final CompositeDisposable disposables;
    /**
     * Null until setUserId is called; loadSellRecords falls back to the stored user id while it is
     * null or empty.
     */
    private String userId;

    public BuyRecordPresenterImpl(Context context, @NonNull BuyRecordView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * This and the other lifecycle hooks before onDestroy do nothing; requests start only from the
     * load calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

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

    @Override
    public void onDestroy() {
        // Clearing first disposes the report requests added through onSubscribed before the view
        // is set to null.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void loadBuyRecords(String gtBetDatetime, String ltBetDatetime) {
        // The two bounds are copied unchanged into the gt and lt buy-time fields; unlike the sell
        // report, no user id is set here.
        BuyTimeRangeRequest request = new BuyTimeRangeRequest();
        request.setGtBuyTime(gtBetDatetime);
        request.setLtBuyTime(ltBetDatetime);

        ApiClient.getInstance().getService()
                .getOneReport(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportSummary>(context) {
                    @Override
                    public void onSuccess(ReportSummary data) {
                        // A null body is not treated as an error: the view gets no callback and a
                        // no_data toast is shown instead.
                        if (data != null) {
                            view.onBuyRecordsLoaded(data);
                        } else {
                            ToastUtils.showRes(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // An empty error text falls back to the request_failed string; otherwise
                        // the server text is shown.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void setUserId(String userId) {
        // Kept for later loadSellRecords calls; setting null or an empty string makes them use the
        // stored user id again.
        this.userId = userId;
    }

    @Override
    public void loadSellRecords(String gtBetDatetime, String ltBetDatetime) {
        BuyTimeRangeRequest request = new BuyTimeRangeRequest();
        request.setGtBuyTime(gtBetDatetime);
        request.setLtBuyTime(ltBetDatetime);

        // A set user id wins: after setUserId("42") the request carries 42, and without it the
        // stored PrefKeys.USER_ID is sent.
        if (!TextUtils.isEmpty(userId)) {
            request.setUserId(userId);
        } else {
            request.setUserId(PrefKeys.USER_ID.load(context));
        }
        ApiClient.getInstance().getService()
                .getTeamReport(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgentFinanceSummary>(context) {
                    @Override
                    public void onSuccess(AgentFinanceSummary data) {
                        if (data != null) {
                            // Same handling as the buy report: a null body gives a no_data toast
                            // and no view callback.
                            view.onSellRecordsLoaded(data);
                        } else {
                            ToastUtils.showRes(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
