/*
 * Drives the betting panel inside a chat room. setHint loads the lottery and its play tree, and
 * applyDefaultPlay sets the play indices on the IO thread. parseLotteryEntity then turns the
 * chosen play's layout JSON into ballRows and oddsMap. Ball taps arrive through updateProgress,
 * and the current choice is sent out as a javascript: string. setSelectedIndex receives the bet
 * count, enforces the multiplier limit and stores betCount. reset, showLoading, showBetDialog and
 * submitBet turn betCount, lotteryEntity and the play indices into bet items and an order request.
 * In parallel, showBetResult polls the current period with delayed retries, and showDetail or
 * fetchPrizeHistory fill missing draw results into prizeHistory.
 */
package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import app.adapter.BetRecordAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import com.alpha.origin.entity.betting.AmountConfig;
import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.LotteryBetInfo;
import com.alpha.origin.entity.betting.LotteryPlayInfo;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.OddsItem;
import com.alpha.origin.entity.betting.OperatorButton;
import com.alpha.origin.entity.betting.PlayConfig;
import com.alpha.origin.entity.betting.PlayNode;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.betting.PrizeRecordPage;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dialog.SimpleBetDialog;

import app.event.BalanceEvent;
import app.event.RecentEvent;

import app.helper.LotteryUtils;
import app.helper.SpanUtils;

import app.ui.commonholder.NewsViewHolder;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.model.ApiResult;
import app.model.EnvelopeStyle;

import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import app.balance.request.FollowOrderRequest;
import app.balance.request.LotteryCountItem;
import app.balance.request.LotteryPlayRequest;
import app.balance.request.PeriodQuery;
import app.balance.request.SinglePlayConfig;

import utils.AppSettings;
import app.util.CurrencyUtils;
import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

/*
 房间内投注
 */
public class ChatBetPresenter extends DemoUrlHelper implements ChatBetView {

    /**
     * Used for preferences, string resources, toasts, dialogs and the request base URL; it is kept
     * for the whole life of the presenter.
     */
    private final Context context;

    /**
     * Set to null by onDestroy; the request callbacks that test it for null then skip their view
     * updates.
     */
    private BettingChatView view;

    /**
     * Collects the network request subscriptions, the delayed reloads from scheduleReload and the
     * missing-period scan from showDetail. onDestroy clears it, which disposes every member and
     * leaves the container reusable.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable requestDisposables;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable timerDisposables;
    private final Gson gson;

    private LotteryBetInfo lotteryInfo;//彩种信息
    /**
     * Replaced each time parseLotteryEntity parses a non-empty layout. It is set to null when the
     * play-detail request fails, and the methods guarded by a null check then return early.
     */
    private PlayConfig lotteryEntity;//当前彩种或玩法详情
    /**
     * Holds three levels (playIndex1, playIndex2, playIndex3) when isDirectPlay is false and one
     * level (playIndex1) when it is true. Every lookup below branches on isDirectPlay to pick the
     * depth.
     */
    private List<PlayNode> lotteryPlayList;//玩法树

    /**
     * Last row index passed to updateProgress; -1 means no particular ball. setSelectedIndex and
     * getSelectedIndex read it.
     */
    private int selectedRow;
    private int totalCount;//总数量
    private double totalAmount;//总金额
    /**
     * Last ball index passed to updateProgress. setSelectedIndex and selectNextBall skip this
     * index when picking a ball to undo, so the ball the user just tapped stays as tapped.
     */
    private int selectedBall;
    private String lotteryCode;//当前彩种code
    private List<BetRowEntity> ballRows;//投注球形布局列表
    private LotteryRecord currentPeriod;//当前投注的开奖期号
    private List<PrizeHistory> prizeHistory;//开奖历史数据
    private String bankerId;//庄家Id
    private String ryRoomId;//融云聊天室Id

    private boolean isFollowing = false;//是否跟随方案
    private boolean isDirectPlay;//是否直接玩法
    private final int maxRetries = 10;//请求失败时重试最大次数
    private int retryCount = 0;//当前重试次数
    /**
     * Both retryOnIoError and scheduleReload set this to retryCount × 1000 + 1000 ms, so the first
     * retry waits 2000 ms and the tenth waits 11000 ms. It is reset to 0 only when showBetResult
     * gets an open period.
     */
    private int retryDelay = 0;//当前重试延迟
    /**
     * fetchPrizeHistory sets this to false before its request. applyPrizeResults sets it to true
     * when any returned record carries a number and local history exists, and fetchPrizeHistory's
     * onFinish reads it.
     */
    private boolean needRefresh;//是否有新的开奖结果
    private int multiplierSelect;//当前选择的倍数
    private boolean autoStop;//是否中即停
    private String roomType;//房间类型
    private String roomId;//房间id
    /**
     * Each refresh() call adds 1000 ms, and showBetResult resets it to 0 when a new open period
     * arrives. canBet adds it to the server time to decide whether betting has opened.
     */
    private long timeOffset = 0;//投注时间偏移
    /**
     * Holds the time of the last accepted confirm click; 0 lets the first click through.
     * onConfirmClick ignores any click within 1000 ms of it.
     */
    private long lastClickTime;//防止多次点击

    /**
     * Parsed once in the constructor from a preference. It stays 0 when the preference is empty or
     * unparsable, and every limit check requires it to be above 0, so 0 turns those checks off.
     */
    private double maxMultiplier;//注数上限倍数
    private int playIndex1 = 0;//默认玩法大类索引
    private int playIndex2 = 0;//默认玩法小类索引
    private int playIndex3 = 0;//默认投注索引
    /**
     * Maps ball text to that ball's odds entry and is rebuilt for each parsed layout. When two
     * rates share a ball text, the later one in the list wins.
     */
    private Map<String, OddsItem> oddsMap;//赔率设置

    /**
     * Rebuilt by showLoading and buildMultiBets. Items are inserted at index 0, so the newest item
     * comes first and balls added in a loop end up in reverse order.
     */
    private ArrayList<BetOrderEntity> betItems;//投注项列表
    /**
     * Stored by setSelectedIndex when the count passes the limit checks, and set to 0 wherever the
     * choice text comes out empty. canBet refuses to bet while it is 0.
     */
    private int betCount = 0;
    /**
     * Set to minAmount during each layout parse. hideLoading restores the cost from it only when
     * it is above 0.
     */
    private double baseCostAmount;//基础单价
    /**
     * Set by showConfirm. hideLoading resets it to 1 unless following mode is on, and
     * updateBetDisplay and showLoading multiply by it.
     */
    private int multiple = 1;//投注倍数
    /**
     * Read once in the constructor, so a setting change takes effect only in a new presenter.
     */
    private final boolean useSelfFlag;//是否启用下注范围

    /**
     * Holds the absolute value of the index given to setTab, and each parsed layout resets it to
     * 0.
     */
    private int tabIndex;
    /**
     * loadAmountLimits overwrites these only when a matching config entry exists or when the value
     * is still not positive, so otherwise a value from an earlier play carries over. minAmount
     * ends up at least 1.
     */
    private double minAmount = 0;
    private double maxAmount = 0;

