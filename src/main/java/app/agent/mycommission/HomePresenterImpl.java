/*
 * Loads one page of sub-user income records and pushes the result to a HomeView. loadPage writes
 * the page number and size into the caller's TradeTimePage and sends it with guest headers. The
 * response is delivered on the main thread through showList. Every request subscription is kept in
 * a CompositeDisposable, which onDestroy disposes before dropping the view. A missing body, a
 * missing list and an error all end in an empty list sent to the view.
 */
package app.agent.mycommission;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.entity.homepage.TradeBalancePage;
import com.alpha.origin.entity.homepage.TradeBalanceRecord;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import java.util.ArrayList;
import java.util.List;

import app.balance.request.TradeTimePage;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Extends DemoUrlHelper to get toDemoUrl, which builds the request's base address.
 */
public class HomePresenterImpl extends DemoUrlHelper implements HomePresenter {

    public HomePresenterImpl(Context context, @NonNull HomeView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * Forwards the server total and the page items, passing reset through unchanged from loadPage.
     */
    private void notifyList(int count, List<TradeBalanceRecord> items, boolean reset) {
        view.showList(count, items, reset);
    }

    /**
     * Sends a zero count with a fresh empty list rather than null, and keeps the caller's reset
     * flag.
     */
    private void notifyEmpty(boolean reset) {
        view.showList(0, new ArrayList<>(), reset);
    }

    /**
     * Not final because onDestroy sets it to null.
     */
    private HomeView view;

    private final Context context;
    /**
     * Holds each request subscription so that onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable disposables;

    @Override
    public void loadPage(int current, int size, boolean reset, TradeTimePage filter) {
        // This changes the filter that was passed in, so the caller's object keeps these paging
        // values after the call.
        filter.setCurrent(current);
        filter.setSize(size);

        // build
        BettingApiService service = ApiClient.getInstance().getService();
        String url;

        // The base URL comes from a string resource and goes through the inherited toDemoUrl.
        url = toDemoUrl(context, context.getString(R.string.base_url));

        // call
        service.getSubuserIncome(url, HeaderBuilder.buildHeadersGuest(context), filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TradeBalancePage>(context) {
                    @Override
                    public void onSuccess(TradeBalancePage data) {
                        // A null body or null list is shown as empty. An empty but non-null list
                        // still goes through notifyList with the server total.
                        if (data == null || data.getList() == null) {
                            notifyEmpty(reset);
                            return;
                        }

                        notifyList(data.getTotal(), data.getList(), reset);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Uses the generic network error text when the message is null or empty.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }

                        // The error path still notifies the view, with an empty page.
                        notifyEmpty(reset);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the subscription here is what lets onDestroy dispose the
                        // request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onStart() {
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
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Disposal runs before the view is cleared. From then on, the composite also disposes
        // anything added to it.
        disposables.dispose();
        view = null;
    }
}
