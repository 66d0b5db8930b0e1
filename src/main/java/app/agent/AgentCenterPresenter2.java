/*
 * Loads one page of agent expansion records over the network and hands them to an AgentCenterView.
 * loadAgents builds a DateRangePage with only the page number and size, runs queryUserExpandList
 * on an io thread and delivers on the main thread. A result, a null result and an error each end
 * in one onAgentsLoaded call, the failure cases with a zero total and an empty list, while the
 * refresh flag passes through unchanged. Each subscription goes into a CompositeDisposable that
 * onDestroy clears before it drops the view.
 */
package app.agent;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.DateRangePage;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import com.alpha.origin.entity.agent.ExpandListResult;
import com.alpha.origin.entity.agent.ExpandRecord;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** 代理中心 Presenter。 */
public class AgentCenterPresenter2 extends DemoUrlHelper implements AgentCenterPresenter {
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set to null in onDestroy, only after the subscriptions that call into it have been cleared.
     */
    private AgentCenterView view;

    public AgentCenterPresenter2(Context context, @NonNull AgentCenterView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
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
        // Clearing disposes every request added through onSubscribed, and it comes before the view
        // is dropped so pending callbacks stop first.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadAgents(int pageNum, int pageSize, final boolean refresh) {
        DateRangePage request = new DateRangePage();
        request.setCurrent(pageNum);
        request.setSize(pageSize);

        // The URL is the base_url resource passed through toDemoUrl, and guest headers are sent
        // with the request.
        ApiClient.getInstance().getService()
                .queryUserExpandList(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExpandListResult>(context, false, false) {
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Tracks the request so that onDestroy can cancel it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(ExpandListResult result) {
                        // A null body counts as no data, so a toast is shown and then an empty
                        // page.
                        if (result != null) {
                            showAgents(result.getTotal(), result.getExpandList(), refresh);
                        } else {
                            ToastUtils.showResToast(R.string.noDataMessage, context);
                            showEmpty(refresh);
                        }
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // A null or empty message falls back to the default error string; either
                        // way the page is then reported as empty.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showResToast(R.string.defaultErrorMessage, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                        showEmpty(refresh);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void showAgents(int total, List<ExpandRecord> items, boolean refresh) {
        view.onAgentsLoaded(total, items, refresh);
    }

    private void showEmpty(boolean refresh) {
        // Passes a new empty list with total 0; for example, an error during a refresh gives the
        // view (0, [], true).
        view.onAgentsLoaded(0, new ArrayList<ExpandRecord>(), refresh);
    }
}