    /**
     * Reads the bet multiple limit preference. A parse failure is only printed and leaves
     * maxMultiplier at 0, which turns the multiple checks off.
     */
    public ChatBetPresenter(Context context, BettingChatView betView) {
        this.context = context;
        view = betView;
        requestDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        timerDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        if (!TextUtils.isEmpty(PrefKeys.betMultipleLimit.load(context))) {
            try {
                maxMultiplier = Double.parseDouble(PrefKeys.betMultipleLimit.load(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        gson = new Gson();
        useSelfFlag = AppSettings.isBetRangeEnabled(this.context);
    }

    /**
     * With a draw number present, this defers to showTimer. Without one, it shows one "?" per open
     * ball of the current period. When no period is loaded yet, it passes a null ball list
     * instead.
     */
    private void showResultOrPlaceholder(String lotteryCode, String lotteryNumber, long prizeTime) {
        if (!TextUtils.isEmpty(lotteryNumber)) {
            showTimer(lotteryCode, lotteryNumber, prizeTime);
        } else if (view != null) {
            if (currentPeriod != null) {
                List<String> ballList = new ArrayList<>();
                for (int i = 0; i < currentPeriod.getOpenBallsCount(); i++) {
                    ballList.add("?");
                }
                //没有获取到开奖的时候显示?号
                view.updateBetState(false, false, lotteryCode.equals("qwc"), "", ballList, prizeTime);
            } else {
                view.updateBetState(false, false, false, "", null, prizeTime);
            }
        }
    }

    /**
     * Emits a single value and completes. setSelectedIndex subscribes to it on a new thread and
     * observes on the main thread, so afterBetChanged runs on the UI thread after the current call
     * returns.
     */
    private static void emitBetOne(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Redraws the row at selectedRow after setSelectedIndex has undone a ball. A non-empty choice
     * is re-sent through runBetAmountJs so the count is computed again; an empty choice shows zero
     * bets at the current unit cost.
     */
    private void afterBetChanged(Integer integer) throws Throwable {
        view.updateBetList(selectedRow, ballRows);
        String chooseText = getChooseText(false);
        if (!TextUtils.isEmpty(chooseText)) {
            //显示注数
            runBetAmountJs(chooseText);
        } else {
            betCount = 0;
            updateBetDisplay(0, lotteryEntity.getCostAmount());
        }
    }

    /**
     * Emits one value for the repeatable or multi-select branch of setSelectedIndex, with the same
     * scheduling as emitBetOne.
     */
    private static void emitBetOneAgain(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Follows the same steps as afterBetChanged, for the branch where the limit is broken by
     * betCount rather than by the number of checked balls.
     */
    private void afterBetChangedAgain(Integer integer) throws Throwable {
        view.updateBetList(selectedRow, ballRows);
        String chooseText = getChooseText(false);
        if (!TextUtils.isEmpty(chooseText)) {
            //显示注数
            runBetAmountJs(chooseText);
        } else {
            betCount = 0;
            updateBetDisplay(0, lotteryEntity.getCostAmount());
        }
    }

    /**
     * Emits one value so the final display update in setSelectedIndex runs on the main thread.
     */
    private static void emitBetOneThird(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Ignores the emitted value and shows i bets priced at the current unit cost. setSelectedIndex
     * has already stored betCount by this point.
     */
    private void updateDisplayFor(int i, Integer integer) throws Throwable {
        updateBetDisplay(i, lotteryEntity.getCostAmount());
    }

    /**
     * The first source for the zip in showWarning. When the play has position-bar buttons, an
     * empty list goes first as a placeholder for the button group, so the first text part pairs
     * with the buttons and each later part pairs with the next ball row.
     */
    private void emitBallLists(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        if (lotteryEntity.getPositionbar() != null && lotteryEntity.getPositionbar().getBtns() != null
                && lotteryEntity.getPositionbar().getBtns().size() > 0) {
            emitter.onNext(new ArrayList<>());
        }
        for (BetRowEntity betRowEntity : ballRows) {
            emitter.onNext(betRowEntity.getBallEntityList());
        }
        emitter.onComplete();
    }

    /**
     * Trims each part so the spaces that showWarning adds around "|" do not stop a match against
     * ball text.
     */
    private static void emitTrimmedParts(String[] strings, io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        for (String string : strings) {
            emitter.onNext(string.trim());
        }
        emitter.onComplete();
    }

    /**
     * The zip function in showWarning. It checks each ball whose text equals one of the
     * comma-separated values and returns how many matches it made. Example: balls 1, 2, 3 with
     * text "1,3" check 1 and 3 and return 2; a repeated value counts once per repeat. An empty
     * list paired with text selects the matching operator buttons instead and returns 0, and empty
     * text unchecks the whole row.
     */
    private Integer applySelection(List list, String str) throws Throwable {
        int i = 0;
        //设置投注按钮是否选中
        if (lotteryEntity.getPositionbar() != null && lotteryEntity.getPositionbar().getBtns() != null && lotteryEntity.getPositionbar().getBtns().size() > 0) {
            if (list.size() == 0) {
                if (!TextUtils.isEmpty(str) && view.getOperatorButtons() != null && view.getOperatorButtons().size() > 0) {
                    String[] splitTxts = str.split(",");
                    for (OperatorButton teamName : view.getOperatorButtons()) {
                        teamName.setSelected(false);
                        for (String splitTxt : splitTxts) {
                            if (teamName.getOperator().equals(splitTxt)) {
                                teamName.setSelected(true);
                            }
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(str)) {
                String[] splitTxts = str.split(",");
                i = 0;
                for (BallEntity ballEntity : (List<BallEntity>) list) {
                    ballEntity.setChecked(false);
                    for (String splitTxt : splitTxts) {
                        if (ballEntity.getText().equals(splitTxt)) {
                            i++;
                            ballEntity.setChecked(true);
                        }
                    }
                }
            } else {
                for (BallEntity ballEntity : (List<BallEntity>) list) {
                    ballEntity.setChecked(false);
                }
            }
        } else if (!TextUtils.isEmpty(str)) {
            int count = 0;
            String[] splitTxts = str.split(",");
            for (BallEntity ballEntity : (List<BallEntity>) list) {
                ballEntity.setChecked(false);
                for (String splitTxt : splitTxts) {
                    if (ballEntity.getText().equals(splitTxt)) {
                        count++;
                        ballEntity.setChecked(true);
                    }
                }
            }
            return count;
        } else {
            for (BallEntity ballEntity : (List<BallEntity>) list) {
                ballEntity.setChecked(false);
            }
            return 0;
        }
        return i;
    }

    /**
     * Has no subscribeOn, so it emits on the calling thread; pushBetText still runs through the
     * main-thread scheduler.
     */
    private static void emitChosenOne(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Used when the play has no ball layout. The chosen text goes to the JavaScript call and to
     * view.showHint unchanged.
     */
    private void pushBetText(String str, Integer integer) throws Throwable {
        runBetAmountJs(str);
        view.showHint(str);
    }

    /**
     * Flattens one row into its balls so that clearSelection can walk every ball in every row as
     * one stream.
     */
    private static org.reactivestreams.Publisher<BallEntity> toBallFlowable(BetRowEntity betRowEntity) throws Throwable {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(betRowEntity.getBallEntityList());
    }

    private static void uncheckBall(BallEntity ballEntity) throws Throwable {
        ballEntity.setChecked(false);
    }

    private static void ignoreError(Throwable th) throws Throwable {
    }

    /**
     * The completion step of the clear flow in clearSelection; it runs on the main thread after
     * every ball is unchecked. lotteryEntity is tested for null because fetchPlayDetail's error
     * path calls clearSelection and then sets lotteryEntity to null before this runs.
     */
    private void onEmptyBallRefresh() throws Throwable {
        //如果所有的球都不选中，显示0注
        betCount = 0;
        updateBetDisplay(0, lotteryEntity == null ? 0.0 : lotteryEntity.getCostAmount());
        if (view != null) {
            view.prependBets(ballRows, 0, tabIndex);
        }
    }

    private static void deselectButton(OperatorButton operatorButton) throws Throwable {
        operatorButton.setSelected(false);
    }

    private static void ignoreError2(Throwable th) throws Throwable {
    }

    /**
     * Runs once every operator button has been deselected, so the view clears its bets after the
     * last change.
     */
    private void clearToolbarBets() throws Throwable {
        view.clearBets();
    }

    private static org.reactivestreams.Publisher<BallEntity> toBallFlowable2(BetRowEntity betRowEntity) throws Throwable {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(betRowEntity.getBallEntityList());
    }

    /**
     * Used for choose-all rows. It flips every ball in every row, not only the tapped row, so
     * checked balls become unchecked and the rest become checked.
     */
    private static void toggleBall(BallEntity ballEntity) throws Throwable {
        ballEntity.setChecked(!ballEntity.isChecked());
    }

    private static void logError(Throwable th) throws Throwable {
        Logger.log(th.getMessage());
    }

    /**
     * Completion of the toggle flow in updateProgress. It redraws all rows, then recomputes the
     * count or shows zero bets.
     */
    private void onBetCleared() throws Throwable {
        view.setBets(ballRows);
        String chooseText = getChooseText(false);
        if (!TextUtils.isEmpty(chooseText)) {
            runBetAmountJs(chooseText);
        } else {
            betCount = 0;
            updateBetDisplay(0, lotteryEntity.getCostAmount());
        }
    }

    /**
     * Runs on the IO thread through doOnNext, before the main-thread observer. For every returned
     * record with a number, it copies the number and prize time into each local history entry with
     * the same period. needRefresh becomes true only when local history exists.
     */
    private void applyPrizeResults(ApiResult apiResult) throws Throwable {
        if (apiResult != null && apiResult.getData() != null) {
            List list = (List) apiResult.getData();
            if (list != null && list.size() > 0) {
                for (PrizeHistory prizeHistory : (List<PrizeHistory>) list) {
                    if (!TextUtils.isEmpty(prizeHistory.getLotteryNumber())) {
                        //接口返回了开奖结果
                        List<PrizeHistory> list2 = this.prizeHistory;
                        if (list2 != null) {
                            //有最新开奖期
                            needRefresh = true;
                            //找到相应的记录替换
                            for (PrizeHistory prizeHistory2 : list2) {
                                if (prizeHistory.getPeriodNo().equals(prizeHistory2.getPeriodNo())) {
                                    prizeHistory2.setLotteryNumber(prizeHistory.getLotteryNumber());
                                    prizeHistory2.setPrizeTime(prizeHistory.getPrizeTime());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Retries only on IOException and only while retryCount is below maxRetries. The delay grows
     * with each attempt; any other error, or the eleventh IO error, ends the request with that
     * error. The counter is shared with scheduleReload.
     */
    private io.reactivex.rxjava3.core.ObservableSource retryOnIoError(Throwable th) throws Throwable {
        Logger.log(th.toString());
        if (th instanceof IOException && retryCount < maxRetries) {
            retryCount++;
            retryDelay = (retryCount * 1000) + 1000;
            return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(th);
    }

    /**
     * Maps each error notification from retryWhen through retryOnIoError. A delayed value
     * resubscribes the request, and an error ends it.
     */
    private io.reactivex.rxjava3.core.ObservableSource retryWhenError(Observable observable) throws Throwable {
        return observable.flatMap((io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.ObservableSource>) th -> retryOnIoError(th));
    }

    private static void emitOneForReset(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Redraws row i after selectNextBall has unchecked a ball there, then recomputes the count or
     * shows zero bets.
     */
    private void refreshBetAt(int i, Integer integer) throws Throwable {
        view.updateBetList(i, ballRows);
        String chooseText = getChooseText(false);
        if (!TextUtils.isEmpty(chooseText)) {
            //显示注数
            runBetAmountJs(chooseText);
        } else {
            betCount = 0;
            updateBetDisplay(0, lotteryEntity.getCostAmount());
        }
    }

    /**
     * Runs on the IO thread in setHint's doOnNext, so isDirectPlay and the play indices are set
     * before onSuccess reads them. For a flat-play lottery, playIndex1 becomes the position of the
     * default play in the top level and keeps its old value when no play matches. Otherwise
     * LotteryUtils.findPlayIndexes supplies all three indices. The default play's description,
     * prize text and example are copied onto the chosen node.
     */
    private void applyDefaultPlay(ApiResult apiResult) throws Throwable {
        if (apiResult != null && apiResult.getData() != null) {
            LotteryPlayInfo data = (LotteryPlayInfo) apiResult.getData();
            if (data.getDefaulPlay() != null && !TextUtils.isEmpty(data.getDefaulPlay().getLotteryPlayId())
                    && data.getLotteryPlayList() != null && data.getLotteryPlayList().size() > 0) {
                List<PlayNode> plays = data.getLotteryPlayList();
                int index = 0;
                if (plays.get(0) != null && LotteryUtils.isFlatPlayLottery(data.getLottery().getCode())) {
                    isDirectPlay = true;
                    for (PlayNode play : data.getLotteryPlayList()) {
                        if (data.getDefaulPlay().getLotteryPlayId().equals(play.getLotteryPlayId())) {
                            playIndex1 = index;
                        }
                        index++;
                    }
                    data.getLotteryPlayList().get(playIndex1).setPlayDesc(data.getDefaulPlay().getPlayDesc());
                    data.getLotteryPlayList().get(playIndex1).setPrizeDesc(data.getDefaulPlay().getPrizeDesc());
                    data.getLotteryPlayList().get(playIndex1).setBettingExample(data.getDefaulPlay().getBettingExample());
                } else {
                    isDirectPlay = false;
                    int[] indexes = LotteryUtils.findPlayIndexes(data.getLotteryPlayList(), data.getDefaulPlay().getLotteryPlayId());
                    playIndex1 = indexes[0];
                    playIndex2 = indexes[1];
                    playIndex3 = indexes[2];
                    data.getLotteryPlayList().get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setPlayDesc(data.getDefaulPlay().getPlayDesc());
                    data.getLotteryPlayList().get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setPrizeDesc(data.getDefaulPlay().getPrizeDesc());
                    data.getLotteryPlayList().get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setBettingExample(data.getDefaulPlay().getBettingExample());
                }
            }
        }
    }

    /**
     * Runs after the delay from scheduleReload and repeats the period request with the original
     * arguments.
     */
    private void reloadDelayed(String lotteryId, int num, boolean showError, boolean restartTimer, Integer integer) throws Throwable {
        showBetResult(lotteryId, num, showError, restartTimer);
    }

    private static void emitEmptyString(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        emitter.onNext("");
        emitter.onComplete();
    }

    /**
     * Passes the absolute value of the original index to the view. setTab already stored tabIndex
     * before this hop.
     */
    private void setTabDisplay(int i, String str) throws Throwable {
        view.setTabIndex(Math.abs(i));
    }

    /**
     * Both close and cancel dismiss the dialog only while SimpleBetDialog.dismissOnAction is set.
     */
    private static void onCloseClick(SimpleBetDialog dialog, View clicked) {
        if (SimpleBetDialog.dismissOnAction) {
            dialog.dismiss();
        }
    }

    private static void onCancelClick(SimpleBetDialog dialog, View clicked) {
        if (SimpleBetDialog.dismissOnAction) {
            dialog.dismiss();
        }
    }

    /**
     * The confirm handler. Example: with a click accepted at t, a click at t+800 ms is ignored and
     * one at t+1200 ms is accepted. It submits totalAmount as set by setTotalCount in
     * showBetDialog and passes no bet records, so submitBet builds one from currentPeriod.
     */
    private void onConfirmClick(int multiple, boolean autoStop, SimpleBetDialog dialog, View clicked) {
        //防止多次点击
        if (lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime > 1000)) {
            lastClickTime = System.currentTimeMillis();
            if (view.isAllowed()) {
                submitBet(totalAmount, multiple, null, betItems, autoStop);
                if (SimpleBetDialog.dismissOnAction) {
                    dialog.dismiss();
                }
            } else {
                ToastUtils.show(R.string.notLoggedIn, context);
                if (SimpleBetDialog.dismissOnAction) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Runs on a computation thread from showDetail. It emits the period numbers whose draw number
     * is still empty, which may be an empty list.
     */
    private void collectMissingPeriods(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        List<String> periodNos = new ArrayList<>();
        for (PrizeHistory item : prizeHistory) {
            if (TextUtils.isEmpty(item.getLotteryNumber())) {
                //如果开奖结果为空，则取得开奖期号
                periodNos.add(item.getPeriodNo());
            }
        }
        emitter.onNext(periodNos);
        emitter.onComplete();
    }

    /**
     * An empty list does nothing. When exactly one period is missing, it is the event's period,
     * and the event carries a number and a positive time, the history is patched locally with no
     * request; any other case asks the server.
     */
    private void handlePrizeListResult(RecentEvent recentEvent, List list) throws Throwable {
        if (list != null && list.size() > 0) {
            if (list.size() == 1 && !TextUtils.isEmpty(recentEvent.getPeriodNo()) && list.contains(recentEvent.getPeriodNo()) && !TextUtils.isEmpty(recentEvent.getLotteryNumber()) && recentEvent.getPrizeTime() > 0L) {
                //只有一个缺少开奖结果的期号且与当前事件相同则直接显示
                updatePrize(recentEvent.getPeriodNo(), recentEvent.getLotteryNumber(), recentEvent.getPrizeTime());
            } else {
                fetchPrizeHistory(view.getCurrency(), list);
            }
        }
    }

    /**
     * Clears needRefresh, then asks the server for draw numbers of the given periods.
     * applyPrizeResults patches prizeHistory on the IO thread, and onFinish redraws only when code
     * still equals view.getCurrency(), so results for a lottery the view has left are dropped.
     * onSuccess does nothing because the work happens in doOnNext.
     */
    private void fetchPrizeHistory(String code, List<String> periodNoList) {
        needRefresh = false;
        PeriodQuery query = new PeriodQuery();
        query.setLotteryId(code);
        query.setPeriodNo(periodNoList);
        BettingApiService service = ApiClient.getInstance().getService();
        service.queryLotteryNumberByPeriod(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.lotteryHeaders(context), query)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnNext(this::applyPrizeResults).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PrizeHistory>>(context, false, false) {
            @Override
            public void onSuccess(List<PrizeHistory> variableResponse) {
            }

            @Override
            public void onFinish() {
                //彩种未改变且有最新开奖结果时刷新
                if (code.equals(view.getCurrency()) && needRefresh && prizeHistory != null && prizeHistory.size() > 0) {
                    // Only the newest history entry drives the result display, and only when it
                    // now has a number.
                    if (!TextUtils.isEmpty(prizeHistory.get(0).getLotteryNumber())) {
                        showTimer(lotteryCode, prizeHistory.get(0).getLotteryNumber(), prizeHistory.get(0).getPrizeTime());
                    }
                    view.showEmpty();
                }
            }

            @Override
            public void onErrorMessage(String errorMsg) {
            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                requestDisposables.add(disposable);
            }
        });
    }

    /**
     * @param playId 玩法id
     */
    private void fetchPlayDetail(String code, String playId) {
        // Asks for the layout of one play. On success, the returned ids, texts and limits are
        // copied onto the node at the current play indices, the betting view is reset and the
        // layout is parsed. These indices are read when the response arrives, so they must still
        // point to the requested play. On failure, the selection is cleared and lotteryEntity is
        // dropped.
        LotteryPlayRequest request = new LotteryPlayRequest();
        request.setLotteryId(code);
        request.setLotteryPlayId(playId);
        BettingApiService service = ApiClient.getInstance().getService();
        service.queryPlayLayoutByBettingId(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.playHeaders(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PlayNode>(context, true) {
            @Override
            public void onSuccess(PlayNode variableResponse) {
                if (variableResponse != null) {
                    if (!isDirectPlay) {
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setLotteryBettingId(variableResponse.getLotteryBettingId());
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setPlayDesc(variableResponse.getPlayDesc());
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setPrizeDesc(variableResponse.getPrizeDesc());
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setBettingExample(variableResponse.getBettingExample());
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setSingleLimit(variableResponse.getSingleLimit());
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setItemLimit(variableResponse.getItemLimit());
                        lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).setTotalNote(variableResponse.getTotalNote());
                        view.setWarning(lotteryPlayList.get(playIndex1).getPlayName() + "-" + lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getPlayName());
                    } else {
                        lotteryPlayList.get(playIndex1).setLotteryBettingId(variableResponse.getLotteryBettingId());
                        lotteryPlayList.get(playIndex1).setPlayDesc(variableResponse.getPlayDesc());
                        lotteryPlayList.get(playIndex1).setPrizeDesc(variableResponse.getPrizeDesc());
                        lotteryPlayList.get(playIndex1).setBettingExample(variableResponse.getBettingExample());
                        lotteryPlayList.get(playIndex1).setSingleLimit(variableResponse.getSingleLimit());
                        lotteryPlayList.get(playIndex1).setItemLimit(variableResponse.getItemLimit());
                        lotteryPlayList.get(playIndex1).setTotalNote(variableResponse.getTotalNote());
                        view.setWarning(lotteryPlayList.get(playIndex1).getPlayName());
                    }
                    view.resetBetting();
                    parseLotteryEntity(variableResponse.getLayout());
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                dismissLoading();
                ChatBetPresenter.this.clearSelection();
                lotteryEntity = null;
            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                requestDisposables.add(disposable);
            }
        });
    }

    //当前玩法最大注数
    private double currentItemLimit() {
        // Truncates the play's item limit to an integer and returns it as a double, so 150.7
        // becomes 150.0. It returns 0 before the play tree is loaded, and submitBet skips its
        // limit check at 0.
        double itemLimit = 0;
        if (lotteryPlayList != null) {
            if (!isDirectPlay) {
                itemLimit = lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getItemLimit();
            } else {
                itemLimit = lotteryPlayList.get(playIndex1).getItemLimit();
            }
            return (int) itemLimit;
        }
        return 0;
    }

    /**
     * Uses the balls of the first layout row, or the entity's optional balls when there is no
     * layout. They are escaped and sent as a randomBalls JavaScript call through view.setUserName.
     */
    private void callRandomBalls() {
        if (lotteryEntity != null) {
            String motto = "";
            if (lotteryEntity.getLayout() != null && lotteryEntity.getLayout().size() > 0 && lotteryEntity.getLayout().get(0) != null) {
                motto = lotteryEntity.getLayout().get(0).getBalls();
            } else {
                motto = lotteryEntity.getOptballs();
            }
            String randomString = "javascript:randomBalls('" + escapeJsString(motto) + "')";
            view.setUserName(randomString);
        }
    }

    @SuppressLint("CheckResult")
    private void selectNextBall(int row) {
        // Finds in the given row the first checked ball whose index differs from selectedBall and
        // flips it off. Example: checked indexes 0 and 4 with selectedBall 0 undo ball 4. With no
        // such ball, j reaches the row size and nothing changes.
        int j = 0;
        for (BallEntity ballEntity : ballRows.get(row).getBallEntityList()) {
            if (selectedBall != j && ballEntity.isChecked()) {
                break;
            }
            j++;
        }
        if (ballRows.get(row).getBallEntityList().size() > j) {
            ballRows.get(row).getBallEntityList().get(j).setChecked(!ballRows.get(row).getBallEntityList().get(j).isChecked());
            // The redraw for that row runs on the main thread after this method returns.
            Observable.<Integer>create(ChatBetPresenter::emitOneForReset).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(integer -> refreshBetAt(row, integer));
        }
    }

    /**
     * Reads the amount config JSON from preferences. With bet ranges enabled, it takes the min and
     * max for the current currency from the table chosen by the lottery's selfFlag: "0" uses the
     * selfFlag table and anything else the customAmount table. This dereferences lotteryInfo, so
     * setHint must have succeeded first.
     */
    private void loadAmountLimits() {
        String jsonData = PrefKeys.amountConfig.load(context);
        if (!TextUtils.isEmpty(jsonData)) {
            String currentCurrency = CurrencyUtils.toCode(PrefKeys.currency.load(context));
            // The default currency name is replaced by the literal key "CNY2" before the table
            // lookup.
            if (currentCurrency.equals(context.getString(R.string.defaultCurrencyName))) {
                currentCurrency = "CNY2";
            }
            AmountConfig amountConfig = gson.fromJson(jsonData, new TypeToken<AmountConfig>() {
            }.getType());
            if (useSelfFlag) {
                if (amountConfig != null) {
                    if ("0".equals(lotteryInfo.getSelfFlag())) {
                        if (amountConfig.getSelfFlag() != null) {
                            if (amountConfig.getSelfFlag().get(currentCurrency) != null) {
                                minAmount = amountConfig.getSelfFlag().get(currentCurrency).getMin();
                                maxAmount = amountConfig.getSelfFlag().get(currentCurrency).getMax();
                            }
                        }
                    } else {
                        if (amountConfig.getCustomAmount() != null) {
                            if (amountConfig.getCustomAmount().get(currentCurrency) != null) {
                                minAmount = amountConfig.getCustomAmount().get(currentCurrency).getMin();
                                maxAmount = amountConfig.getCustomAmount().get(currentCurrency).getMax();
                            }
                        }
                    }
                }
            }
        }
        // A missing or non-positive minimum falls back to 1.
        if (minAmount <= 0) {
            minAmount = 1;
        }
        // A missing maximum falls back to the single limit of the play at the current indices. It
        // stays 0 when the play tree is not loaded.
        if (maxAmount <= 0) {
            if (lotteryPlayList != null) {
                if (!isDirectPlay) {
                    maxAmount = lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getSingleLimit();
                } else {
                    maxAmount = lotteryPlayList.get(playIndex1).getSingleLimit();
                }
            }
        }
    }

    private void submitBet(double totalMoney, int multiple, List<BetRecord> bets, List<BetOrderEntity> betItems, boolean autoStop) {
        // The checks run in this order and each one returns after its toast: banker required in
        // following mode, multiple at least 1, money within the item limit, then the bet-count
        // cap.
        if (isFollowing && TextUtils.isEmpty(bankerId)) {
            ToastUtils.show(R.string.bankerRequired, context);
            return;
        }
        if (multiple < 1) {
            ToastUtils.show(R.string.minQuantityInvalid, context);
            return;
        }
        double itemLimit = currentItemLimit();
        if (itemLimit > 0 && totalMoney > itemLimit) {
            ToastUtils.show(R.string.singleLimitExceeded, context);
            return;
        }
        // Example: totalNote 100 and maxMultiplier 0.8 cap the count at 80, so 81 bets are
        // refused. The toast is given (int)(0.8 × 10) = 8.
        int totalNote = getTotalNote();
        if (totalNote > 0 && maxMultiplier > 0 && betCount > maxMultiplier * totalNote) {
            ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.multipleLimitTip), (int) (maxMultiplier * 10.0)), context);
            return;
        }
        FollowOrderRequest request = new FollowOrderRequest();
        List<BettingInfo> infos = new ArrayList<>();
        List<BettingRecord> records = new ArrayList<>();
        NumberFormat formatter = MoneyFormatter.createFormatter();//格式化转换
        formatter.setMaximumFractionDigits(3);
        formatter.setGroupingUsed(false);
        // Items with a bet amount of 0 or less add nothing to the request.
        for (BetOrderEntity item : betItems) {
            if (item.getBetAmount() > 0) {
                // For items with several odds outside Mark Six, one info per odds entry is built.
                // Each is paired by position with the comma-separated numbers; entries past the
                // last number get no number.
                if (item.getOddsList() != null && item.getOddsList().size() > 1 && !LotteryUtils.isMarkSix(lotteryCode)) {
                    String[] lotteryNumbers = item.getLotteryNumber().split(",");
                    int k = 0;
                    for (OddsItem ratesList : item.getOddsList()) {
                        BettingInfo info = new BettingInfo();
                        info.setLotteryId(item.getLotteryId());
                        info.setLotteryPlayId(item.getLotteryPlayId());
                        info.setLotteryBettingId(item.getLotteryBettingId());
                        // Interpolates the odds. rates is rebate × 1000 truncated to an int, and
                        // when it is above 0 the odds are max − (max − min) × progress / rates.
                        // Example: max 9.8, min 9.5, rebate 0.03 gives rates 30; progress 15 gives
                        // 9.8 − 0.3 × 0.5 = 9.65. The result is formatted with at most three
                        // decimals and no grouping.
                        double bettingOdds = ratesList.getMaxOdds() - ratesList.getMinOdds();
                        Double d = ratesList.getRebate() * 1000;
                        int rates = d.intValue();
                        info.setOdds(formatter.format(rates > 0
                                ? MoneyFormatter.toRoundedDouble(Double.toString(ratesList.getMaxOdds() - bettingOdds * (ratesList.getProgress() / (double) rates)))
                                : ratesList.getMaxOdds()));
                        if (k < lotteryNumbers.length) {
                            info.setLotteryNumber(lotteryNumbers[k]);
                        }
                        info.setRebate(item.getRebate());
                        info.setAutoStop(autoStop ? "1" : "0");
                        // Each split info carries the item's unit cost with a count of 1. The
                        // single-info path below uses the item's total bet amount and count
                        // instead.
                        info.setBettingMoney(BigDecimal.valueOf(item.getCostAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        info.setBettingNum(1);
                        // orderFollow is 3 in following mode and 2 otherwise.
                        if (isFollowing) {
                            info.setOrderFollow(3);
                        } else {
                            info.setOrderFollow(2);
                        }
                        infos.add(info);
                        k++;
                    }
                } else {
                    // An item with an empty or null odds list produces no info on this path.
                    if (item.getOddsList() != null && item.getOddsList().size() > 0) {
                        BettingInfo info = new BettingInfo();
                        info.setLotteryId(item.getLotteryId());
                        info.setLotteryPlayId(item.getLotteryPlayId());
                        info.setLotteryBettingId(item.getLotteryBettingId());
                        double bettingOdds = item.getOddsList().get(0).getMaxOdds() - item.getOddsList().get(0).getMinOdds();
                        Double d = item.getOddsList().get(0).getRebate() * 1000;
                        int rates = d.intValue();
                        // With rebate 0 there is no interpolation. Combination and multi-odds
                        // plays join their odds lists; dual-odds plays send "max,min" when the two
                        // differ; anything else sends the max odds.
                        if (rates == 0) {
                            if (LotteryUtils.isCombinationPlay(item.getLotteryPlayId())) {
                                //组合号码
                                info.setOdds(LotteryUtils.joinCombinationOdds(item.getOddsList()));
                            } else if (LotteryUtils.isMultiOddsPlay(item.getLotteryPlayId())) {
                                info.setOdds(LotteryUtils.joinOdds(item.getOddsList(), ","));
                            } else if (LotteryUtils.isDualOddsPlay(item.getLotteryPlayId())
                                    && item.getOddsList().get(0).getMaxOdds() != item.getOddsList().get(0).getMinOdds()) {
                                info.setOdds(formatter.format(item.getOddsList().get(0).getMaxOdds()) + "," + formatter.format(item.getOddsList().get(0).getMinOdds()));
                            } else {
                                info.setOdds(formatter.format(item.getOddsList().get(0).getMaxOdds()));
                            }
                        } else {
                            if (LotteryUtils.isCombinationPlay(item.getLotteryPlayId())) {
                                info.setOdds(LotteryUtils.joinCombinationOdds(item.getOddsList()));
                            } else if (LotteryUtils.isMultiOddsPlay(item.getLotteryPlayId())) {
                                info.setOdds(LotteryUtils.joinOdds(item.getOddsList(), ","));
                            } else if (LotteryUtils.isDualOddsPlay(item.getLotteryPlayId())
                                    && item.getOddsList().get(0).getMaxOdds() != item.getOddsList().get(0).getMinOdds()) {
                                info.setOdds(formatter.format(item.getOddsList().get(0).getMaxOdds()) + "," + formatter.format(item.getOddsList().get(0).getMinOdds()));
                            } else {
                                // Same interpolation as the split path, applied to the item's
                                // first odds entry.
                                info.setOdds(formatter.format(MoneyFormatter.toRoundedDouble(Double.toString(item.getOddsList().get(0).getMaxOdds() - bettingOdds * (item.getOddsList().get(0).getProgress() / (double) rates)))));
                            }
                        }
                        info.setLotteryNumber(item.getLotteryNumber());
                        info.setRebate(item.getRebate());
                        info.setAutoStop(autoStop ? "1" : "0");
                        info.setBettingMoney(BigDecimal.valueOf(item.getBetAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        info.setBettingNum(item.getBetCount());
                        if (isFollowing) {
                            info.setOrderFollow(3);
                        } else {
                            info.setOrderFollow(2);
                        }
                        infos.add(info);
                    }
                }
            }
        }
        // Explicit bet records win. Otherwise one record is built from the current period at this
        // multiple, and with neither the record list stays empty.
        if (bets != null && bets.size() > 0) {
            //如果有投注记录
            for (BetRecord item : bets) {
                BettingRecord record = new BettingRecord();
                record.setLotteryRecordId(item.getLotteryRecordId());
                record.setPeriodNo(item.getPeriodNo());
                record.setNum(item.getMultiple());
                records.add(record);
            }
        } else if (currentPeriod != null) {
            BettingRecord record = new BettingRecord();
            record.setLotteryRecordId(currentPeriod.getLotteryRecordId());
            record.setPeriodNo(currentPeriod.getPeriodNo());
            record.setNum(multiple);
            records.add(record);
        }
        request.setBettingInfoList(infos);
        request.setBettingRecordList(records);
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is held as 2.67499… and
        // rounds to 2.67. The per-item money above uses BigDecimal.valueOf, which goes through the
        // decimal text and would give 2.68.
        request.setTotalMoney(new BigDecimal(totalMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // Following mode refuses to place the order when the stored user id equals the banker id.
        // Following sets the lottery room and banker; otherwise the chat room id is set.
        if (isFollowing) {
            if (PrefKeys.userId.load(context).equals(bankerId)) {
                ToastUtils.show(R.string.cannotBankOwnRoom, context);
                return;
            }
            request.setLotteryRoomId(roomId);
            request.setBankerId(bankerId);
        } else {
            request.setChatRoomId(roomId);
        }
        if (!TextUtils.isEmpty(ryRoomId)) {
            request.setRyRoomId(ryRoomId);
        }
        BettingApiService service = ApiClient.getInstance().getService();
        // On success, the input is cleared and hideLoading resets cost, multiple, selection and
        // bet items. The returned balance is formatted, stored in preferences and posted as a
        // BalanceEvent.
        service.placeBet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.betHeaders(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Double>(false, context) {
            @Override
            public void onSuccess(Double variableResponse) {
                if (view != null) {
                    view.clearInput();
                }
                ChatBetPresenter.this.hideLoading();
                PrefKeys.balance.store(MoneyFormatter.formatMoney(variableResponse), context);
                BalanceEvent balanceEvent = new BalanceEvent();
                balanceEvent.setBalance(MoneyFormatter.formatMoney(variableResponse));
                EventBus.getDefault().post(balanceEvent);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                // An empty server message falls back to a generic error string.
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(R.string.defaultBetError, context);
                } else {
                    ToastUtils.showText(errorMsg, context);
                }
            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                requestDisposables.add(disposable);
            }
        });
    }

    /**
     * Example: items (3 bets, cost 2.0, multi 1) and (1 bet, cost 5.0, multi 1) give totalCount 4
     * and totalAmount 3 × 2.0 + 5.0 = 11.0.
     */
    private void setTotalCount(List<BetOrderEntity> list) {
        totalCount = 0;
        totalAmount = 0d;
        if (list != null) {
            for (BetOrderEntity betOrderEntity : list) {
                totalCount += betOrderEntity.getBetCount();
                totalAmount += betOrderEntity.getBetCount() * betOrderEntity.getCostAmount() * betOrderEntity.getMulti();
            }
        }
    }

    /**
     * Shares retryCount with retryOnIoError. After ten attempts nothing more is scheduled and
     * polling stops until a call from outside. The delayed call is held in requestDisposables, so
     * onDestroy cancels it.
     */
    private void scheduleReload(String lotteryId, int num, boolean showError, boolean restartTimer) {
        if (retryCount < maxRetries) {
            retryCount++;
            retryDelay = (retryCount * 1000) + 1000;
            requestDisposables.add(Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(integer -> reloadDelayed(lotteryId, num, showError, restartTimer, integer)));
        }
    }

    /**
     * Wraps the escaped choice in a bettingAmount JavaScript call with an empty first argument and
     * hands it to view.setUserName.
     */
    private void runBetAmountJs(String str) {
        String runString = "javascript:bettingAmount('','" + escapeJsString(str) + "')";
        view.setUserName(runString);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == ',' || c == '|' || c == '-' || c == '_' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * The totalAmount parameter shadows the field and carries the unit cost that buildMultiBets
     * passes in. Cost is rounded half-up to two places, and betAmount is betCount × that cost; for
     * example, cost 2.0 and count 5 give 10.0. Rebate is 0 for flat-play lotteries and otherwise
     * the first odds rebate × 100.
     */
    private void fillBetItem(BetOrderEntity items, List<OddsItem> maxOdds, String choosenBall, double totalAmount, int betCount) {
        items.setLotteryId(lotteryInfo.getLotteryId());
        items.setCode(lotteryCode);
        if (!isDirectPlay) {
            items.setLotteryPlayId(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryPlayId());
            items.setLotteryBettingId(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryBettingId());
        } else {
            items.setLotteryPlayId(lotteryPlayList.get(playIndex1).getLotteryPlayId());
            items.setLotteryBettingId(lotteryPlayList.get(playIndex1).getLotteryBettingId());
        }
        items.setOddsList(maxOdds);
        items.setLotteryNumber(choosenBall);
        if (maxOdds != null && maxOdds.size() > 0) {
            if (LotteryUtils.isFlatPlayLottery(lotteryCode)) {
                items.setRebate(0);
            } else {
                items.setRebate(maxOdds.get(0).getRebate() * 100);
            }
        } else {
            items.setRebate(0);
        }
        items.setCostAmount(new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        items.setOriginCostAmount(items.getCostAmount());
        items.setBetCount(betCount);
        items.setBetAmount(betCount * new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        items.setPlayParentName(lotteryPlayList.get(playIndex1).getPlayName());
        items.setMulti(1);
        if (!isDirectPlay) {
            items.setPlayChildName(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getPlayName());
        } else {
            items.setPlayChildName(lotteryPlayList.get(playIndex1).getPlayName());
        }
    }

    /**
     * Example: beginTime 10000, sysDate 9000 and offset 0 count as not open; after one refresh()
     * the offset is 1000, 10000 > 10000 is false and betting is allowed.
     */
    private boolean canBet() {
        if (betCount == 0) {
            ToastUtils.show(R.string.enterAmountFirst, context);
            return false;
        }
        if (currentPeriod == null) {
            ToastUtils.show(R.string.noRoundInfo, context);
            return false;
        } else if (currentPeriod.getBeginTime() > currentPeriod.getSysDate() + timeOffset) {
            ToastUtils.show(R.string.bettingNotOpen, context);
            return false;
        }
        return true;
    }

    /**
     * The amount shown is betCount × cost × multiple, so 3 bets at 2.0 with multiple 2 show 12.0.
     * A zero count shows the balance tip instead.
     */
    private void updateBetDisplay(int betCount, double costAmount) {
        if (view != null) {
            if (betCount > 0) {
                view.setMessageText(betCount, buildSummaryText(betCount, betCount * costAmount * multiple));
            } else {
                view.setMessageText(betCount, buildTipText());
            }
        }
    }

    //选择投注项
    private void buildMultiBets(double multi, boolean clear) {
        // Appends bet items for the current selection at unit cost multi, choosing one of five
        // shapes from the rate type, the play id and the betting format. It returns early without
        // a layout entity or without a first ball row. With clear set, the selection is cleared
        // first; that clearing runs asynchronously.
        if (lotteryEntity == null) {
            return;
        }
        if (betItems == null) {
            betItems = new ArrayList<>();
        }
        if (ballRows == null || ballRows.get(0) == null || ballRows.get(0).getBallEntityList() == null) {
            return;
        }
        if (clear) {
            clearSelection();
        }
        // Rate type other than "1" with at most one rate: one item with the first rate and the
        // full choice text.
        if (!"1".equals(lotteryEntity.getRateType()) && (lotteryEntity.getRates() == null || lotteryEntity.getRates().size() <= 1)) {
            List<OddsItem> ratesList = new ArrayList<>();
            ratesList.add(lotteryEntity.getRates().get(0));
            BetOrderEntity item = new BetOrderEntity();
            fillBetItem(item, ratesList, getChooseText(false), multi, betCount);
            betItems.add(0, item);
        } else if (LotteryUtils.isMultiOddsPlay(getLotteryPlayId())) {
            // Multi-odds play: one item whose number is the checked balls joined by commas, with
            // one odds entry per checked ball. A ball without its own odds takes the first rate.
            List<OddsItem> ratesList = new ArrayList<>();
            StringBuilder sbChooseBalls = new StringBuilder();
            for (BetRowEntity betRowEntity : ballRows) {
                for (BallEntity ballEntity : betRowEntity.getBallEntityList()) {
                    if (ballEntity.isChecked()) {
                        sbChooseBalls.append(ballEntity.getText()).append(",");
                        if (oddsMap.get(ballEntity.getText()) != null) {
                            ratesList.add(oddsMap.get(ballEntity.getText()));
                        } else {
                            ratesList.add(lotteryEntity.getRates().get(0));
                        }
                    }
                }
            }
            if (sbChooseBalls.toString().endsWith(",")) {
                sbChooseBalls = new StringBuilder(sbChooseBalls.substring(0, sbChooseBalls.length() - 1));
            }
            BetOrderEntity item = new BetOrderEntity();
            fillBetItem(item, ratesList, sbChooseBalls.toString(), multi, betCount);
            betItems.add(0, item);
        } else if ("2".equals(lotteryEntity.getBettingFormat())) {
            List<OddsItem> ratesList = new ArrayList<>();
            StringBuilder sbChooseBalls = new StringBuilder();
            // Example for the combination case: rows with 3 checked, nothing checked and 7 checked
            // give "3||7". Only the first checked ball of a row is used, and an empty row still
            // keeps its separator.
            if (LotteryUtils.isCombinationPlay(getLotteryPlayId())) {
                //组合号码每行取一个，用|分隔
                for (int i = 0; i < ballRows.size(); i++) {
                    for (BallEntity ballEntity : ballRows.get(i).getBallEntityList()) {
                        if (ballEntity.isChecked()) {
                            sbChooseBalls.append(ballEntity.getText());
                            if (oddsMap.get(ballEntity.getText()) != null) {
                                ratesList.add(oddsMap.get(ballEntity.getText()));
                            } else {
                                ratesList.add(lotteryEntity.getRates().get(0));
                            }
                            break;
                        }
                    }
                    if (i < ballRows.size() - 1) {
                        sbChooseBalls.append("|");
                    }
                }
            } else {
                for (BetRowEntity betRowEntity : ballRows) {
                    for (BallEntity ballEntity : betRowEntity.getBallEntityList()) {
                        if (ballEntity.isChecked()) {
                            // Other format "2" plays prefix each checked ball with its row name
                            // and separate entries with spaces; the trailing space is removed
                            // below.
                            sbChooseBalls.append(betRowEntity.getRowName()).append(ballEntity.getText()).append(" ");
                            if (oddsMap.get(ballEntity.getText()) != null) {
                                ratesList.add(oddsMap.get(ballEntity.getText()));
                            } else {
                                ratesList.add(lotteryEntity.getRates().get(0));
                            }
                        }
                    }
                }
                if (sbChooseBalls.toString().endsWith(" ")) {
                    sbChooseBalls = new StringBuilder(sbChooseBalls.substring(0, sbChooseBalls.length() - 1));
                }
            }
            BetOrderEntity item = new BetOrderEntity();
            fillBetItem(item, ratesList, sbChooseBalls.toString(), multi, betCount);
            betItems.add(0, item);
        } else if ("1".equals(lotteryEntity.getBettingFormat())) {
            List<OddsItem> ratesList = new ArrayList<>();
            // Format "1": one item with the first rate and the checked balls joined by commas.
            ratesList.add(lotteryEntity.getRates().get(0));
            StringBuilder sbChooseBalls = new StringBuilder();
            for (BetRowEntity betRowEntity : ballRows) {
                for (BallEntity ballEntity : betRowEntity.getBallEntityList()) {
                    if (ballEntity.isChecked()) {
                        sbChooseBalls.append(ballEntity.getText()).append(",");
                    }
                }
            }
            if (sbChooseBalls.toString().endsWith(",")) {
                sbChooseBalls = new StringBuilder(sbChooseBalls.substring(0, sbChooseBalls.length() - 1));
            }
            BetOrderEntity item = new BetOrderEntity();
            fillBetItem(item, ratesList, sbChooseBalls.toString(), multi, betCount);
            betItems.add(0, item);
        } else {
            //赔率不同，提交多个投注项，每一个投注项赔率为一个球的赔率
            for (BetRowEntity betRowEntity : ballRows) {
                for (BallEntity ballEntity : betRowEntity.getBallEntityList()) {
                    if (ballEntity.isChecked()) {
                        List<OddsItem> ratesList = new ArrayList<>();
                        if (oddsMap.get(ballEntity.getText()) != null) {
                            ratesList.add(oddsMap.get(ballEntity.getText()));
                        } else {
                            ratesList.add(lotteryEntity.getRates().get(0));
                        }
                        BetOrderEntity item = new BetOrderEntity();
                        // Each checked ball becomes its own item with a count of 1.
                        fillBetItem(item, ratesList, ballEntity.getText(), multi, 1);
                        betItems.add(0, item);
                    }
                }
            }
        }
    }

    private void parseLotteryEntity(String jsonData) {
        // Builds lotteryEntity, the amount limits, oddsMap and ballRows from the layout JSON, then
        // picks how the view shows the rows. Empty JSON, or JSON that parses to null, returns
        // before anything changes, so the previous play stays in place.
        Logger.log(jsonData);
        boolean BLeftRightBar = false;
        NumberFormat formatter = MoneyFormatter.createFormatter();//格式化转换
        formatter.setMaximumFractionDigits(3);
        formatter.setGroupingUsed(false);
        if (TextUtils.isEmpty(jsonData))
            return;
        PlayConfig entity = gson.fromJson(jsonData, PlayConfig.class);
        if (entity == null) {
            return;
        }
        Logger.log("bettingFormat:" + entity.getBettingFormat());
        lotteryEntity = entity;
        loadAmountLimits();
        // The amount limits have to be loaded first because the unit cost becomes minAmount with
        // ranges enabled and 2 otherwise. baseCostAmount keeps minAmount either way for
        // hideLoading.
        lotteryEntity.setCostAmount(useSelfFlag ? minAmount : Double.parseDouble("2"));
        baseCostAmount = minAmount;
        boolean is_portugal = LotteryUtils.isPortuguese(context);
        List<String> zodiacNames = Arrays.asList(LotteryUtils.zodiacNames);//生肖名称（与图标资源顺序对应）
        TypedArray zodiacIcons = context.getResources().obtainTypedArray(R.array.zodiacIcons);
        int zodiacIconsLength = zodiacIcons.length();
        // Icon ids are resolved only for Portuguese. The TypedArray is recycled right after
        // copying, so later lookups use resourceIds.
        int[] resourceIds = new int[zodiacIconsLength];
        if (is_portugal) {
            for (int i = 0; i < zodiacIcons.length(); i++) {
                resourceIds[i] = zodiacIcons.getResourceId(i, 0);
            }
        }
        zodiacIcons.recycle(); // 回收TypedArray对象
        if (entity.getLayout() != null) {
            boolean isZodiac = entity.isZodiac();
            // A play counts as zodiac when the entity says so or when its play id is a zodiac
            // play.
            if (!isZodiac)
                isZodiac = LotteryUtils.isZodiacPlay(getLotteryPlayId());
            entity.setZodiac(isZodiac);
            Logger.log("isZodiac:" + isZodiac);
            if (entity.getRates() != null && entity.getRates().size() > 0) {
                // More than one rate turns on the side-rate layout, except for Mark Six. Either
                // way the odds range or single odds are shown as the rule text.
                if (entity.getRates().size() > 1) {
                    BLeftRightBar = true;
                    if (LotteryUtils.isMarkSix(lotteryCode)) {
                        BLeftRightBar = false;
                    }
                    //显示赔率范围
                    showTip2(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.oddsTipFormat), LotteryUtils.formatOddsRange(entity.getRates())));
                } else {
                    showTip2(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.oddsTipFormat), MoneyFormatter.formatOdds(entity.getRates().get(0).getMaxOdds())));
                }
            } else {
                view.setEnabledState(false);
            }
            if (this.oddsMap == null) {
                this.oddsMap = new HashMap<>();
            } else {
                this.oddsMap.clear();
            }
            if (entity.getRates() != null) {
                for (OddsItem item : entity.getRates()) {
                    this.oddsMap.put(item.getBall(), item);//一个球针对一个赔率
                }
            }
            // Cleared in place rather than replaced, so the same list object stays in use.
            if (this.ballRows == null) {
                this.ballRows = new ArrayList<>();
            } else {
                this.ballRows.clear();
            }
            Map<String, String> zodiacs = new HashMap<>();
            if (isZodiac) {
                //组合号码用|进行分隔
                if (LotteryUtils.isZodiacLayoutRule(entity.getRulefile()) && entity.getLayout().size() > 0) {
                    String[] zodiacNumbers = entity.getLayout().get(0).getBalls().split("\\|");
                    zodiacs = LotteryUtils.mapZodiacNumbers(zodiacNumbers);
                } else {
                    String playId = getLotteryPlayId();
                    // Zodiac numbers depend on the play and on the current period's end time; 0 is
                    // used when no period is loaded.
                    zodiacs = LotteryUtils.zodiacNumbersFor(playId, currentPeriod != null ? currentPeriod.getEndTime() : 0);
                }
            }
            for (BallRow ballRow : entity.getLayout()) {
                List<BallEntity> ballList = new ArrayList<>();
                if (!TextUtils.isEmpty(ballRow.getBalls())) {
                    String[] balls = ballRow.getBalls().split("\\|");
                    int j = 0;
                    for (String ball : balls) {
                        BallEntity ballEntity = new BallEntity();
                        ballEntity.setText(ball);
                        //检测球的赔率是否不为空
                        if (this.oddsMap.get(ball) != null) {
                            if (LotteryUtils.isDualOddsPlay(entity.getRulefile()) && this.oddsMap.get(ball).getMaxOdds() != this.oddsMap.get(ball).getMinOdds()) {
                                ballEntity.setOdds(formatter.format(this.oddsMap.get(ball).getMaxOdds()) + "," + formatter.format(this.oddsMap.get(ball).getMinOdds()));
                            } else {
                                ballEntity.setOdds(formatter.format(this.oddsMap.get(ball).getMaxOdds()));
                            }
                        } else if (entity.getRates() != null && entity.getRates().size() > 0) {
                            if (LotteryUtils.isDualOddsPlay(entity.getRulefile()) && entity.getRates().get(0).getMaxOdds() != entity.getRates().get(0).getMinOdds()) {
                                ballEntity.setOdds(formatter.format(entity.getRates().get(0).getMaxOdds()) + "," + formatter.format(entity.getRates().get(0).getMinOdds()));
                            } else {
                                ballEntity.setOdds(formatter.format(entity.getRates().get(0).getMaxOdds()));
                            }
                        }
                        ballEntity.setChecked(false);
                        if (isZodiac) {
                            ballEntity.setNumbers(zodiacs.get(ball));
                        }
                        if (is_portugal) {
                            // j walks the same balls array, so balls[j] is this ball. An icon is
                            // set only when the name is found within the icon array's length.
                            int index = zodiacNames.indexOf(balls[j++]);
                            if (index > -1 && index < zodiacIconsLength) {
                                ballEntity.setZodiacResId(resourceIds[index]);
                            }
                        }
                        ballEntity.setShowRate(true);
                        ballList.add(ballEntity);
                    }
                }
                BetRowEntity betRowEntity = new BetRowEntity();
                betRowEntity.setRowName(ballRow.getName());
                betRowEntity.setBallEntityList(ballList);
                //按钮列表
                if (entity.getToolbar() != null) {
                    betRowEntity.setBtnEntityList(entity.getToolbar().getBtns());
                }
                // The column rules run in order and later ones override earlier ones. Example: a
                // non-Mark Six row with toolbar buttons and 15 balls gets 10 columns, the
                // side-rate layout changes that to 4, a rate-inside rule to 4, and the
                // seven-column lottery with play "2060102" to 7.
                if (LotteryUtils.isMarkSix(lotteryInfo.getCode())) {
                    betRowEntity.setIsShowRate(true);
                    betRowEntity.setIsShowTop(true);
                    betRowEntity.setNumColumns(8);
                } else {
                    if (betRowEntity.getBtnEntityList() != null) {
                        betRowEntity.setNumColumns(Math.min(betRowEntity.getBallEntityList().size(), 10));
                    } else if (TextUtils.isEmpty(betRowEntity.getRowName())) {
                        betRowEntity.setNumColumns(7);
                    } else {
                        betRowEntity.setNumColumns(6);
                    }
                    betRowEntity.setIsShowRate(false);
                    betRowEntity.setIsShowTop(false);
                }
                if (!LotteryUtils.isMarkSix(lotteryInfo.getCode()) && BLeftRightBar) {
                    betRowEntity.setIsShowRate(true);
                    betRowEntity.setNumColumns(4);
                }
                if (LotteryUtils.isRateInsideRule(entity.getRulefile())) {
                    betRowEntity.setIsRateInside(true);
                    betRowEntity.setNumColumns(4);
                } else {
                    betRowEntity.setIsRateInside(false);
                }
                if (LotteryUtils.isSevenColumnLottery(lotteryCode) && "2060102".equals(getLotteryPlayId())) {
                    betRowEntity.setNumColumns(7);
                }
                ballRows.add(betRowEntity);
            }
            // The view mode is decided once for all rows. Side-rate layouts are marked zodiac and
            // shown through appendBets, and position-bar buttons are passed only for ordinary
            // non-direct plays.
            if (!isDirectPlay) {
                //内容区
                if (LotteryUtils.isSevenColumnLottery(lotteryCode) && "2060102".equals(getLotteryPlayId())) {
                    view.showSummary(false, this.ballRows, null, getTotalNote() > 0 ? maxMultiplier : 0, currentPeriod != null ? currentPeriod.getEndTime() : 0);
                } else if (BLeftRightBar) {
                    lotteryEntity.setZodiac(true);
                    view.appendBets(this.ballRows, 0, 0);
                } else if (isZodiac) {
                    view.appendBets(this.ballRows, 0, 0);
                } else {
                    //是否显示按钮
                    if (entity.getPositionbar() != null && entity.getPositionbar().getBtns() != null && entity.getPositionbar().getBtns().size() > 0) {
                        view.showSummary(true, this.ballRows, entity.getPositionbar().getBtns(), getTotalNote() > 0 ? maxMultiplier : 0, currentPeriod != null ? currentPeriod.getEndTime() : 0);
                    } else {
                        view.showSummary(false, this.ballRows, null, getTotalNote() > 0 ? maxMultiplier : 0, currentPeriod != null ? currentPeriod.getEndTime() : 0);
                    }
                }
            } else {
                view.showSummary(false, this.ballRows, null, getTotalNote() > 0 ? maxMultiplier : 0, currentPeriod != null ? currentPeriod.getEndTime() : 0);
            }
        } else {
            //没有layout
            view.setEnabledState(true);
            showTip2(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.oddsTipFormat), MoneyFormatter.formatOdds(entity.getRates().get(0).getMaxOdds())));
            view.dismissView();
        }
        // A new layout resets the tab, shows the play id and starts at zero bets.
        tabIndex = 0;
        view.setTabIndex(Math.abs(0));
        if (!isDirectPlay) {
            view.setResultText(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryPlayId());
        } else {
            view.setResultText(lotteryPlayList.get(playIndex1).getLotteryPlayId());
        }
        betCount = 0;
        updateBetDisplay(0, lotteryEntity.getCostAmount());
    }

    private String getChooseText(boolean st_suppress) {
        // Example: selected operators A and C with balls "1,2" give "A,C|1,2". With no operator
        // selected, only the ball part from LotteryUtils.buildChoice is returned.
        String chooseBall = LotteryUtils.buildChoice(this.ballRows, st_suppress, lotteryEntity).getChooseBall();

        //带有按钮的情况，拼按钮和号码
        String leftBalls = "";
        if (this.lotteryEntity != null && this.lotteryEntity.getPositionbar() != null && this.lotteryEntity.getPositionbar().getBtns() != null && this.lotteryEntity.getPositionbar().getBtns().size() > 0
                && view.getOperatorButtons() != null && view.getOperatorButtons().size() > 0) {
            for (OperatorButton operatorButton : view.getOperatorButtons()) {
                if (operatorButton.isSelected()) {
                    if (!TextUtils.isEmpty(leftBalls)) {
                        leftBalls += "," + operatorButton.getOperator();
                    } else {
                        leftBalls = operatorButton.getOperator();
                    }
                }
            }
        }
        return !TextUtils.isEmpty(leftBalls) ? leftBalls + "|" + chooseBall : chooseBall;
    }

    private void showBetDialog(int multiple, int selectedMultiple, boolean autoStop) {
        // Shows the confirm dialog for the items that showLoading built. multiple and autoStop are
        // carried into the confirm handler. The total line comes from setTotalCount over the same
        // items.
        if (betItems != null && betItems.size() > 0) {
            SimpleBetDialog dialog = new SimpleBetDialog(context);
            View root = View.inflate(context, R.layout.bet_dialog_layout, null);
            dialog.setCancelable(true);
            dialog.setContentView(root);
            dialog.show();
            root.findViewById(R.id.closeButton).setOnClickListener(v -> onCloseClick(dialog, v));
            RecyclerView mRecyclerView = root.findViewById(R.id.betList);
            TextView mTextView = root.findViewById(R.id.totalText);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            BaseListAdapter<BetOrderEntity, NewsViewHolder> adapter2 = new BetRecordAdapter();
            adapter2.setData(betItems);
            mRecyclerView.setAdapter(adapter2);
            root.findViewById(R.id.cancelButton).setOnClickListener(v -> onCancelClick(dialog, v));
            root.findViewById(R.id.confirmButton).setOnClickListener(v -> onConfirmClick(multiple, autoStop, dialog, v));
            setTotalCount(betItems);
            mTextView.setText(buildAmountText(totalCount, MoneyFormatter.formatMoney(totalAmount)));
        } else {
            ToastUtils.show(R.string.noBetData, context);
        }
    }

    /**
     * Unlike fillBetItem, this keeps the given unit cost unrounded, uses the caller's multiple,
     * and sets a number only when the play has a layout. The new item goes to the front.
     */
    private void addBetItem(double costAmount, int betCount, List<OddsItem> oddsList, double betAmount, double rebate, int multi) {
        if (betItems == null) {
            betItems = new ArrayList<>();
        }
        BetOrderEntity item = new BetOrderEntity();
        item.setLotteryId(lotteryInfo.getLotteryId());
        if (!isDirectPlay) {
            item.setLotteryPlayId(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryPlayId());
            item.setLotteryBettingId(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryBettingId());
        } else {
            item.setLotteryPlayId(lotteryPlayList.get(playIndex1).getLotteryPlayId());
            item.setLotteryBettingId(lotteryPlayList.get(playIndex1).getLotteryBettingId());
        }
        item.setOddsList(oddsList);
        if (lotteryEntity.getLayout() != null) {
            item.setLotteryNumber(getChooseText(false));
        }
        item.setRebate(rebate);
        item.setCostAmount(costAmount);
        item.setOriginCostAmount(costAmount);
        item.setBetCount(betCount);
        item.setMulti(multi);
        item.setBetAmount(new BigDecimal(betAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        item.setPlayParentName(lotteryPlayList.get(playIndex1).getPlayName());
        if (!isDirectPlay) {
            item.setPlayChildName(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getPlayName());
        } else {
            item.setPlayChildName(lotteryPlayList.get(playIndex1).getPlayName());
        }
        betItems.add(0, item);
    }

    private void showTip2(String stringFormat) {
        // Betting controls are enabled when the view allows it or when the guest-betting
        // preference is on; otherwise they are disabled and no rule text is shown.
        if (view.isAllowed()) {
            view.setEnabledState(true);
            view.showRule(stringFormat);
        } else {
            if (PrefKeys.guestBetting.load(context)) {
                view.setEnabledState(true);
                view.showRule(stringFormat);
            } else {
                view.setEnabledState(false);
            }
        }
    }

    private SpannableStringBuilder buildTipText() {
        // Shows the label, stored balance and a stored currency label, each with its own color.
        String[] str = {context.getString(R.string.summaryLabel), PrefKeys.balance.load(context), PrefKeys.stringPrefY0.load(context)};
        int[] resources = {R.color.colorAccent, R.color.colorText, R.color.colorAccent};
        ArrayList<EnvelopeStyle> items = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            EnvelopeStyle item = new EnvelopeStyle();
            item.setStr(str[i]);
            item.setTextColorId(resources[i]);
            items.add(item);
        }
        return SpanUtils.build(items, context);
    }

    /**
     * When the period is the newest in history, the result is shown at once. The first matching
     * entry is then patched. The list is redrawn whenever history is non-empty and a period is
     * given, even without a match.
     */
    private void updatePrize(String periodNo, String lotteryNumber, long prizeTime) {
        if (prizeHistory != null && prizeHistory.size() > 0 && !TextUtils.isEmpty(periodNo)) {
            if (periodNo.equals(prizeHistory.get(0).getPeriodNo())) {
                //如果期号相同，直接显示
                showTimer(lotteryCode, lotteryNumber, prizeTime);
            }
            for (PrizeHistory item : prizeHistory) {
                //找到相应的记录替换
                if (periodNo.equals(item.getPeriodNo())) {
                    item.setLotteryNumber(lotteryNumber);
                    item.setPrizeTime(prizeTime);
                    break;
                }
            }
            view.showEmpty();
        }
    }

    private SpannableStringBuilder buildSummaryText(int betCount, double betAmount) {
        ArrayList<EnvelopeStyle> items = new ArrayList<>();
        String[] str;
        if (useSelfFlag) {
            // With ranges enabled, the currency label comes from the range-currency preference
            // instead of the currency preference.
            str = new String[]{String.valueOf(betCount), context.getString(R.string.countUnit), MoneyFormatter.formatMoney(betAmount), PrefKeys.rangeCurrency.load(context)};
        } else {
            str = new String[]{String.valueOf(betCount), context.getString(R.string.countUnit), MoneyFormatter.formatMoney(betAmount), PrefKeys.currency.load(context)};
        }
        int[] resources = {R.color.colorText, R.color.colorAccent, R.color.colorText, R.color.colorAccent};
        for (int i = 0; i < str.length; i++) {
            EnvelopeStyle item = new EnvelopeStyle();
            item.setStr(str[i]);
            item.setTextColorId(resources[i]);
            items.add(item);
        }
        return SpanUtils.build(items, context);
    }

    private SpannableStringBuilder buildAmountText(int betCount, String betAmount) {
        // With ranges enabled: when the currency matches the stored label, the plain line is
        // shown. Otherwise, with a positive exchange rate, a converted amount of betAmount × rate
        // (10 × 7.0 = 70 before formatting) is appended. With no rate, or on any exception such as
        // an unparsable amount, the text is empty.
        if (AppSettings.isBetRangeEnabled(context)) {
            try {
                if (PrefKeys.currency.load(context).equals(PrefKeys.stringPrefY0.load(context))) {
                    String[] str = {
                            context.getString(R.string.amountPrefix),
                            String.valueOf(betCount),
                            context.getString(R.string.countUnit),
                            "   ",
                            betAmount, PrefKeys.currency.load(context)
                    };
                    int[] resources = {R.color.colorHighlight, R.color.colorSecondary, R.color.colorHighlight, R.color.colorWarning, R.color.colorSecondary, R.color.colorHighlight};
                    ArrayList<EnvelopeStyle> items = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        EnvelopeStyle item = new EnvelopeStyle();
                        item.setStr(str[i]);
                        item.setTextColorId(resources[i]);
                        items.add(item);
                    }
                    return SpanUtils.build(items, context);
                }
                if (PrefKeys.exchangeRate.load(context) > 0) {
                    String[] str = {
                            context.getString(R.string.amountPrefix),
                            String.valueOf(betCount),
                            context.getString(R.string.countUnit),
                            "   ",
                            betAmount, PrefKeys.currency.load(context),
                            " ≈ ",
                            MoneyFormatter.formatMoney(Double.parseDouble(betAmount) * PrefKeys.exchangeRate.load(context)),
                            PrefKeys.stringPrefY0.load(context)
                    };
                    int[] resources = {R.color.colorHighlight, R.color.colorSecondary, R.color.colorHighlight, R.color.colorWarning, R.color.colorSecondary, R.color.colorHighlight, R.color.colorHighlight, R.color.colorSecondary, R.color.colorHighlight};
                    ArrayList<EnvelopeStyle> items = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        EnvelopeStyle item = new EnvelopeStyle();
                        item.setStr(str[i]);
                        item.setTextColorId(resources[i]);
                        items.add(item);
                    }
                    return SpanUtils.build(items, context);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            return SpanUtils.build(new ArrayList<>(), context);
        } else {
            String[] str = {
                    context.getString(R.string.amountPrefix),
                    String.valueOf(betCount),
                    context.getString(R.string.countUnit),
                    "   ",
                    betAmount, PrefKeys.currency.load(context)
            };
            int[] resources = {R.color.colorHighlight, R.color.colorSecondary, R.color.colorHighlight, R.color.colorWarning, R.color.colorSecondary, R.color.colorHighlight};
            ArrayList<EnvelopeStyle> items = new ArrayList<>();
            for (int i = 0; i < str.length; i++) {
                EnvelopeStyle item = new EnvelopeStyle();
                item.setStr(str[i]);
                item.setTextColorId(resources[i]);
                items.add(item);
            }
            return SpanUtils.build(items, context);
        }
    }

    /**
     * Returns 0 before the play tree is loaded, which turns off every bet-count cap.
     */
    private int getTotalNote() {
        int totalNote = 0;
        if (lotteryPlayList != null) {
            if (!isDirectPlay) {
                totalNote = lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getTotalNote();
            } else {
                totalNote = lotteryPlayList.get(playIndex1).getTotalNote();
            }
        }
        return totalNote;
    }

    @Override
    public int getRedpacketCount() {
        // Returns the second-level play index.
        return playIndex2;
    }

    @Override
    public int getBetCount() {
        return betCount;
    }

    @Override
    public void showMessage(String bankerId) {
        this.bankerId = bankerId;
    }

    @Override
    public void hideLoading() {
        // Called when clearing and after a successful bet. The unit cost goes back to 2, or to
        // baseCostAmount with ranges enabled. The multiple is reset unless following, and the
        // selection and bet items are cleared. clearSelection finishes asynchronously, after this
        // returns.
        if (baseCostAmount > 0 && lotteryEntity != null) {
            lotteryEntity.setCostAmount(!useSelfFlag ? Double.parseDouble("2") : baseCostAmount);
        }
        if (!isFollowing) {
            multiple = 1;
        }
        clearSelection();
        ToastUtils.show(R.string.clearedToast, context);
        resetState();
        if (betItems != null) {
            betItems.clear();
        }
    }

    // the play id of the chosen play, as getTitle returns it
    private String getLotteryPlayId() {
        return getTitle();
    }

    @Override
    public String getTitle() {
        // Returns the play id at the current indices, or an empty string before the tree is
        // loaded.
        String title = "";
        if (lotteryPlayList != null) {
            if (!isDirectPlay) {
                title = lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryPlayId();
            } else {
                title = lotteryPlayList.get(playIndex1).getLotteryPlayId();
            }
        }
        return title;
    }

    @Override
    public double getBalance() {
        return minAmount;
    }

    @Override
    public double getOdds() {
        // Falls back to minAmount before any layout has been parsed.
        if (lotteryEntity == null) {
            return minAmount;
        }
        return lotteryEntity.getCostAmount();
    }

    @Override
    public void setTitle(String lotteryId) {
        // Reloads the play at the current indices, so setRange must match the tree shape first.
        if (!isDirectPlay) {
            fetchPlayDetail(lotteryId, lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLotteryPlayId());
        } else {
            fetchPlayDetail(lotteryId, lotteryPlayList.get(playIndex1).getLotteryPlayId());
        }
    }

    @Override
    public int getStatus() {
        return playIndex3;
    }

    @Override
    public int getMaxBet() {
        return tabIndex;
    }

    @Override
    public ArrayList<BetOrderEntity> getSelectedItems() {
        return betItems;
    }

    @Override
    public LotteryBetInfo getRedpacketInfo() {
        return lotteryInfo;
    }

    @Override
    public void setHint(String lotteryId) {
        // Asks for the lottery detail with exSinglePlay set to "1". applyDefaultPlay sets the
        // indices on the IO thread before onSuccess. lotteryCode is filled from the response only
        // when showTip has not set it already. A bad three-level path is caught and printed
        // instead of crashing.
        SinglePlayConfig request = new SinglePlayConfig();
        request.setLotteryId(lotteryId);
        request.setExSinglePlay("1");
        BettingApiService service = ApiClient.getInstance().getService();
        service.getLotteryDetailV2(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.playHeaders(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnNext(this::applyDefaultPlay).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LotteryPlayInfo>(context) {
            @Override
            public void onSuccess(LotteryPlayInfo variableResponse) {
                if (variableResponse != null && variableResponse.getLotteryPlayList() != null) {
                    view.setRefreshEnabled(false);
                    lotteryInfo = variableResponse.getLottery();
                    lotteryPlayList = variableResponse.getLotteryPlayList();
                    if (TextUtils.isEmpty(lotteryCode) && variableResponse.getLottery() != null) {
                        lotteryCode = variableResponse.getLottery().getCode();
                    }
                    if (isDirectPlay) {
                        view.setWarning(lotteryPlayList.get(playIndex1).getPlayName());
                        parseLotteryEntity(lotteryPlayList.get(playIndex1).getLayout());
                    } else {
                        try {
                            view.setWarning(lotteryPlayList.get(playIndex1).getPlayName() + "-" + lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getPlayName());
                            parseLotteryEntity(lotteryPlayList.get(playIndex1).getLotteryPlayList().get(playIndex2).getLotteryPlayList().get(playIndex3).getLayout());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.show(R.string.loadLotteryFailed, context);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                view.setRefreshEnabled(true);
            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                requestDisposables.add(disposable);
            }
        });
    }

    @Override
    public void showLoading() {
        // Rebuilds bet items from the current selection. Mark Six and direct plays go through
        // buildMultiBets; other plays add one item at betCount × unit cost with the current
        // multiple.
        if (betItems != null) {
            betItems.clear();
        }
        if (LotteryUtils.isMarkSix(lotteryCode)) {
            buildMultiBets(lotteryEntity.getCostAmount(), false);
        } else if (!isDirectPlay) {
            // With several rates and rate type "1", the item carries every rate. Otherwise it
            // carries only the odds of checked balls that have their own entry; unlike
            // buildMultiBets, there is no fallback to the first rate.
            if (lotteryEntity.getRates() != null && lotteryEntity.getRates().size() > 1) {
                if ("1".equals(lotteryEntity.getRateType())) {
                    addBetItem(lotteryEntity.getCostAmount(), betCount, lotteryEntity.getRates(), betCount * lotteryEntity.getCostAmount(), 0.0, multiple);
                } else {
                    List<OddsItem> ratesList = new ArrayList<>();
                    for (BetRowEntity betRowEntity : ballRows) {
                        for (BallEntity ballEntity : betRowEntity.getBallEntityList()) {
                            if (ballEntity.isChecked() && oddsMap.get(ballEntity.getText()) != null) {
                                ratesList.add(oddsMap.get(ballEntity.getText()));
                            }
                        }
                    }
                    addBetItem(lotteryEntity.getCostAmount(), betCount, ratesList, betCount * lotteryEntity.getCostAmount(), 0.0, multiple);
                }
            } else {
                addBetItem(lotteryEntity.getCostAmount(), betCount, lotteryEntity.getRates(), betCount * lotteryEntity.getCostAmount(), 0.0, multiple);
            }
        } else {
            buildMultiBets(lotteryEntity.getCostAmount(), false);
        }
    }

    @Override
    public void dismissDialog() {
        // Sends the random-balls JavaScript call.
        callRandomBalls();
    }

    @Override
    public void showError(String roomType) {
        this.roomType = roomType;
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateProgress(int row, int ball) {
        // Row and ball of -1 only recompute the count.
        if (lotteryEntity == null) {
            return;
        }
        selectedRow = row;
        selectedBall = ball;
        if (row != -1 && ball != -1) {
            if (ballRows != null) {
                // A choose-all row flips every ball asynchronously through toggleBall.
                if (lotteryEntity.getLayout() != null && lotteryEntity.getLayout().size() > 0 && lotteryEntity.getLayout().get(row).isChooseAll()) {
                    io.reactivex.rxjava3.core.Flowable.fromIterable(ballRows).flatMap(ChatBetPresenter::toBallFlowable2).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(ChatBetPresenter::toggleBall, ChatBetPresenter::logError, this::onBetCleared);
                } else {
                    ballRows.get(row).getBallEntityList().get(ball).setChecked(!ballRows.get(row).getBallEntityList().get(ball).isChecked());
                    //不允许重复时，取消其它行相同位置的选中
                    if (lotteryEntity.getLayout() != null && lotteryEntity.getLayout().size() > 0
                            && !lotteryEntity.getLayout().get(row).isRepeatable()
                            && ballRows.get(row).getBallEntityList().get(ball).isChecked()) {
                        for (int i = 0; i < ballRows.size(); i++) {
                            if (i != row) {
                                ballRows.get(i).getBallEntityList().get(ball).setChecked(false);
                            }
                        }
                        view.setBets(ballRows);
                    }
                    //不允许多选时，取消本行其它球的选中
                    if (lotteryEntity.getLayout() != null && lotteryEntity.getLayout().size() > 0
                            && !lotteryEntity.getLayout().get(row).isMuti()
                            && ballRows.get(row).getBallEntityList().get(ball).isChecked()) {
                        for (int i = 0; i < ballRows.get(row).getBallEntityList().size(); i++) {
                            if (i != ball) {
                                ballRows.get(row).getBallEntityList().get(i).setChecked(false);
                            }
                        }
                        view.updateBetList(row, ballRows);
                    }
                    String chooseText = getChooseText(false);
                    if (!TextUtils.isEmpty(chooseText)) {
                        runBetAmountJs(chooseText);
                    } else {
                        betCount = 0;
                        updateBetDisplay(0, lotteryEntity.getCostAmount());
                    }
                }
            }
        } else {
            String chooseText = getChooseText(false);
            if (!TextUtils.isEmpty(chooseText)) {
                runBetAmountJs(chooseText);
            } else {
                betCount = 0;
                updateBetDisplay(0, lotteryEntity.getCostAmount());
            }
        }
    }

    @Override
    public void showBetResult(String lotteryId, int num, boolean showError, boolean restartTimer) {
        // Loads the current period and prize history. IO errors are retried through
        // retryWhenError, and other failures go through scheduleReload.
        LotteryCountItem request = new LotteryCountItem();
        request.setLotteryId(lotteryId);
        request.setNum(num);
        BettingApiService service = ApiClient.getInstance().getService();
        service.queryLotteryRecordListV2(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.lotteryHeaders(context), request)
                .retryWhen(this::retryWhenError).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrizeRecordPage>(context, false, showError) {
            @Override
            public void onSuccess(PrizeRecordPage variableResponse) {
                if (variableResponse != null) {
                    if (variableResponse.getRecordList() != null && variableResponse.getRecordList().size() > 0) {
                        // The first record has already closed when its end time is not after the
                        // server time, so the request is repeated after a delay.
                        if (variableResponse.getRecordList().get(0).getEndTime() <= variableResponse.getRecordList().get(0).getSysDate()) {
                            //当前期已截止，延迟后重新请求
                            scheduleReload(lotteryId, num, showError, restartTimer);
                        } else {
                            // Example: endTime 60000 and sysDate 45000 start a 15000 ms countdown.
                            // Retry state and the time offset are reset for the new period.
                            retryCount = 0;
                            retryDelay = 0;
                            timeOffset = 0L;
                            currentPeriod = variableResponse.getRecordList().get(0);
                            if (view != null) {
                                view.showCountdown(currentPeriod.getPeriodNo(), currentPeriod.getEndTime() - currentPeriod.getSysDate(), restartTimer);
                            }
                        }
                    } else {
                        // With no records, an empty period object is stored so later null checks
                        // pass. Room type "2" also sets the view to loading.
                        currentPeriod = new LotteryRecord();
                        if ("2".equals(roomType)) {
                            view.setLoading(true);
                        }
                    }
                    if (view != null) {
                        if (variableResponse.getPrizeHistoryList() != null && variableResponse.getPrizeHistoryList().size() > 0) {
                            view.showNotice(variableResponse.getPrizeHistoryList().get(0).getPeriodNo());
                            if (!TextUtils.isEmpty(variableResponse.getPrizeHistoryList().get(0).getLotteryNumber())) {
                                showResultOrPlaceholder(lotteryCode, variableResponse.getPrizeHistoryList().get(0).getLotteryNumber(), variableResponse.getPrizeHistoryList().get(0).getPrizeTime());
                            } else {
                                showResultOrPlaceholder(lotteryCode, "", 0L);
                            }
                        } else {
                            showResultOrPlaceholder(lotteryCode, "", 0L);
                        }
                        prizeHistory = variableResponse.getPrizeHistoryList();
                        view.showEmpty();
                    }
                } else {
                    scheduleReload(lotteryId, num, showError, restartTimer);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                if (showError) {
                    if (TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(R.string.loadPeriodFailed, context);
                    } else {
                        ToastUtils.showText(errorMsg, context);
                    }
                }
                scheduleReload(lotteryId, num, showError, restartTimer);
            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                requestDisposables.add(disposable);
            }
        });
    }

    @Override
    public void reset() {
        // Room type "2" needs a period with record id, period number and end time before going on.
        if ("2".equals(roomType)) {
            if (currentPeriod == null || TextUtils.isEmpty(currentPeriod.getLotteryRecordId()) || TextUtils.isEmpty(currentPeriod.getPeriodNo()) || currentPeriod.getEndTime() == 0) {
                ToastUtils.show(R.string.noPeriodInfo, context);
                return;
            }
        }
        if (canBet()) {
            // showLoading rebuilds the bet items before the dialog reads them; without login only
            // a toast is shown.
            showLoading();
            if (view.isAllowed()) {
                showBetDialog(multiple, multiplierSelect, autoStop);
            } else {
                ToastUtils.show(R.string.notLoggedIn, context);
            }
        }
    }

    @Override
    public int getSelectedIndex() {
        // A row number of 0 is reported as 3.
        return lotteryEntity.getLayout().get(selectedRow).getRowNum() == 0 ? 3 : lotteryEntity.getLayout().get(selectedRow).getRowNum();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setSelectedIndex(final int betCount) {
        // Receives the computed bet count for the current choice and enforces the cap before
        // storing it. When it undoes a ball, it returns without storing betCount, and the redraw
        // sends the choice text again so the count is computed afresh.
        Logger.log("betCount:" + betCount);
        int totalNote = getTotalNote();
        if (selectedRow > -1 && selectedBall > -1 && totalNote > 0 && maxMultiplier > 0 && ballRows != null && ballRows.size() > selectedRow) {
            int i = 0;
            // Rows with toolbar buttons cap the checked balls at ballCount × maxMultiplier.
            // Example: 10 balls and 0.8 give 8, so a ninth checked ball unchecks the first checked
            // ball that is not the one just tapped.
            if (ballRows.get(selectedRow).getBtnEntityList() != null && ballRows.get(selectedRow).getBtnEntityList().size() > 0) {
                int limit = ballRows.get(selectedRow).getBallEntityList() == null ? 0
                        : (int) (ballRows.get(selectedRow).getBallEntityList().size() * maxMultiplier);
                int position = 0;
                int index = -1;
                for (BallEntity ballEntity : ballRows.get(selectedRow).getBallEntityList()) {
                    if (ballEntity.isChecked()) {
                        i++;
                        if (index == -1 && selectedBall != position) {
                            index = position;
                        }
                    }
                    position++;
                }
                //超过上限时取消一个非当前点击的选中球
                if (i > limit && index > -1) {
                    ballRows.get(selectedRow).getBallEntityList().get(index).setChecked(!ballRows.get(selectedRow).getBallEntityList().get(index).isChecked());
                    Observable.<Integer>create(ChatBetPresenter::emitBetOne)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::afterBetChanged);
                    return;
                }
            } else if (betCount > maxMultiplier * totalNote) {
                // When there is no layout, or the row allows repeats or several picks, the first
                // checked ball other than the tapped one in the same row is undone. When only the
                // tapped ball is checked, the count is stored anyway.
                if (lotteryEntity == null || lotteryEntity.getLayout() == null || lotteryEntity.getLayout().size() <= 0 || lotteryEntity.getLayout().get(selectedRow).isRepeatable() || lotteryEntity.getLayout().get(selectedRow).isMuti()) {
                    for (BallEntity ballEntity : ballRows.get(selectedRow).getBallEntityList()) {
                        if (selectedBall != i && ballEntity.isChecked()) {
                            break;
                        }
                        i++;
                    }
                    if (ballRows.get(selectedRow).getBallEntityList().size() > i) {
                        ballRows.get(selectedRow).getBallEntityList().get(i).setChecked(!ballRows.get(selectedRow).getBallEntityList().get(i).isChecked());
                        Observable.<Integer>create(ChatBetPresenter::emitBetOneAgain)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(this::afterBetChangedAgain);
                        return;
                    }
                } else {
                    //号码不能重复时，在其它行取消一个选中球
                    for (; i < ballRows.size(); i++) {
                        if (i != selectedRow) {
                            selectNextBall(i);
                            return;
                        }
                    }
                }
            }
        }
        //显示注数和余额
        this.betCount = betCount;
        Observable.<Integer>create(ChatBetPresenter::emitBetOneThird)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> updateDisplayFor(betCount, integer));
    }

    @Override
    public boolean isZodiac() {
        return lotteryEntity != null && lotteryEntity.isZodiac();
    }

    @Override
    public String getSubtitle() {
        return lotteryCode;
    }

    @Override
    public void setAmount(double costAmount) {
        if (lotteryEntity != null) {
            lotteryEntity.setCostAmount(costAmount);
            updateBetDisplay(betCount, lotteryEntity.getCostAmount());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void clearSelection() {
        // Unchecks balls and operator buttons on a computation thread, with completions on the
        // main thread. The display reset happens after this returns.
        if (ballRows != null) {
            io.reactivex.rxjava3.core.Flowable.fromIterable(ballRows).flatMap(ChatBetPresenter::toBallFlowable)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ChatBetPresenter::uncheckBall, ChatBetPresenter::ignoreError, this::onEmptyBallRefresh);
            if (lotteryEntity != null && lotteryEntity.getPositionbar() != null && lotteryEntity.getPositionbar().getBtns() != null && lotteryEntity.getPositionbar().getBtns().size() > 0) {
                if (view != null && view.getOperatorButtons() != null && view.getOperatorButtons().size() > 0) {
                    io.reactivex.rxjava3.core.Flowable.fromIterable(view.getOperatorButtons())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(ChatBetPresenter::deselectButton, ChatBetPresenter::ignoreError2, this::clearToolbarBets);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return playIndex1;
    }

    @Override
    public void setVisible(boolean visible) {
        //是否跟随方案
        isFollowing = visible;
    }

    @Override
    public int getOffset() {
        return multiple;
    }

    @Override
    public void onSelect(int i) {
        // Ignores its argument and recomputes the count or shows zero bets.
        String chooseText = getChooseText(false);
        if (!TextUtils.isEmpty(chooseText)) {
            runBetAmountJs(chooseText);
        } else {
            betCount = 0;
            updateBetDisplay(0, lotteryEntity.getCostAmount());
        }
    }

    @Override
    public void showConfirm(String roomId, String ryRoomId, int multiple) {
        // Stores the room ids and the multiple used by later submits and displays.
        this.roomId = roomId;
        this.ryRoomId = ryRoomId;
        this.multiple = multiple;
    }

    @Override
    public void showTimer(String lotteryCode, String lotteryNumber, long prizeTime) {
        // The checks run in order and the first lottery family that matches decides how the
        // numbers are split and described.
        if (view != null) {
            if (LotteryUtils.isMarkSix(lotteryCode)) {
                view.updateBetState(true, false, false, "", LotteryUtils.parseMarkSixNumbers(lotteryNumber), prizeTime);
            } else if (LotteryUtils.isFlatPlayLottery(lotteryCode)) {
                List<String> ballList = LotteryUtils.splitNumbers(lotteryNumber);
                view.updateBetState(false, false, false, LotteryUtils.describeFlatResult(context, ballList), ballList, prizeTime);
            } else if (LotteryUtils.isSevenColumnLottery(lotteryCode)) {
                List<String> ballList = LotteryUtils.splitNumbers(lotteryNumber);
                view.updateBetState(false, false, false, LotteryUtils.describeSevenColumnResult(context, ballList), ballList, prizeTime);
            } else if (LotteryUtils.hasResultSummary(lotteryCode)) {
                List<String> ballList = LotteryUtils.splitNumbers(lotteryNumber);
                view.updateBetState(false, false, false, LotteryUtils.describeResult(context, ballList), ballList, prizeTime);
            } else if (LotteryUtils.isSingleNumberResult(lotteryCode)) {
                ArrayList<String> ballList = new ArrayList<>();
                ballList.add(lotteryNumber);
                view.updateBetState(false, false, true, "", ballList, prizeTime);
            } else {
                view.updateBetState(false, false, false, "", LotteryUtils.splitNumbers(lotteryNumber), prizeTime);
            }
        }
    }

    @Override
    public LotteryRecord getBetInfo() {
        return currentPeriod;
    }

    @Override
    public void onDestroy() {
        // 取消所有正在执行的操作
        requestDisposables.clear();
        timerDisposables.clear();
        view = null;
    }

    @Override
    public List<PrizeHistory> getOptions() {
        // Creates an empty list on first use, so callers get a list rather than null.
        if (prizeHistory == null) {
            prizeHistory = new ArrayList<>();
        }
        return prizeHistory;
    }

    @Override
    public boolean isLoading() {
        // Returns true, with the limit toast, when betCount is above maxMultiplier × totalNote;
        // the same example numbers as in submitBet apply.
        int totalNote = getTotalNote();
        if (totalNote > 0 && maxMultiplier > 0 && betCount > maxMultiplier * totalNote) {
            ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.multipleLimitTip), (int) (maxMultiplier * 10.0)), context);
            return true;
        }
        return false;
    }

    @Override
    public List<PlayNode> getRecords() {
        return lotteryPlayList;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setTab(int index) {
        // Stores the absolute index at once, and the view update follows on the main thread.
        tabIndex = Math.abs(index);
        Observable.<String>create(ChatBetPresenter::emitEmptyString)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(str -> setTabDisplay(index, str));
    }

    @Override
    public void showDialog(String roomId, String ryRoomId) {
        this.roomId = roomId;
        this.ryRoomId = ryRoomId;
    }

    @Override
    public void setRange(int i, int i2, int i3) {
        // Sets the three play indices, which must fit the tree's depth for the current
        // isDirectPlay.
        this.playIndex1 = i;
        this.playIndex2 = i2;
        this.playIndex3 = i3;
    }

    public void resetState() {
        // Clears the dialog's multiple choice and the stop-on-win flag.
        multiplierSelect = 0;
        autoStop = false;
    }

    //方案详情/投注完成均在此方法进行交互显示
    @Override
    @SuppressLint("CheckResult")
    public void showWarning(String chosenNumber) {
        //如果需要选球，按照自定义的球数据进行处理
        if (lotteryEntity.getLayout() != null) {
            // Padding "|" with spaces before splitting keeps trailing empty groups, which
            // String.split would otherwise drop. "1|" gives parts "1" and "" after trimming, so
            // the second row is cleared. zip pairs rows with parts by position and stops at the
            // shorter side.
            String[] targetBalls = chosenNumber.replaceAll("\\|", " | ").split("\\|");
            Observable.zip(Observable.<List>create(this::emitBallLists).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()),
                    Observable.<String>create(emitter -> emitTrimmedParts(targetBalls, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()),
                    this::applySelection).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<Integer>() {

                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                }

                @Override
                public void onNext(Integer count) {
                    // A positive match count is passed to view.setBetColor.
                    if (count > 0 && view != null) {
                        view.setBetColor(count);
                    }
                }

                @Override
                public void onComplete() {
                    //需要重新计算注数 显示结果
                    if (view != null) {
                        // After all rows are matched, the view's bets are cleared when there are
                        // operator buttons. The count is then recomputed and the rows redrawn.
                        // Errors end the stream with no display update.
                        if (lotteryEntity.getPositionbar() != null && lotteryEntity.getPositionbar().getBtns() != null && lotteryEntity.getPositionbar().getBtns().size() > 0) {
                            view.clearBets();
                        }
                        String chooseText = getChooseText(false);
                        runBetAmountJs(chooseText);
                        view.setBets(ballRows);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else {
            // Without a layout, the chosen text is sent as it is.
            Observable.<Integer>create(ChatBetPresenter::emitChosenOne).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> pushBetText(chosenNumber, integer));
        }
    }

    @Override
    public void showDetail(RecentEvent recentEvent) {
        // A pre-draw event patches history directly. Otherwise the missing periods are found off
        // the main thread and handled by handlePrizeListResult.
        if (recentEvent != null && prizeHistory != null && prizeHistory.size() > 0) {
            if (recentEvent.isPreLottery()) {
                updatePrize(recentEvent.getPeriodNo(), recentEvent.getLotteryNumber(), recentEvent.getPrizeTime());
            } else {
                requestDisposables.add(Observable.<List>create(this::collectMissingPeriods)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(list -> handlePrizeListResult(recentEvent, list)));
            }
        }
    }

    @Override
    public void refresh() {
        // Example: three calls give an offset of 3000 ms until the next open period resets it.
        timeOffset = timeOffset + 1000;
    }

    @Override
    public double getAmount() {
        return maxAmount;
    }

    @Override
    public boolean isEnabled() {
        //是否直接玩法
        return isDirectPlay;
    }

    @Override
    public void notifyChanged() {
        // Redraws the bet summary with the stored count, using cost 0 when no layout is loaded.
        double amount = lotteryEntity == null ? 0 : lotteryEntity.getCostAmount();
        updateBetDisplay(betCount, amount);
    }

    @Override
    public void showTip(String lotteryCode) {
        // When this runs before setHint, setHint keeps the given code instead of the one from the
        // response.
        this.lotteryCode = lotteryCode;
    }
}
