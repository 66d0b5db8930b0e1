/*
 * Drives a lottery betting screen: it fetches the current draw period and hands its remaining time
 * to the CountdownView2, and it turns the stored order entities into one follow-order request and
 * submits it. Both network calls run on the RxJava io scheduler and deliver results on the Android
 * main thread through BaseObserver callbacks. Their disposables are collected so that onDestroy
 * can cancel them. Only the period query retries, with a growing delay after an IOException.
 * setBettingList has to run before submitBets, and onDestroy drops the view reference.
 */
package app.betting.view;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Function;

import com.alpha.book.R;

import app.event.BalanceEvent;

import app.base.DemoUrlHelper;
import app.base.BaseObserver;
import app.base.PrefKeys;

import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import app.balance.request.FollowOrderRequest;
import app.balance.request.LotteryCountItem;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.OddsItem;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every request address is the base_url string resource passed through toDemoUrl, which comes from
 * DemoUrlHelper.
 */
public class BettingPresenter extends DemoUrlHelper implements BettingView {

    /**
     * Used for the base URL string, request headers, toasts and balance preference storage.
     */
    private final Context context;
    /**
     * Receives countdown and loading updates; onDestroy sets it to null.
     */
    private CountdownView2 view;
    /** 管理订阅关系的容器 */
    private final CompositeDisposable subscriptions;
    /**
     * Orders that submitBets turns into BettingInfo entries. It is null until setBettingList is
     * called, and submitBets loops over it without a check.
     */
    private ArrayList<BetOrderEntity> bettingList;


    /** 最大重试次数 */
    private final int maxRetries = 10;
    /** 已重试次数 */
    private int retryCount = 0;
    /**
     * Milliseconds of the latest retry wait. retryOnError recomputes it, and it is zeroed together
     * with retryCount at each loadBettingPeriod.
     */
    private int retryDelay = 0;


