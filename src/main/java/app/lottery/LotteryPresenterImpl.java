/*
 * Fetches the lottery result list for a LotteryView and delivers it on the main thread. reload
 * first clears any running request, then subscribes to queryPrizeList with zone headers. A
 * successful list goes to showLotteryList as it is; a null response, a null list or an error sends
 * null instead. onDestroy disposes the subscriptions and drops the view.
 */
package app.lottery;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.entity.lottery.LotteryListResult;
import com.alpha.origin.entity.lottery.LotteryResult;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LotteryPresenterImpl extends DemoUrlHelper implements LotteryResultPresenter {

    public LotteryPresenterImpl(Context context, LotteryView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    private void notifyLotteryList(List<LotteryResult> items) {
        view.showLotteryList(items);
    }

    /**
     * Sends null rather than an empty list, and the view treats null as "clear the rows without a
     * toast".
     */
    private void notifyEmpty() {
        view.showLotteryList(null);
    }

    // fields
    private LotteryView view;

    private final Context context;
    private final CompositeDisposable disposables;

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // Unlike clear, dispose also disposes anything added to the composite later.
        disposables.dispose();
        view = null;
    }

    @Override
    public void reload() {
        // clear disposes the previous request but keeps the composite usable, so only the newest
        // response reaches the view.
        disposables.clear();
        requestLotteryList();
    }

    private void requestLotteryList() {
        BettingApiService service = ApiClient.getInstance().getService();
        String url = toDemoUrl(context, context.getString(R.string.base_url));

        service.queryPrizeList(url, HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryListResult>(context) {
                    @Override
                    public void onSuccess(LotteryListResult data) {
                        // An empty non-null list is passed through as it is, not turned into null.
                        if (data == null || data.getLotteryList() == null) {
                            notifyEmpty();
                            return;
                        }

                        notifyLotteryList(data.getLotteryList());
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Shows the server message when there is one, otherwise the network error
                        // resource.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }

                        notifyEmpty();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Tracked so that a later reload or onDestroy can cancel this request.
                        disposables.add(d);
                    }
                });
    }
}
