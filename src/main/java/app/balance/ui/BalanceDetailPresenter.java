/*
 * Builds a paged trade-record request from the fragment's filters, sends it through the shared
 * ApiClient service on an IO thread and hands the result back to the ExpandListCallback on the
 * main thread. Success, missing data and error each end in an onDataLoaded call, so the view can
 * clear its loading flags. Subscriptions collect in one CompositeDisposable, which onDestroy
 * disposes before dropping the view.
 */
package app.balance.ui;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.agent.BalanceDetail;
import com.alpha.origin.entity.agent.BalanceDetailPage;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import java.util.ArrayList;
import java.util.List;

import app.balance.request.UserTradeRecordPageRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

public class BalanceDetailPresenter extends DemoUrlHelper implements JobChildren {
    private final Context context;
    private final CompositeDisposable disposables;

    /**
     * Cleared by onDestroy after the disposables have been disposed.
     */
    private ExpandListCallback view;

    public BalanceDetailPresenter(Context ctx, ExpandListCallback callback) {
        context = ctx;
        view = callback;
        disposables = new CompositeDisposable();
    }

    private void deliverResult(int total, List<BalanceDetail> items, boolean isAppend) {
        view.onDataLoaded(total, items, isAppend);
    }

    private void deliverEmpty(boolean isAppend) {
        // An empty list with total 0 makes the fragment mark no more data and show its empty
        // state.
        view.onDataLoaded(0, new ArrayList<>(), isAppend);
    }

    @Override
    public void showCodes(String type,String begin, String end,String code, int page, int size, boolean isAppend) {
        UserTradeRecordPageRequest req = new UserTradeRecordPageRequest();
        req.setCurrent(page);
        req.setSize(size);
        req.setStartTime(begin);
        req.setEndTime(end);
        // A null or empty type leaves tradeTypeArray unset, so no trade-type filter is sent;
        // otherwise the type becomes a one-element list.
        if(!TextUtils.isEmpty(type)){
            List<String> transactionType = new ArrayList<>();
            transactionType.add(type);
            req.setTradeTypeArray(transactionType);
        }
        req.setUserCode(code);
        final BettingApiService service = ApiClient.getInstance().getService();
        // The base URL string resource passes through toDemoUrl, and guest headers are built from
        // the context.
        service.queryAgentBalanceDetailList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceDetailPage>(context) {
                    @Override
                    public void onSuccess(BalanceDetailPage result) {
                        // A null page or null list is delivered as empty rather than dropped, so
                        // the fragment still clears its loading state.
                        if(result == null || result.getBalanceDetailList() == null){
                            deliverEmpty(isAppend);
                        }else{
                            deliverResult(result.getTotal(), result.getBalanceDetailList(), isAppend);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if(TextUtils.isEmpty(errorMessage)){
                            ToastUtils.showResource(R.string.request_failed,context);
                        }else {
                            ToastUtils.showMessage(errorMessage,context);
                        }
                        // After the toast, errors also deliver an empty result with the same
                        // isAppend flag; since total 0 sets noMoreData, a failed next page ends
                        // paging.
                        deliverEmpty(isAppend);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Each subscription is tracked so onDestroy can cancel requests still in
                        // flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks before the view reference is cleared.
        disposables.dispose();
        view = null;
    }
}
