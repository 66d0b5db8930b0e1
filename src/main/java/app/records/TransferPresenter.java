/*
 * Presenter that performs the transfer screen's network calls and keeps the platform balance list
 * the fragment reads through getItems. Each request runs on an IO thread; a doOnNext step updates
 * the shared list, selectedIndex or the stored main balance before the main-thread observer calls
 * the view. The observers call back into the PaymentView given at construction, and every
 * subscription is collected so onDestroy can cancel them all. onDestroy nulls the view, so it must
 * be the last call.
 */
package app.records;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chess.ChessAccountBalance;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import java.util.List;

import app.balance.request.PlatformTransferRequest;
import app.balance.request.PlatformRequest;
import app.balance.request.ChargeRequest;

import com.alpha.book.R;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.model.ApiResult;

import com.alpha.origin.entity.charge.CurrencyRate;

import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import app.event.BalanceEvent;
import app.notice.CreditRefreshEvent;

public class TransferPresenter extends DemoUrlHelper implements TransferView {

    private final Context context;
    /**
     * Every subscription is added here in onSubscribed so onDestroy can cancel all pending
     * requests at once.
     */
    private final CompositeDisposable disposables;
    private PaymentView view;
    /**
     * Shared list, filled by the full-list response, updated in place by balance responses, and
     * replaced after a non-isVg transfer.
     */
    private List<ChessAccountBalance> platforms;
    /**
     * Row whose balance was last refreshed; written on the IO thread and read by the main-thread
     * callback of the same request.
     */
    private int selectedIndex = 0;

    public TransferPresenter(Context context, PaymentView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }


    /**
     * Runs on the IO thread before the observer; stores the list and sets each entry's local
     * currency icon, or an empty one on the non-isVg path.
     */
    private void onPlatformListResult(final ApiResult apiResult) throws Throwable {
        if (apiResult == null || apiResult.getData() == null) return;
        List<ChessAccountBalance> data = (List<ChessAccountBalance>) apiResult.getData();
        // An empty response keeps whatever list was stored before.
        if (data != null && data.size() > 0) {
                platforms = data;
                for (ChessAccountBalance balance:data
                     ) {
                    if(DeviceUtils2.isVg(context)){
                        balance.setLocalCurrencyIcon(PrefKeys.localCurrencyIcon.load(context));
                    }else {
                        balance.setLocalCurrencyIcon("");
                    }
                }
        }
    }


    private void onBalanceResult(final ApiResult apiResult) throws Throwable {
        if (apiResult == null || apiResult.getData() == null) return;
        List<ChessAccountBalance> data = (List<ChessAccountBalance>) apiResult.getData();
        if (data != null && data.size() > 0) {
            //同步更新对应的平台 的钱数
                    for (int i = 0; i < platforms.size(); i++) {
                        // Only the first returned entry is used. Example: stored A, B, C and a
                        // response for B sets B's balance and selectedIndex to 1; with no match,
                        // selectedIndex keeps its old value.
                        if (platforms.get(i).getPlatformId().equals(data.get(0).getPlatformId())) {
                            platforms.get(i).setBalance(data.get(0).getBalance());
                            selectedIndex = i;
                            return;
                        }
                    }
        }
    }

    /**
     * After a transfer only the main account's new balance is acted on here; the full list is
     * handled in the observer.
     */
    private void onTransferResult(final ApiResult apiResult) throws Throwable {
        if (apiResult == null || apiResult.getData() == null) return;
        List<ChessAccountBalance> data = (List<ChessAccountBalance>) apiResult.getData();
        if (data != null && data.size() > 0) {
            notifyMainBalance(data);
        }
    }


    private void notifyMainBalance(List<ChessAccountBalance> items) {
        if (items != null && items.size() > 0) {
            for (ChessAccountBalance item : items) {
                // The first entry marked "1" is stored as the main balance and posted on the
                // EventBus; any later entries are ignored.
                if ("1".equals(item.getIsMain())) {
                    //Post消息更新余额
                    PrefKeys.mainBalance.store(MoneyFormatter.formatAmount(item.getBalance()), context);
                    BalanceEvent balanceEvent = new BalanceEvent();
                    balanceEvent.setBalance(MoneyFormatter.formatAmount(item.getBalance()));
                    EventBus.getDefault().post(balanceEvent);
                    break;
                }
            }
        }
    }


