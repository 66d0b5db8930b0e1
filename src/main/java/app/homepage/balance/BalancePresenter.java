/*
 * Fetches one page of balance detail records over the network and hands the result to a
 * BalanceListener on the main thread. loadBalanceDetails writes the paging values into the request
 * body and sends it with guest headers. Each request's disposable is kept in a shared
 * CompositeDisposable, which onDestroy clears before dropping the listener. Errors and null
 * responses report a total of 0 and an empty list, so the listener gets a reply on every completed
 * request, carrying the same append flag.
 */
package app.homepage.balance;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.BalanceDetailItem;
import com.alpha.origin.entity.homepage.BalanceDetailPage;
import com.alpha.origin.network.ApiClient;

import app.balance.request.TradeTypePageRequest;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class BalancePresenter extends DemoUrlHelper implements BalanceView {

    private final Context context;
    private final CompositeDisposable disposables;
    private BalanceListener listener;

    public BalancePresenter(Context context, @NonNull BalanceListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        disposables = new CompositeDisposable();
    }

    /**
     * The append flag is passed through unchanged, so the listener decides whether to add these
     * records to the current list or replace it.
     */
    private void deliverDetails(int total, List<BalanceDetailItem> records, boolean append) {
        listener.showBalanceDetails(total, records, append);
    }

    private void deliverEmpty(boolean append) {
        listener.showBalanceDetails(0, new ArrayList<>(), append);
    }

    @Override
    public void loadBalanceDetails(int page, int pageSize, boolean append, TradeTypePageRequest body) {
        // The caller's body object is changed in place; reusing one body across calls works
        // because page and size are overwritten each time.
        body.setCurrent(page);
        body.setSize(pageSize);
        // The request runs on the IO scheduler and results come back on the main thread, so
        // listener callbacks can touch views directly.
        ApiClient.getInstance().getService()
                .queryBalanceDetailList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceDetailPage>(context) {
                    @Override
                    public void onFinish() {}

                    @Override
                    public void onErrorMessage(String message) {
                        // A null or empty server message falls back to the generic unknown-error
                        // string resource.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.show(R.string.unknown_error, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                        // The listener is still called after a failure, with total 0 and an empty
                        // list.
                        deliverEmpty(append);
                    }

                    @Override
                    public void onSuccess(BalanceDetailPage data) {
                        // A missing page or a missing record list is handled like an empty result,
                        // but without a toast.
                        if (data == null || data.getBalanceDetailList() == null) {
                            deliverEmpty(append);
                        } else {
                            deliverDetails(data.getTotal(), data.getBalanceDetailList(), append);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Tracking the request here lets onDestroy cancel it while it is still in
                        // flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {}

    @Override
    public void onStart() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {
        // Disposing pending requests before nulling the listener keeps their callbacks from
        // reaching deliverDetails with a null listener.
        disposables.clear();
        listener = null;
    }
}