    public BettingPresenter(Context context, @NonNull CountdownView2 view) {
        this.context = context;
        this.view = view;
        this.subscriptions = new CompositeDisposable();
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
    public void loadBettingPeriod(String lotteryId, int num, boolean isForce, boolean isShowLoading) {
        // Reset here so that every period query gets the full ten retries, including the re-query
        // started from onSuccess.
        retryCount = 0;
        retryDelay = 0;
        LotteryCountItem item = new LotteryCountItem();
        item.setLotteryId(lotteryId);
        item.setNum(num);
        // Each failure goes through retryRequest before the observer sees it. The observer is
        // built with isForce and gets the result on the main thread.
        ApiClient.getInstance().getService()
                .queryLotteryRecordList(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), item)
                .retryWhen(result -> retryRequest(result))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordList>(context, false, isForce) {
                    @Override
                    public void onSuccess(BetRecordList betRecords) {
                        view.hideLoading();
                        // A null response or a null list is ignored, and an empty list also does
                        // nothing, so the countdown stays as it was.
                        if (betRecords==null || betRecords.getRecordList()==null) return;
                        if (betRecords.getRecordList().size()>0) {
                            // Only the first record is read. When its end time equals the server
                            // time there is no time left, so the query is sent again, and this
                            // repeats until the server returns a later end time.
                            if (betRecords.getRecordList().get(0).getEndTime()==betRecords.getRecordList().get(0).getSysDate()) {
                                // 期号尚未更新, 重新查询
                                loadBettingPeriod(lotteryId, num, isForce, isShowLoading);
                            } else {
                                // The countdown length is end time minus server time, e.g.
                                // 1,060,000 − 1,000,000 = 60,000 ms. isShowLoading is passed as
                                // the third argument, which CountdownView2 names disableToast.
                                view.startCountdown(betRecords.getRecordList().get(0).getPeriodNo(),betRecords.getRecordList().get(0).getEndTime()-betRecords.getRecordList().get(0).getSysDate(), isShowLoading);
                                view.showCountdownView();
                            }

                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty message falls back to the generic request_failed text.
                        if(TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToastText(message, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Keeps the disposable so that onDestroy can cancel a request that is
                        // still running.
                        subscriptions.add(d);
                    }
                });
    }

    /** 网络异常时延迟重试, 超过最大次数后抛出错误 */
    private ObservableSource retryOnError(Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        // Only IOException is retried, up to maxRetries times. Any other error, or the eleventh
        // IOException in a row, goes to Observable.error and ends the request.
        if (throwable instanceof IOException && retryCount < maxRetries) {
            retryCount++;
            // The wait grows by one second per attempt: 2000 ms before the first retry, 3000
            // before the second, up to 11000 before the tenth, 65 s in total.
            retryDelay = 1000*(retryCount)+1000;
            // Emitting one item after the delay makes retryWhen subscribe to the query again.
            return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }

    /**
     * Sends each upstream error through retryOnError, which decides whether to retry or fail.
     */
    private ObservableSource retryRequest(Observable observable) throws Throwable {
        // Errors are mapped one at a time. An item from the inner source triggers a
        // resubscription, and an error from it becomes the final error of the chain.
        return observable.flatMap((Function<Throwable, ObservableSource>) e -> retryOnError(e));
    }


    /** 刷新倒计时 */
    @Override
    public void refreshCountdown(LotteryRecord period) {
        // With more than one second left, the countdown restarts from the period's own values,
        // e.g. end 90,000 and server time 30,000 give 60,000 ms. Otherwise the query runs again
        // with the value from view.getPeriodNo().
        if(period != null && (period.getEndTime() - period.getSysDate())>1000) {
            view.startCountdown(period.getPeriodNo(), period.getEndTime() - period.getSysDate(), false);
        } else {
            // 剩余时间不足, 重新查询期号
            loadBettingPeriod(view.getPeriodNo(), 1, false, true);
        }
    }

    @Override
    public void setBettingList(ArrayList<BetOrderEntity> bettingList) {
        // Stores the reference as given; submitBets reads it later.
        this.bettingList = bettingList;
    }

    /** 提交下注 */
    @Override
    public void submitBets(int type, double total, List<BetRecord> followList, boolean isAutoStop) {
        // The request is built in memory first. If any entry carries an invalid number, nothing is
        // sent, because the method returns before placeBet.
        FollowOrderRequest orderRequest = new FollowOrderRequest();
        List<BettingInfo> bettingInfoList = new ArrayList<>();
        List<BettingRecord> bettingRecordList = new ArrayList<>();
        // Odds are written as text with at most three fraction digits and no grouping separators.
        NumberFormat format = MoneyFormatter.numberFormat();
        format.setMaximumFractionDigits(3);
        format.setGroupingUsed(false);
        // Orders with a null or empty odds list match neither branch and are left out of the
        // request.
        for (BetOrderEntity betOrderEntity:bettingList) {
            if (betOrderEntity.getOddsList() != null && betOrderEntity.getOddsList().size() > 1) {
                // 多个赔率时按号码逐个拆分下注
                String[] list = betOrderEntity.getLotteryNumber().split(",");
                // index pairs the n-th odds item with the n-th comma-separated number.
                int index = 0;
                for (OddsItem oddsItem:betOrderEntity.getOddsList()) {
                    BettingInfo item = new BettingInfo();
                    item.setLotteryId(betOrderEntity.getLotteryId());
                    item.setLotteryPlayId(betOrderEntity.getLotteryPlayId());
                    item.setLotteryBettingId(betOrderEntity.getLotteryBettingId());
                    double oddDif = oddsItem.getMaxOdds()-oddsItem.getMinOdds();
                    // The step count is rebate times 1000, truncated to int, e.g. a rebate of 0.05
                    // gives 50 steps. A rebate under 0.001 gives 0 steps.
                    int oddSteps = Double.valueOf(oddsItem.getRebate()*1000).intValue();
                    if (oddSteps > 0) {
                        // Odds fall linearly from max toward min as progress rises, e.g. max 2.0,
                        // min 1.9, 50 steps and progress 25 give 2.0 − 0.1 × 25/50 = 1.95.
                        double odds = oddsItem.getMaxOdds()-oddDif*(((double) oddsItem.getProgress())/oddSteps);
                        item.setOdds(format.format(MoneyFormatter.parse(Double.toString(odds))));
                    } else {
                        // With zero steps the maximum odds are used, which also keeps the formula
                        // from dividing by zero.
                        item.setOdds(format.format(oddsItem.getMaxOdds()));
                    }
                    // When there are more odds items than numbers, the later entries get no number
                    // from the list.
                    if (index < list.length) {
                        item.setLotteryNumber(list[index]);
                    }
                    // A number equal to either pipe-only string shows a toast and cancels the
                    // whole submission, including the entries already built.
                    if ("||||".equals(item.getLotteryNumber()) || "|||||||||".equals(item.getLotteryNumber())) {
                        ToastUtils.showToast(R.string.invalid_bet_number, context);
                        return;
                    }
                    item.setRebate(betOrderEntity.getRebate());
                    item.setAutoStop(isAutoStop ? "1" : "0");
                    // Each split entry carries the order amount divided by its bet count, rounded
                    // half-up to two decimals, and counts as one bet.
                    item.setBettingMoney(BigDecimal.valueOf(betOrderEntity.getBetAmount()/betOrderEntity.getBetCount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    item.setBettingNum(1);
                    item.setOrderFollow(0);
                    bettingInfoList.add(item);
                    index += 1;
                }
            } else if(betOrderEntity.getOddsList() != null && betOrderEntity.getOddsList().size() > 0){
                    // A single odds item keeps the whole number string, the full amount and the
                    // bet count in one entry.
                    BettingInfo item = new BettingInfo();
                    item.setLotteryId(betOrderEntity.getLotteryId());
                    item.setLotteryPlayId(betOrderEntity.getLotteryPlayId());
                    item.setLotteryBettingId(betOrderEntity.getLotteryBettingId());
                    double oddDif = betOrderEntity.getOddsList().get(0).getMaxOdds()-betOrderEntity.getOddsList().get(0).getMinOdds();
                    int oddSteps = Double.valueOf(betOrderEntity.getOddsList().get(0).getRebate()*1000).intValue();
                    // This is the same odds formula as the split branch, with the zero-step test
                    // written the other way round.
                    if (oddSteps == 0) {
                        item.setOdds(format.format(betOrderEntity.getOddsList().get(0).getMaxOdds()));
                    } else {
                        double odds = betOrderEntity.getOddsList().get(0).getMaxOdds()-oddDif*(((double) betOrderEntity.getOddsList().get(0).getProgress())/oddSteps);
                        item.setOdds(format.format(MoneyFormatter.parse(Double.toString(odds))));
                    }
                    item.setLotteryNumber(betOrderEntity.getLotteryNumber());
                    if ("||||".equals(item.getLotteryNumber()) || "|||||||||".equals(item.getLotteryNumber())) {
                        ToastUtils.showToast(R.string.invalid_bet_number, context);
                        return;
                    }
                    item.setRebate(betOrderEntity.getRebate());
                    item.setAutoStop(isAutoStop ? "1" : "0");
                    item.setBettingMoney(betOrderEntity.getBetAmount());
                    item.setBettingNum(betOrderEntity.getBetCount());
                    item.setOrderFollow(0);
                    bettingInfoList.add(item);
            }
        }

        // Only follow records with a positive multiple are sent. followList must not be null.
        for(BetRecord record:followList) {
            if (record.getMultiple() > 0) {
                BettingRecord item = new BettingRecord();
                item.setLotteryRecordId(record.getLotteryRecordId());
                item.setPeriodNo(record.getPeriodNo());
                item.setNum(record.getMultiple());
                bettingRecordList.add(item);
            }
        }

        orderRequest.setBettingInfoList(bettingInfoList);
        orderRequest.setBettingRecordList(bettingRecordList);
        // total is sent as given; it is not summed from the entries.
        orderRequest.setTotalMoney(total);

        // Uses guest headers and has no retry, unlike the period query.
        ApiClient.getInstance().getService()
                .placeBet(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), orderRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Double>(false, context) {
            @Override
            public void onSuccess(Double balance) {
                ToastUtils.showToast(R.string.bet_success, context);
                // The new balance is saved in formatted form and posted as a BalanceEvent on the
                // default EventBus for any subscribers.
                PrefKeys.balance.store(MoneyFormatter.format(balance), context);
                BalanceEvent event = new BalanceEvent();
                event.setBalance(MoneyFormatter.format(balance));
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }

            @Override
            public void onFinish() {
                view.onSubmitFinished();
            }

            @Override
            public void onErrorMessage(String message) {
                if(TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(R.string.request_failed, context);
                } else {
                    ToastUtils.showToastText(message, context);
                }
            }
            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                subscriptions.add(d);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposes every request added through onSubscribed while leaving the container usable,
        // then drops the view reference.
        this.subscriptions.clear();
        view = null;
    }

}