    /**
     * Despite its name, queries the balance of one platform; the result updates the shared list
     * before the view is told which row changed.
     */
    @Override
    public void showError(String platformId) {
        PlatformRequest reqData = new PlatformRequest();
        reqData.setPlatformId(platformId);
        ApiClient.getInstance().getService().queryLotUserAccount(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), reqData)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::onBalanceResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessAccountBalance>>(context) {
                    @Override
                    public void onSuccess(List<ChessAccountBalance> items) {
                        // selectedIndex was already set in doOnNext, since that step runs before
                        // the main-thread callback.
                        view.showTotal(selectedIndex);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) ToastUtils.showToast(R.string.request_failed, context);
                        else ToastUtils.showToast(message, context);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    /**
     * The loading flag is passed through to BaseObserver; an empty platform id requests all
     * platforms.
     */
    @Override
    public void setLoading(boolean loading) {
        PlatformRequest reqData = new PlatformRequest();
        reqData.setPlatformId("");
        ApiClient.getInstance().getService().queryLotUserAccount(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), reqData)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::onPlatformListResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessAccountBalance>>(context,false,loading) {
                    @Override
                    public void onSuccess(List<ChessAccountBalance> items) {
                        // Passes the stored field rather than the response, so an empty response
                        // shows the previous list again.
                        view.showItems(platforms);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) ToastUtils.showToast(R.string.request_failed, context);
                        else ToastUtils.showToast(message, context);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Looks up the exchange rate for the given source currency; only a non-null rate reaches the
     * view.
     */
    @Override
    public void showMessage(String fCur) {
        ChargeRequest req = new ChargeRequest();
        req.setScur(fCur);
        ApiClient.getInstance().getService().queryCurrencyExchangeByScur(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context) , req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CurrencyRate>(context,false,true) {
            @Override
            public void onSuccess(CurrencyRate currencyRate) {
                if(currencyRate!=null) {
                    view.showChargeResult(currencyRate);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorMessage(String message) {
                if (TextUtils.isEmpty(message)) ToastUtils.showToast(R.string.request_failed, context);
                else ToastUtils.showToast(message, context);
            }

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }
        });
    }


    /**
     * Calling this on a null list starts a silent reload and still returns null, so every caller
     * must handle null.
     */
    @Override
    public List<ChessAccountBalance> getItems() {
        if (platforms == null) {
            setLoading(false);
        }
        return platforms;
    }

    @Override
    public void setItems(List<ChessAccountBalance> maxPlatforms) {
        // Copies into the existing list when it is a different object; if no list was stored yet,
        // nothing is kept.
        if(platforms!=null && platforms != maxPlatforms) {
            platforms.clear();
            platforms.addAll(maxPlatforms);
        }
    }

    @Override
    public void onResume() {
    }


    /**
     * After this the view is null, so any later callback that reaches the view would fail.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }


    /**
     * Sends a transfer of the given amount from platformId to toPlatformId; the main balance is
     * updated in doOnNext before the screen is refreshed.
     */
    @Override
    public void showConfirmDialog(double money, String platformId, String toPlatformId) {
        PlatformTransferRequest reqData = new PlatformTransferRequest();
        reqData.setMoney(money);
        reqData.setPlatformId(platformId);
        reqData.setToPlatformId(toPlatformId);
        ApiClient.getInstance().getService().transformGame(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), reqData)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::onTransferResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessAccountBalance>>(context) {
                    @Override
                    public void onSuccess(List<ChessAccountBalance> items) {
                        // Lets other screens know balances changed.
                        EventBus.getDefault().post(new CreditRefreshEvent());
                        // The non-isVg path swaps in the returned list and redraws it; the isVg
                        // path keeps the stored list and only clears the picks.
                        if (!DeviceUtils2.isVg(context)) {
                            platforms = items;
                            view.showItems(items);
                        } else {
                            view.showProgress();
                        }
                        // Both paths end here, so the fragment always rebuilds its rows from the
                        // returned list.
                        view.appendItems(items);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) ToastUtils.showToast(R.string.request_failed, context);
                        else ToastUtils.showToast(message, context);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
