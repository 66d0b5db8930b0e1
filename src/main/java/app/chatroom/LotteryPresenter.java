/*
 * Loads a list of lotteries, then the bet plans of the chosen lottery, then the bet records of one
 * bet plan, and pushes each result to a ChatView on the main thread. setLotteryEnabled starts the
 * chain: on success it selects index 0 and calls fetchBetPlan. fetchBetPlan's success stores the
 * first plan's id in betPlanId and calls showLotteryResult. The lotteries list, selectedIndex and
 * betPlanId are shared by these callbacks and by the public getters and selectors. Every request's
 * Disposable goes into one CompositeDisposable that onDestroy clears before dropping the view.
 */
package app.chatroom;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.balance.request.BetplanLotteryRequest;
import app.balance.request.LotteryRef;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import com.alpha.origin.entity.chat.BetPlan;
import com.alpha.origin.entity.chat.BetRecord;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.network.ApiClient;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryPresenter extends DemoUrlHelper implements LotteryView {
    private final Context context;
    /**
     * Holds every request subscription so that onDestroy can cancel all of them at once.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set to null in onDestroy; the callbacks dereference it, so they depend on the disposables
     * being cleared first.
     */
    private ChatView view;
    /**
     * Replaced as a whole by each non-empty load result, so a list handed out earlier by
     * getLotteryList keeps its old contents.
     */
    private List<LotteryItem> lotteries;
    /**
     * Bet plan id that showLotteryNotice sends. showLotteryError sets it, selectLottery empties
     * it, and each plan load sets it to the first plan's id. It is null until one of these runs.
     */
    private String betPlanId;
    /**
     * Stays -1 until a lottery list loads or selectLottery is called; each successful load resets
     * it to 0.
     */
    private int selectedIndex = -1;
    /**
     * True while a bet record request is in flight, so that the next showLotteryResult can drop
     * the older request.
     */
    private boolean loading;
    /**
     * Handle of the latest bet record request, kept so that it can be removed from disposables.
     */
    private io.reactivex.rxjava3.disposables.Disposable recordRequest;

    public LotteryPresenter(Context context, ChatView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void showLotteryError(String betPlanId) {
        this.betPlanId = betPlanId;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLotteryEnabled(false);
    }

    @Override
    public void refreshLottery() {
        if (lotteries != null && lotteries.size() > 0) {
            view.clearChat();
        } else {
            setLotteryEnabled(true);
        }
    }

    @Override
    public List<LotteryItem> getLotteryList() {
        if (lotteries == null)
            lotteries = new ArrayList<>();
        return lotteries;
    }

    @Override
    public void selectLottery(int index) {
        selectedIndex = index;
        if (lotteries != null && lotteries.size() > selectedIndex) {
            fetchBetPlan(lotteries.get(selectedIndex).getLotteryId());
            // Emptied after the request starts. The asynchronous success callback later overwrites
            // it, so the empty value is seen only by a showLotteryNotice call made before the
            // plans arrive.
            betPlanId = "";
        }
    }

    @Override
    public int getSelectedLottery() {
        return selectedIndex;
    }

    @Override
    public void onDestroy() {
        // clear cancels every pending request but leaves the composite usable, unlike dispose.
        disposables.clear();
        view = null;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setLotteryEnabled(boolean b) {
        ApiClient.getInstance().getService()
                .queryBetplanLotterys(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LotteryItem>>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<LotteryItem> data) {
                        if (data != null) {
                            if (data.size() > 0) {
                                lotteries = data;
                                selectedIndex = 0;
                                view.showChatError(lotteries.get(selectedIndex).getLotteryName());
                                fetchBetPlan(lotteries.get(selectedIndex).getLotteryId());
                                if (b)
                                    view.clearChat();
                            } else {
                                ToastUtils.showRes(R.string.no_data, context);
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A null or empty server message falls back to the default error text.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering the subscription lets onDestroy cancel it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void showLotteryResult(String lotteryId, String betplanId) {
        // Cancel a previous request that is still running
        if (loading && recordRequest != null) disposables.remove(recordRequest);
        // Set before subscribing; onFinish resets it so the next call does not remove a request
        // that has already finished.
        loading = true;
        BetplanLotteryRequest request = new BetplanLotteryRequest();
        // The bet plan id can be null or empty when the call comes from showLotteryNotice before
        // any plans have loaded.
        request.setLotteryId(lotteryId);
        request.setLotteryBetplanId(betplanId);
        ApiClient.getInstance().getService()
                .queryBetplanBodys(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BetRecord>>(false, context) {
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Stored before it is added, so a later call can cancel this exact
                        // request.
                        recordRequest = d;
                        disposables.add(d);
                    }
                    @Override
                    public void onFinish() {
                        loading = false;
                    }

                    @Override
                    public void onSuccess(List<BetRecord> data) {
                        // Non-empty records go to the view. An empty list only shows a toast, so
                        // the records already on screen stay.
                        if (data != null) {
                            if (data.size() > 0) {
                                view.showChatMessages(data);
                            } else {
                                ToastUtils.showRes(R.string.no_data, context);
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // The view receives an empty list before the toast, so the old records are
                        // replaced.
                        view.showChatMessages(new ArrayList<>());
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }
                });
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showLotteryNotice(String lotteryId) {
        showLotteryResult(lotteryId, betPlanId);
    }

    /**
     * Requests the bet plans of one lottery. On a non-empty result it shows them and chains into
     * showLotteryResult, so loading or selecting a lottery ends with the records of that lottery's
     * first plan.
     */
    private void fetchBetPlan(String lotteryId) {
        LotteryRef ref = new LotteryRef();
        ref.setLotteryId(lotteryId);
        ApiClient.getInstance().getService()
                .queryBetplans(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), ref)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BetPlan>>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<BetPlan> datas) {
                        if (datas != null) {
                            if (datas.size() > 0) {
                                view.showMembers(datas);
                                // The first plan is the default: for plans [A, B], betPlanId
                                // becomes A's id and A's records are requested.
                                betPlanId = datas.get(0).getLotteryBetplanId();
                                showLotteryResult(lotteryId, betPlanId);
                            } else {
                                ToastUtils.showRes(R.string.no_data, context);
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
