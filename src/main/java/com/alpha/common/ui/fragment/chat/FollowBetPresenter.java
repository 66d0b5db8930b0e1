/*
 * Places follow bets for a BetMessage shown in chat. The setters store the room ids, the
 * multiplier and the follow flag, and showBetRecordDetail stores the bet and loads its stake
 * limits from saved JSON. showBetRecord waits 200 ms and then calls placeOrder, which posts the
 * bet to the follow endpoint. placeOrder retries IO failures with growing delays and asks again
 * while the returned period is already closed. The resulting BettingSummary is kept in order, and
 * the view is told the period number and the time remaining. setBetAmount then builds a
 * FollowOrderRequest from that order, applying money, multiplier and follow marks, and submits it;
 * the new balance it returns is saved to preferences.
 */
package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.alpha.book.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.balance.request.BettingInfo;
import app.balance.request.BettingOrderRequest;
import app.balance.request.FollowOrderRequest;
import app.balance.request.BettingRecord;

import com.alpha.common.ui.activity.banker.GrabBankerRoomActivity;
import com.alpha.origin.entity.betting.AmountConfig;
import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.BettingSummary;
import com.alpha.origin.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.CurrencyUtils;
import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FollowBetPresenter extends DemoUrlHelper implements BetInputView {
    /**
     * Latest summary from placeOrder; while it is null, setBetAmount requests one instead of
     * submitting.
     */
    private BettingSummary order;
    private BetMessage bet;
    /**
     * Set through setSubmitEnabled; when true, every BettingInfo is marked orderFollow 4 and the
     * request targets the banker room instead of the chat room.
     */
    private boolean follow;
    private final Context context;
    private ChatView view;

    private final CompositeDisposable disposables;
    /**
     * Filled by loadBetLimits; both stay 0 when no config or no entry for the currency exists, and
     * getBetAmount returns maxAmount.
     */
    private double minAmount = 0;
    private double maxAmount = 0;
    private String lotteryRoomId;
    private String ryRoomId;
    /**
     * Stays 0 until setBetCount is called, which makes the preview and the perMoney-based total
     * come out as zero.
     */
    private int multiplier;
    private final int maxRetries = 10;  // 最大重试次数
    /**
     * Shared by every placeOrder call and reset to 0 only on a successful response.
     */
    private int retryCount = 0;  // 当前重试次数
    /**
     * Set to 1000 * retryCount + 1000, so the waits run 2000, 3000 … up to 11000 ms on the tenth
     * retry.
     */
    private int retryDelay = 0;   // 重试延迟时间（毫秒）

    public FollowBetPresenter(Context context, ChatView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }


    private void loadBetLimits(BetMessage bet) {
        // With no saved config the method returns and the limits keep their earlier values (0 at
        // first).
        String betInfo = PrefKeys.betAmountConfig.get(context);
        if (TextUtils.isEmpty(betInfo)) {
            return;
        }
        String currency = CurrencyUtils.toCurrencyCode(PrefKeys.currency.get(context));
        // The all-currency choice is looked up under the key "CNY2" in the config maps.
        if (currency.equals(context.getString(R.string.allCurrency))) {
            currency = "CNY2";
        }
        Gson gson = new Gson();
        AmountConfig info = gson.fromJson(betInfo, new TypeToken<AmountConfig>() {
        }.getType());
        if (info != null) {
            // A selfFlag of "0" reads the selfFlag table; any other value, null included, reads
            // customAmount.
            if ("0".equals(bet.getSelfFlag())) {
                // The map and the currency entry must both exist; otherwise the limits are left as
                // they were.
                if (info.getSelfFlag() != null && info.getSelfFlag().get(currency) != null) {
                    minAmount = Objects.requireNonNull(info.getSelfFlag().get(currency)).getMin();
                    maxAmount = Objects.requireNonNull(info.getSelfFlag().get(currency)).getMax();
                }
            } else {
                if (info.getCustomAmount() != null && info.getCustomAmount().get(currency) != null) {
                    minAmount = Objects.requireNonNull(info.getCustomAmount().get(currency)).getMin();
                    maxAmount = Objects.requireNonNull(info.getCustomAmount().get(currency)).getMax();
                }
            }
        }
    }


    @Override
    public void setBetText(Editable s) {
        // An empty field previews a total of "0".
        if ((TextUtils.isEmpty(s))) {
            view.showMessage("0");
        } else {
            try {
                if (bet != null) {
                    // The preview is input × bettingNum × multiplier, shown with at most two
                    // decimals and no grouping; for example, 5 × 3 × 2 shows "30". Input that is
                    // not a number throws, is logged, and leaves the preview as it was.
                    BigDecimal singleMoney = new BigDecimal(s.toString());
                    java.text.NumberFormat nf = MoneyFormatter.newNumberFormat();
                    nf.setMaximumFractionDigits(2);
                    nf.setGroupingUsed(false);
                    view.showMessage(nf.format(singleMoney.doubleValue() * bet.getBettingNum() * multiplier));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public double getBetAmount() {
        // Returns the upper stake limit from loadBetLimits, or 0 when none was loaded.
        return maxAmount;
    }

    @Override
    public void setBetAmount(double perMoney) {

        // With no summary yet, this only starts placeOrder (passing true) and returns; a later
        // call is what submits.
        if (null == order) {
            if (null != bet) {
                placeOrder(bet, true);
            }
            return;
        }

        if (order.getBettingInfoList() != null) {
            for (BettingInfo bettingInfo : order.getBettingInfoList()) {
                // A lottery number made only of separators (four or nine pipes) stops the whole
                // submission before anything is sent.
                if ("||||".equals(bettingInfo.getLotteryNumber()) || "|||||||||".equals(bettingInfo.getLotteryNumber())) {
                    ToastUtils.showRes(R.string.invalid_bet_number, context);
                    return;
                }

                if (perMoney > 0) {
                    // Splits one multiplier's total across the entries: perMoney 10, bettingNum 3
                    // and two entries give 15 each. This line needs bet to be set. The writes
                    // change the stored order objects and persist into later calls.
                    bettingInfo.setBettingMoney(MoneyFormatter.format(Double.toString((perMoney * bet.getBettingNum() / order.getBettingInfoList().size()))));
                }
                if (follow) {
                    bettingInfo.setOrderFollow(4);
                }
            }
        }

        // These checks run after the loop, so an early return here still leaves the new money and
        // follow marks written into order.
        if (follow && TextUtils.isEmpty(GrabBankerRoomActivity.currentRoomId)) {
            ToastUtils.showRes(R.string.bankerRoomEmpty, context);
            return;
        }
        // Following is refused when the current banker room id equals the user's own id.
        if (follow && PrefKeys.userId.get(context).equals(GrabBankerRoomActivity.currentRoomId)) {
            ToastUtils.showRes(R.string.sameBankerRoom, context);
            return;
        }

        if (order.getBettingRecordList() != null) {
            for (BettingRecord bettingRecord : order.getBettingRecordList()) {
                // Every record carries the current multiplier as its count.
                bettingRecord.setNum(multiplier);
            }
        }

        FollowOrderRequest request = new FollowOrderRequest();
        request.setBettingInfoList(order.getBettingInfoList());
        request.setBettingRecordList(order.getBettingRecordList());
        // The total is perMoney × bettingNum × multiplier, so 10 × 3 × 2 gives 60; otherwise the
        // summary's own totalMoney is sent again.
        if (perMoney > 0 && bet != null) {
            request.setTotalMoney(MoneyFormatter.format(Double.toString((perMoney * bet.getBettingNum()) * multiplier)));
        } else {
            request.setTotalMoney(MoneyFormatter.format(Double.toString(order.getTotalMoney())));
        }

        // The same lotteryRoomId goes out as the lottery room with a banker id when following, and
        // as the chat room otherwise.
        if (follow) {
            request.setLotteryRoomId(lotteryRoomId);
            request.setBankerId(GrabBankerRoomActivity.currentRoomId);
        } else {
            request.setChatRoomId(lotteryRoomId);
        }

        // ryRoomId is included only when one has been set.
        if (!TextUtils.isEmpty(ryRoomId)) {
            request.setRyRoomId(ryRoomId);
        }


        ApiClient.getInstance().getService().placeBet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Double>(context) {
                    @Override
                    public void onSuccess(Double balance) {
                        // The response is the new balance, which is saved formatted before the
                        // loading state is dismissed.
                        PrefKeys.balance.set(MoneyFormatter.formatMoney(balance), context);
                        view.dismissLoading();
                        ToastUtils.showRes(R.string.bet_success, context);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.bet_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Only stores the value that setBetAmount sends as ryRoomId.
     */
    @Override
    public void setBetHint(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }

    @Override
    public void setBetCount(int multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Only stores the room id that setBetAmount sends as the lottery room or the chat room.
     */
    @Override
    public void showBetMessage(String lotteryRoomId) {
        this.lotteryRoomId = lotteryRoomId;
    }

    /**
     * Only stores the follow flag; the parameter name does not describe its use.
     */
    @Override
    public void setSubmitEnabled(boolean traceId) {
        this.follow = traceId;
    }

    @Override
    public void showBetRecord(BetMessage bet, boolean fromBankerRoom) {
        // The 200 ms delay is itself added to disposables, so onDestroy cancels it before
        // placeOrder can run; fromBankerRoom is passed on as followProfitRate.
        disposables.add(
                Observable.just(1)
                        .delay(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(delay -> {
                            placeOrder(bet, fromBankerRoom);
                        })
        );
    }

    @Override
    public void showBetRecordDetail(BetMessage bet) {
        // Must run before setBetText or setBetAmount need bet; it also refreshes the stake limits
        // for this bet.
        this.bet = bet;
        loadBetLimits(bet);

    }

    public void placeOrder(BetMessage bet, boolean followProfitRate) {
        // Copies the message's fields into a new request; the money is reformatted through
        // formatMoney.
        BettingOrderRequest request = new BettingOrderRequest();
        request.setLotteryId(bet.getLotteryId());
        request.setLotteryPlayId(bet.getLotteryPlayId());
        request.setLotteryNumber(bet.getLotteryNumber());
        request.setBettingMoney(MoneyFormatter.formatMoney(bet.getBettingMoney()));
        request.setBettingUserId(bet.getUserId());
        request.setBonusGroupId(bet.getBonusGroupId());
        request.setOdds(bet.getOdds());
        request.setRebate(bet.getRebate());
        request.setBettingNum(bet.getBettingNum());

        ApiClient.getInstance().getService().follow(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .retryWhen(obs -> {
                    return obs.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                        return retryOnError(throwable);
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingSummary>(context, false, followProfitRate) {
                    @Override
                    public void onSuccess(BettingSummary order) {
                        // Resetting here gives the next run of failures the full ten retries.
                        retryCount = 0;
                        if (order != null) {
                            FollowBetPresenter.this.order = order;
                            // If the period had already closed by server time, the same bet is
                            // requested again, and this repeats until an open period comes back.
                            if (order.getCloseTime() <= order.getSysTime()) {
                                placeOrder(bet, followProfitRate);
                            } else if (view != null && order.getBettingRecordList() != null && order.getBettingRecordList().size() > 0) {
                                // Reports the first record's period number and the time left
                                // (closeTime − sysTime, in those fields' units); the view check
                                // skips this after onDestroy.
                                view.onPrizeResult(order.getBettingRecordList().get(0).getPeriodNo(), order.getCloseTime() - order.getSysTime(), false);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.orderFailed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    private ObservableSource retryOnError(Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        // Only an IOException is retried, and at most ten times in total; the third retry, for
        // example, waits 4000 ms. Other errors, and IO errors after the limit, are passed on as
        // errors.
        if (throwable instanceof IOException) {
            if (retryCount < maxRetries) {
                retryCount++;
                retryDelay = 1000 * retryCount + 1000;
                return Observable.just(1)
                        .delay(retryDelay, TimeUnit.MILLISECONDS);
            }
        }
        return Observable.error(throwable);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending delays and requests before the view is cleared, so no callback
        // reaches it afterwards.
        disposables.dispose();
        view = null;
    }


}
