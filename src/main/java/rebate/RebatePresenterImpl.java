/*
 * Fetches one page of rebate records between two times and passes it to a RebateView. queryRebate
 * sends the time bounds, page number and size with guest headers. An anonymous BaseObserver,
 * registered in a CompositeDisposable, delivers the totals, sums and records through showRebate.
 * When the response is null or the request fails, it delivers an empty zero-total page through
 * showRebateRecords instead. The caller's showLoading flag travels unchanged into either view
 * call. Among the lifecycle callbacks, only onDestroy does work: it disposes pending requests and
 * detaches the view.
 */
package rebate;

import com.alpha.book.R;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.LotteryTimeQuery;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.agent.RebateRecord;
import com.alpha.origin.entity.agent.RebateSummary;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 返点记录 Presenter 实现
 */
public class RebatePresenterImpl extends DemoUrlHelper implements RebatePresenter {

    private final Context context;
    private RebateView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public RebatePresenterImpl(Context context, @NonNull RebateView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void queryRebate(String startTime, String endTime, int page, int size, boolean showLoading) {
        LotteryTimeQuery request = new LotteryTimeQuery();
        request.setGtBuyTime(startTime);
        request.setLtBuyTime(endTime);
        // The page is passed as current; the range and page values are not checked here.
        request.setCurrent(page);
        request.setSize(size);

        BettingApiService api = ApiClient.getInstance().getService();
        api.getSubuserRebate(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RebateSummary>(context) {
                    @Override
                    public void onSuccess(RebateSummary data) {
                        if (data != null) {
                            // Totals, sums and the list go to the view as returned, with
                            // showLoading unchanged.
                            showRebateResult(
                                    data.getTotal(),
                                    data.getRebateSumTotal(),
                                    data.getBuyMoneyTotal(),
                                    data.getRebateList(),
                                    showLoading
                            );
                        } else {
                            // A null body is treated like an empty page: a toast plus a zero-total
                            // list.
                            ToastUtils.showRes(R.string.no_data, context);
                            showEmptyRebate(showLoading);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                        // After the toast the view still gets an empty page, so it receives a
                        // result even on failure.
                        showEmptyRebate(showLoading);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registered so that onDestroy can cancel the query in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showRebateResult(
            int total,
            double rebateSumTotal,
            double buyMoneyTotal,
            List<RebateRecord> records,
            boolean showLoading
    ) {
        view.showRebate(total, rebateSumTotal, buyMoneyTotal, records, showLoading);
    }

    private void showEmptyRebate(boolean showLoading) {
        // Builds a fresh empty list on each call, with a total of 0.
        view.showRebateRecords(0, new ArrayList<>(), showLoading);
    }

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
        // Cancels the pending query and detaches the view.
        disposables.clear();
        view = null;
    }
}
