/*
 * Drives the bet-slip flow for one lottery. The host first pushes in the bet orders, the multiple,
 * the slip amount and the room ids through the show* setters. showStatus then fetches period
 * records, stamps each one with the multiple and slip amount, and hands them to the view. showBets
 * sums slip amount times multiple into totalAmount for the summary line. showBetDetails pairs
 * every order with every period in a confirmation dialog, and its confirm button builds and posts
 * a follow-order request through submitBets. On success the returned balance is stored and posted
 * on EventBus, and network subscriptions are tracked so onDestroy can cancel them.
 */
package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BetRecordAdapter5;
import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import app.balance.request.FollowOrderRequest;
import app.balance.request.LotteryCountItem;
import app.base.BaseListAdapter;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import dialog.SimpleBetDialog;
import app.event.BalanceEvent;
import app.helper.SpanUtils;
import app.model.EnvelopeStyle;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.BetDetail;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.entity.betting.OddsItem;
import com.alpha.origin.network.ApiClient;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BettingPresenter extends DemoUrlHelper implements BettingListView {
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private BetSlipView view;
    /**
     * Bet orders from showBettingRecords. Each one is paired with every period in the dialog and
     * becomes one or more BettingInfo entries in submitBets, so it must be set before either runs.
     */
    private ArrayList<BetOrderEntity> betList;
    /**
     * Set through showUnreadCount. The record count is multiplied by this value in the summary
     * text, the dialog tip and the submitted bet count.
     */
    private int multiple;
    /**
     * Value passed to showBalance, copied onto each fetched record as its slip amount.
     */
    private double slipAmount;
    /**
     * Sum over records of slip amount times multiple, each term rounded to two decimals. It is
     * rebuilt by every showBets call and read by the dialog tip and by confirm.
     */
    private double totalAmount;
    /**
     * Scratch value, reused both for rounding each record and for rounding the final total.
     */
    private BigDecimal totalAmountDecimal;
    private String chatRoomId;
    /**
     * Room ids sent with the bet request; ryRoomId is attached only when it is non-empty.
     */
    private String ryRoomId;

    public BettingPresenter(Context context, BetSlipView betSlipView) {
        this.context = context;
        this.view = betSlipView;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void showUnreadCount(int count) {
        // Stores the count as the multiple field used by the summary and the submission.
        this.multiple = count;
    }

    @Override
    public void showBalance(double balance) {
        this.slipAmount = balance;
    }

    @Override
    public void showMessage(String chatRoomId, String ryRoomId) {
        this.chatRoomId = chatRoomId;
        this.ryRoomId = ryRoomId;
    }

    @Override
    public void showBettingRecords(ArrayList<BetOrderEntity> list) { // 下注信息列表
        this.betList = list;
    }

    @Override
    public void setMultipleAndRefresh(int multiple, List<BetRecord> list) {
        // Sets every record's multiple and clears its callback flag on a computation thread,
        // emitting no items. onComplete then runs on the main thread, refreshes the view and
        // recomputes the totals from the same changed list.
        Observable.<BetRecord>create(emitter -> {
                    for (BetRecord data : list) {
                        data.setCanCallBack(false);
                        data.setMultiple(multiple);

                    }
                    emitter.onComplete();
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BetRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BetRecord betRecord) {

                    }

                    @Override
                    public void onComplete() {
                        // The view is null after onDestroy, so both the refresh and the total are
                        // skipped once the screen is gone.
                        if (view != null){
                            view.refreshList();
                            showBets(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void showStatus(int multiple, String lotteryId, int num) {
        // num is the number of period records requested for the lottery.
        LotteryCountItem request = new LotteryCountItem();
        request.setLotteryId(lotteryId);
        request.setNum(num);

        ApiClient.getInstance().getService().queryLotteryRecordList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnNext(result -> {
                    if (result != null && result.getData() != null) {
                        for (BetRecord data : result.getData().getRecordList()) {
                            data.setMultiple(multiple);
                            data.setCanCallBack(false);
                            data.setSlipsAmount(slipAmount);
                        }
                    }
                })  .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordList>(context) {
                    @Override
                    public void onSuccess(BetRecordList data) {
                        // A null body or record list clears the view's items, and so does any
                        // error below.
                        if (data != null && data.getRecordList() != null) {
                            BettingPresenter.this.showBets2(data.getRecordList());
                        } else {
                            // 清空
                            clearBets();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty message falls back to a generic network-error string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.cm_status_network_error, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                        // 清空
                        clearBets();
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void showBetDetails(int multiple, int betCount, boolean autoStop, List<BetRecord> betRecords) {
        // Both the order list and the period list must be non-empty. Otherwise a toast is shown
        // and no dialog opens.
        if (betList == null || betList.size() <= 0 || betRecords == null || betRecords.size() <= 0) {
            ToastUtils.showRes(R.string.bet_null_error, context);
            return;
        }

        List<BetDetail> detailList = new ArrayList<>();
        // Builds the cross product, one row per order per period. For example, 2 orders and 3
        // periods give 6 rows, each with the order's fields plus that period's number and track
        // multiple.
        for (BetOrderEntity data : betList) {
            for (BetRecord record : betRecords) {
                BetDetail detail = new BetDetail();
                detail.setLotteryNumber(data.getLotteryNumber());
                detail.setPlayChildName(data.getPlayChildName());
                detail.setBetCount(data.getBetCount());
                detail.setCostAmount(data.getCostAmount());
                detail.setMulti(data.getMulti());

                detail.setTrackMulti(record.getMultiple());
                detail.setPeriodNo(record.getPeriodNo());
                detailList.add(detail);
            }
        }

        SimpleBetDialog dialog = new SimpleBetDialog(context);
        View rootView = View.inflate(context, R.layout.dialog_chat_bottom, null);
        dialog.setCancelOutside(true);
        dialog.setContentView(rootView);
        dialog.show();

        View closeView = rootView.findViewById(R.id.iv_dialog_close);
        // Close and cancel dismiss only while SimpleBetDialog's static isShowing flag is set.
        closeView.setOnClickListener(v -> dialogInstanceOfDismiss(dialog, v));

        RecyclerView rvConfirm = rootView.findViewById(R.id.rv_bet_info_container);
        TextView tvBetInfoTips = rootView.findViewById(R.id.tv_bet_info);
        rvConfirm.setHasFixedSize(true);
        rvConfirm.setItemAnimator(new DefaultItemAnimator());
        rvConfirm.setLayoutManager(new LinearLayoutManager(context));
        BaseListAdapter betAdapter = new BetRecordAdapter5();
        betAdapter.replaceItems(detailList);
        rvConfirm.setAdapter(betAdapter);

        rootView.findViewById(R.id.btn_bet_cancel).setOnClickListener(v -> {
            dialogInstanceOfDismiss(dialog, v);
        });

        rootView.findViewById(R.id.btn_bet_ok).setOnClickListener(v -> {
            // Confirm submits the same period list that built the rows.
            onConfirmClicked(betRecords, autoStop, dialog, v);
        });

        // The tip's bet count is the multiple field times the period count; multiple 2 with 3
        // periods gives 6. The amount is totalAmount from the last showBets, and the track figure
        // is the period count.
        tvBetInfoTips.setText(buildDetailText(this.multiple * betRecords.size(), MoneyFormatter.formatMoney(totalAmount),
                betRecords.size()));
    }

    @Override
    public void onDestroy() {
        // Cancels tracked network calls. Nulling the view makes the local Observers that check it
        // skip their updates.
        disposables.clear();
        view = null;
    }

    @Override
    public void showBets(final List<BetRecord> list) {
        // Reset here because the asynchronous sum below adds into it on the main thread, one
        // onNext per record.
        totalAmount = 0;
        Observable.<Double>create(emitter -> {
                    for (BetRecord data : list) {
                        // Each record adds slip amount times multiple, rounded half-up to two
                        // decimals before summing. For example, 2.5 times 3 adds 7.50.
                        totalAmountDecimal = BigDecimal.valueOf(data.getSlipsAmount() * data.getMultiple());
                        emitter.onNext(totalAmountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                    emitter.onComplete();
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Double>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Double aDouble) {
                        totalAmount += aDouble;
                    }

                    @Override
                    public void onComplete() {
                        // The final sum is rounded again to two decimals for display. The count
                        // shown is the record count times the multiple field.
                        totalAmountDecimal = new BigDecimal(totalAmount);
                        if (view != null){
                            view.setTotalText(buildSummaryText((list == null ? 0 : list.size()) * multiple,
                                    totalAmountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void onConfirmClicked(List<BetRecord> betRecords, boolean autoStop, SimpleBetDialog dialog, View v) {
        // 如果两次点击事件间隔不超过1000ms 不能继续下一步操作
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) <= 1000) {
            return;
        }
        // Stamped before the login check, so even a rejected tap starts the one-second window.
        // lastClickTime starts at 0, so the first tap always passes.
        lastClickTime = System.currentTimeMillis();
        // Submitting requires a non-empty value stored under stringPrefB; otherwise a
        // not-logged-in toast is shown. The dialog is closed in both branches.
        if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(context))) {
            totalAmountDecimal = new BigDecimal(totalAmount);
            // The bet count is the multiple field times the period count. The total is the
            // showBets sum rounded to two decimals.
            submitBets(multiple * betRecords.size(),
                    totalAmountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), betRecords, autoStop);

            // 关闭下注弹框
            if (SimpleBetDialog.isShowing) {
                dialog.dismiss();
            }
        } else {
            ToastUtils.showRes(R.string.not_login_tips, context);

            // 关闭下注弹框
            if (SimpleBetDialog.isShowing) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Builds a four-part coloured line. The count and amount use the highlight colour, the bet
     * label and currency name use the text colour, and SpanUtils joins the parts.
     */
    private SpannableStringBuilder buildSummaryText(int betCount, double totalAmount) {
        String costTips = String.valueOf(betCount);
        String betText = context.getString(R.string.chat_betting_bet);
        String totalText = MoneyFormatter.formatMoney(totalAmount);
        String currencyName = PrefKeys.currencyName.get(context);
        String[] pплans = new String[]{costTips, betText, totalText, currencyName};
        int color = R.color.bet_highlight;
        int betColor = R.color.bet_text;
        // Colours are matched to parts by index, so this array must stay the same length as the
        // parts array.
        int[] colors = new int[]{
                color,
                betColor,
                color,
                betColor,
        };

        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < pплans.length; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(pплans[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, context);
    }

    /**
     * Builds a ten-part confirmation line: label, count, bet label, spacer, amount, currency,
     * spacer, track label, period count and unit. The count, amount and period count use the
     * highlight colour, and the two three-space spacers use their own colour.
     */
    private SpannableStringBuilder buildDetailText(int betCount, String totalAmount, int trackNum) {
        String startBet = context.getString(R.string.bet_start_label);
        String times = String.valueOf(betCount);
        String bet = context.getString(R.string.chat_betting_bet);
        String sp = "   ";
        String total = totalAmount;
        String currencyName = PrefKeys.currencyName.get(context);
        String sp2 = "   ";
        String track = context.getString(R.string.track_label);
        String number = String.valueOf(trackNum);
        String bei = context.getString(R.string.bet_unit);

        String[] pплans = new String[]{startBet, times, bet, sp, total, currencyName, sp2, track, number, bei};

        int benti = R.color.detail_text;
        int curColor = R.color.detail_highlight;
        int top = R.color.detail_spacer;
        // Parallel to the parts array by index; adding a part needs a colour at the same position.
        int[] colors = new int[]{
                benti,
                curColor,
                benti,
                top,
                curColor,
                benti,
                top,
                benti,
                curColor,
                benti,
        };

        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < pплans.length; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(pплans[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, context);
    }

    /**
     * Time of the last confirm tap that passed the one-second check.
     */
    private long lastClickTime;

    /**
     * Dismisses only when SimpleBetDialog's static isShowing flag is set.
     */
    private void dialogInstanceOfDismiss(SimpleBetDialog dialog, View v) {
        if (SimpleBetDialog.isShowing) {
            dialog.dismiss();
        }
    }

    /**
     * Builds one FollowOrderRequest from every bet order and from each period with a positive
     * multiple, then posts it with guest headers. An order with several odds items becomes one
     * single-bet entry per item. An order with one odds item becomes a single entry carrying its
     * full bet count. Orders with a null or empty odds list are skipped.
     */
    private void submitBets(int betCount, double totalAmount, List<BetRecord> betRecords, boolean autoStop) {
        FollowOrderRequest betRequest = new FollowOrderRequest();
        List<BettingInfo> bettingInfoList = new ArrayList<>();
        List<BettingRecord> bettingRecordList = new ArrayList<>();
        NumberFormat nf = MoneyFormatter.getNumberFormat();
        // Odds are formatted with at most three decimals and no grouping separators, so 1234.5678
        // becomes 1234.568.
        nf.setMaximumFractionDigits(3);
        nf.setGroupingUsed(false);

        for (BetOrderEntity info : betList) {
            if (info.getOddsList() != null && info.getOddsList().size() > 1) { // 多个球 单注
                int i = 0;
                // Numbers are split on commas and matched to odds items by position. An item past
                // the last number gets no lottery number set.
                String[] numbers = info.getLotteryNumber().split(",");

                for (OddsItem oddsItem : info.getOddsList()) {
                    BettingInfo bettingInfo = new BettingInfo();
                    bettingInfo.setLotteryId(info.getLotteryId());
                    bettingInfo.setLotteryPlayId(info.getLotteryPlayId());
                    bettingInfo.setLotteryBettingId(info.getLotteryBettingId());

                    // Odds scale linearly from max toward min by progress over rebate times 1000.
                    // For example, max 2.0, min 1.9, rebate 0.05 (progress 50) and item progress
                    // 25 give 2.0 - 0.1 * 25/50 = 1.95. A rebate below 0.001 truncates to 0, and
                    // then the max odds are used.
                    double odds1 = (oddsItem.getMaxOdds() - oddsItem.getMinOdds());
                    int progress = Double.valueOf(oddsItem.getRebate() * 1000).intValue();
                    if (progress == 0) {
                        bettingInfo.setOdds(nf.format(oddsItem.getMaxOdds()));
                    } else {
                        double temp = oddsItem.getMaxOdds() - odds1 * ((double) oddsItem.getProgress() / progress);
                        String oodsStr = nf.format(MoneyFormatter.toDecimal(Double.toString(temp)));

                        bettingInfo.setOdds(oodsStr);
                    }
                    if (i < numbers.length) {
                        bettingInfo.setLotteryNumber(numbers[i]);
                    }

                    // A number made only of these separators stops the whole submission with a
                    // hint, before any request is sent.
                    if ("||||".equals(bettingInfo.getLotteryNumber()) || "|||||||||".equals(bettingInfo.getLotteryNumber())) {
                        ToastUtils.showRes(R.string.bet_progress_hint, context);
                        return;
                    }
                    bettingInfo.setRebate(info.getRebate());
                    bettingInfo.setAutoStop(autoStop ? "1" : "0");
                    // Each entry bets the order's multi times cost amount as a single bet.
                    bettingInfo.setBettingMoney(info.getMulti() * info.getCostAmount());
                    bettingInfo.setBettingNum(1);
                    bettingInfo.setOrderFollow(2);

                    bettingInfoList.add(bettingInfo);
                    i++;
                }
            } else if (info.getOddsList() != null && info.getOddsList().size() > 0) { // 单个球 多注
                BettingInfo bettingInfo = new BettingInfo();
                bettingInfo.setLotteryId(info.getLotteryId());
                bettingInfo.setLotteryPlayId(info.getLotteryPlayId());
                bettingInfo.setLotteryBettingId(info.getLotteryBettingId());

                // Same odds formula as above, applied to the order's only odds item.
                double odds1 = (info.getOddsList().get(0).getMaxOdds() - info.getOddsList().get(0).getMinOdds());
                int progress = Double.valueOf(info.getOddsList().get(0).getRebate() * 1000).intValue();
                if (progress == 0) {
                    bettingInfo.setOdds(nf.format(info.getOddsList().get(0).getMaxOdds()));
                } else {
                    double temp = info.getOddsList().get(0).getMaxOdds() - odds1 * (
                            (double) info.getOddsList().get(0).getProgress() / progress
                    );
                    String oodsStr = nf.format(MoneyFormatter.toDecimal(Double.toString(temp)));

                    bettingInfo.setOdds(oodsStr);
                }
                bettingInfo.setLotteryNumber(info.getLotteryNumber());

                if ("||||".equals(bettingInfo.getLotteryNumber()) || "|||||||||".equals(bettingInfo.getLotteryNumber())) {
                    ToastUtils.showRes(R.string.bet_progress_hint, context);
                    return;
                }
                bettingInfo.setRebate(info.getRebate());
                bettingInfo.setAutoStop(autoStop ? "1" : "0");
                // Unlike the multi-item branch, the money here uses the bet amount rather than the
                // cost amount, and the bet number is the order's full bet count.
                bettingInfo.setBettingMoney(info.getMulti() * info.getBetAmount());
                bettingInfo.setBettingNum(info.getBetCount());
                bettingInfo.setOrderFollow(2);

                bettingInfoList.add(bettingInfo);
            }
        }

        for (BetRecord st : betRecords) {
            // Periods with a multiple of zero or less are left out of the request.
            if (st.getMultiple() > 0) {
                BettingRecord bettingRecord = new BettingRecord();
                bettingRecord.setLotteryRecordId(st.getLotteryRecordId());
                bettingRecord.setPeriodNo(st.getPeriodNo());
                bettingRecord.setNum(st.getMultiple());
                bettingRecordList.add(bettingRecord);
            }
        }

        betRequest.setBettingInfoList(bettingInfoList);
        betRequest.setBettingRecordList(bettingRecordList);

        // Uses the totalAmount parameter passed in by onConfirmClicked, not the field.
        betRequest.setTotalMoney(totalAmount);

        if (!TextUtils.isEmpty(ryRoomId)) {
            betRequest.setRyRoomId(ryRoomId);
        }
        // chatRoomId is always set, even when it is null.
        betRequest.setChatRoomId(chatRoomId);

        ApiClient.getInstance().getService().placeBet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.
                buildHeadersGuest(context), betRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Double>(false, context) {
                    @Override
                    public void onSuccess(Double data) {
                        // On success the bet slip closes, the returned balance is stored as
                        // formatted money and posted in a BalanceEvent on the default EventBus.
                        view.dismiss();
                        ToastUtils.showRes(R.string.betting_success, context);
                        PrefKeys.balance.put(MoneyFormatter.formatMoney(data), context);
                        // 更新用户余额
                        BalanceEvent event = new BalanceEvent();
                        event.setBalance(MoneyFormatter.formatMoney(data));
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty error message falls back to the generic network-error string;
                        // the bet slip stays open.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.cm_status_network_error, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    private void clearBets() {
        // Null tells the view there are no records to show.
        view.showBetItems(null);
    }

    private void showBets2(List<BetRecord> betRecords) {
        view.showBetItems(betRecords);
    }
}
