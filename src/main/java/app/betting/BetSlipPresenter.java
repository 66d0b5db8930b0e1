/*
 * Keeps the state of a lottery bet slip, turns it into styled text for a view, and sends bets and
 * draw-period queries to the server. Setters such as setCurrentBet, setOddsByBall,
 * setPositionItems and setPlayType fill shared fields. addBetByNumber builds editingBet from
 * currentBet and the odds map, and updateBetCount then prices it. recalculate sums a list of bets
 * into totalMoney, betCount and potentialWin and pushes the totals to the view, and submitBets
 * relies on that totalMoney when it posts the order for the current period. loadPeriod fetches
 * that period, retrying on I/O errors, and onDestroy disposes the network subscriptions and drops
 * the view.
 */
package app.betting;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;

import app.helper.LotteryUtils;
import app.helper.SpanUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.event.BalanceEvent;

import com.alpha.book.R;

import app.base.DemoUrlHelper;
import app.base.BaseObserver;
import app.base.PrefKeys;

import app.model.EnvelopeStyle;

import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import app.balance.request.FollowOrderRequest;
import app.balance.request.LotteryCountItem;

import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.OddsItem;

import com.alpha.origin.network.ApiClient;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The toDemoUrl method inherited from DemoUrlHelper builds the base URL for both server calls,
 * placeBet and queryLotteryRecordList.
 */
public class BetSlipPresenter extends DemoUrlHelper implements BetSlipView {
    /**
     * Fixed at construction from DeviceUtils2.isVg; when true, the alternate unit and balance
     * preferences are used and submitBets skips the bet-limit check.
     */
    private final boolean isNightMode;
    private final Context context;
    /**
     * Holds the subscriptions of submitBets and loadPeriod so that onDestroy can dispose them
     * together; the recalculate subscription is tracked separately in recalcDisposable.
     */
    private final CompositeDisposable disposables;
    /**
     * Set to null by onDestroy; the completion handlers of recalculate and addBetByNumber check
     * for null before using it.
     */
    private BettingSlipsView view;
    /**
     * Template bet: addBetByNumber copies its ids, names, cost and layout into each new
     * editingBet, and its code decides whether totals use the detailed layout.
     */
    private BetOrderEntity currentBet;
    /**
     * Sum of bet amounts from the last recalculate, rounded half-up to two decimals; submitBets
     * sends it as the request total and compares it with betLimit.
     */
    private double totalMoney;
    private int betCount;
    private String playType;
    private ArrayList<BallRow> positionItems;
    private double potentialWin;
    /**
     * Bet built by addBetByNumber and repriced by updateBetCount; it is null until addBetByNumber
     * has emitted once.
     */
    private BetOrderEntity editingBet;
    private String currency;
    /**
     * Period set by updatePeriod or filled by loadPeriod; submitBets reads its record id and
     * period number.
     */
    private LotteryRecord currentPeriod;
    /**
     * Odds items keyed by ball; created lazily and emptied by setOddsByBall, and read by
     * addBetByNumber to pick the odds for a number.
     */
    private Map<String, OddsItem> oddsByBall;
    /**
     * When true, formatBetNumbers returns its input unchanged.
     */
    private boolean dataLocked = false;
    /**
     * A value of zero or less turns the limit check in submitBets off.
     */
    private double betLimit;
    private boolean forceShowDetail;
    /**
     * Subscription of the latest recalculate; it is disposed when a new one starts, so only the
     * newest list's sums reach totalMoney.
     */
    private Disposable recalcDisposable;

    /**
     * Retry state for loadPeriod: retryCount is reset on each call, and each retry waits
     * retryCount × 1000 + 1000 ms, so waits run 2000, 3000 … up to 11000 ms on the tenth retry.
     */
    private final int maxRetryCount = 10;
    private int retryCount = 0;
    private int retryDelay = 0;
    /**
     * Only stored by setAvailableBalance and returned by getAvailableBalance.
     */
    private double availableBalance;

    /**
     * Nothing is loaded or subscribed here; the view is kept until onDestroy.
     */
    public BetSlipPresenter(Context context, BettingSlipsView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.isNightMode = DeviceUtils2.isVg(context);
    }

    /**
     * Rewrites a bet number group by group. For example, with playType "2", showPosition false, no
     * charAtOne and input "1,2|3,4", padding gives "1,2 | 3,4", the split gives the groups "1,2 "
     * and " 3,4", and each group is trimmed, rejoined with commas and joined with "|", giving
     * "1,2|3,4". With playType "4" the result is "1 2|3 4". Types "1" and "3" join groups with no
     * separator. positionItems needs one entry per group, because index reads it for every group.
     */
    private String formatBetNumbers(String lotteryNumber, boolean showPosition) {
        String finalLotteryNumber = lotteryNumber;

        if (positionItems == null || positionItems.size() == 0) {
            return finalLotteryNumber;
        }

        if (dataLocked){
            return lotteryNumber;
        }

        int index = 0;
        StringBuilder sbf = new StringBuilder();

        // Padding "|" with spaces lets the trim below strip the group boundaries cleanly, and a
        // separator at either end still yields its group.
        lotteryNumber = lotteryNumber.replaceAll("\\|", " | "); //Tách các dãy số bằng ký tự "|" thành mảng dãy số tương ứng
        String[] arrs = lotteryNumber.split("\\|");

        //Lặp qua các dãy số
        for (String arr : arrs) {
            StringBuilder temp = new StringBuilder(); //Chuỗi tạm để lưu dãy số sau khi nối lại

            boolean charAtOne = positionItems.get(index).isCharAtOne(); //Cờ hiệu: chỉ lấy ký tự đầu của mỗi số
            String[] number = arr.trim().split(","); //Tách từng số của dãy thành mảng

            //Lặp qua các số của dãy -> nối lại bằng "," (playType 1, 2) hoặc " " (playType 3, 4)
            for (String s : number) {
                // A playType other than "1" to "4" appends nothing, so its groups come out empty.
                if ("1".equals(playType)) {
                    if (charAtOne) { //Nếu charAtOne -> chỉ lấy ký tự đầu của số
                        temp.append(s.substring(0, 1));
                    } else {
                        temp.append(s);
                    }
                    temp.append(",");
                } else if ("2".equals(playType)) {
                    if (charAtOne) { //Nếu charAtOne -> chỉ lấy ký tự đầu của số
                        temp.append(s.substring(0, 1));
                    } else {
                        temp.append(s);
                    }
                    temp.append(",");
                } else if ("3".equals(playType)) {
                    if (charAtOne) { //Nếu charAtOne -> chỉ lấy ký tự đầu của số
                        temp.append(s.substring(0, 1));
                    } else {
                        temp.append(s);
                    }
                    temp.append(" ");
                } else if ("4".equals(playType)) {
                    if (charAtOne) { //Nếu charAtOne -> chỉ lấy ký tự đầu của số
                        temp.append(s.substring(0, 1));
                    } else {
                        temp.append(s);
                    }
                    temp.append(" ");
                }

            }
            String tempStr = temp.toString(); //Convert thành chuỗi
            Logger.log("temp:" + tempStr);
            if (!TextUtils.isEmpty(tempStr)) { //Nếu chuỗi không rỗng
                if (tempStr.endsWith(",") || tempStr.endsWith(" ")) { //Kiểm tra số cuối là "," hoặc " " -> xóa ký tự cuối
                    tempStr = tempStr.substring(0, tempStr.length() - 1);
                }
            }

            if (index < arrs.length - 1) { //Nếu chưa phải dãy cuối -> thêm dấu phân cách "|" (chỉ với playType 2 và 4)
                if ("2".equals(playType)) {
                    // showPosition keeps spaces around the separator for display; without it the
                    // compact "|" form is produced.
                    if (showPosition) {
                        sbf.append(tempStr).append(" | ");
                    } else {
                        sbf.append(tempStr).append("|");
                    }
                } else if ("4".equals(playType)) {
                    if (showPosition) {
                        sbf.append(tempStr).append(" | ");
                    } else {
                        sbf.append(tempStr).append("|");
                    }
                } else {
                    sbf.append(tempStr);
                }
            } else { //Nếu là dãy cuối -> không thêm dấu phân cách
                sbf.append(tempStr);
            }
            index++;
        }
        String lotteryPositionText = "";
        if (!TextUtils.isEmpty(lotteryPositionText)) {
            finalLotteryNumber = "|" + sbf.toString();
        } else {
            finalLotteryNumber = sbf.toString();
        }
        return finalLotteryNumber;
    }

    /**
     * Builds the styled total line from EnvelopeStyle pieces whose colours alternate normal and
     * highlight, so the count and the amount stand out. The detailed form has five pieces (prefix,
     * bet count, count suffix, amount, unit), and the plain form has three (prefix, amount, unit).
     * The texts and colors arrays must stay the same length, because pieces are paired by index.
     */
    private SpannableStringBuilder buildAmountText(double amount) {
        String suffix;
        if (isNightMode) {
            suffix = PrefKeys.amountUnitAlt.get(context);
        } else {
            suffix = PrefKeys.amountUnit.get(context);
        }
        String[] texts;
        int[] colors;
        ArrayList<EnvelopeStyle> envelopeStyles = new ArrayList<>();

        // Same condition as the summary check in recalculate's completion; the two must change
        // together so that the detailed total and the potential-win line appear together.
        if (currentBet != null && (LotteryUtils.is6hcCode(currentBet.getCode()) || forceShowDetail)) {
            texts = new String[]{
                    context.getString(R.string.totalPrefix), String.valueOf(betCount),
                    context.getString(R.string.betCountSuffix), MoneyFormatter.format(amount),
                    suffix
            };
            colors = new int[]{
                    R.color.text_normal, R.color.text_highlight,
                    R.color.text_normal, R.color.text_highlight,
                    R.color.text_normal
            };
            for (int i = 0; i < texts.length; i++) {
                EnvelopeStyle envelopeStyle = new EnvelopeStyle();
                envelopeStyle.setStr(texts[i]);
                envelopeStyle.setTextColorId(colors[i]);
                envelopeStyles.add(envelopeStyle);
            }
        } else {
            texts = new String[]{context.getString(R.string.totalPrefix), MoneyFormatter.format(amount), suffix};
            colors = new int[]{R.color.text_normal, R.color.text_highlight, R.color.text_normal};
            for (int i = 0; i < texts.length; i++) {
                EnvelopeStyle envelopeStyle = new EnvelopeStyle();
                envelopeStyle.setStr(texts[i]);
                envelopeStyle.setTextColorId(colors[i]);
                envelopeStyles.add(envelopeStyle);
            }
        }


        return SpanUtils.build(envelopeStyles, context);
    }

    /**
     * Builds the potential-win line from the potentialWin left by the last sumBets, using the same
     * unit choice as buildAmountText.
     */
    private SpannableStringBuilder buildTotalText() {
        String suffix;
        if (isNightMode) {
            suffix = PrefKeys.amountUnitAlt.get(context);
        } else {
            suffix = PrefKeys.amountUnit.get(context);
        }

        String[] texts = new String[]{context.getString(R.string.potentialWinLabel), MoneyFormatter.formatFixed(potentialWin, 2, 4), suffix};
        int[] colors = new int[]{R.color.text_normal, R.color.text_highlight, R.color.text_normal};

        ArrayList<EnvelopeStyle> envelopeStyles = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(texts[i]);
            envelopeStyle.setTextColorId(colors[i]);
            envelopeStyles.add(envelopeStyle);
        }

        return SpanUtils.build(envelopeStyles, context);
    }

    /**
     * Runs inside recalculate's Observable on Schedulers.single. For each bet it adds the bet
     * count into betCount and odds × costAmount into potentialWin directly on the fields, then
     * emits the bet amount so that the main-thread observer can sum totalMoney. A null list only
     * completes, leaving the totals at zero. For example, a bet with max odds 1.98 and cost 2 adds
     * 3.96 to potentialWin.
     */
    private void sumBets(List<BetOrderEntity> bets, ObservableEmitter<Double> emitter) throws Throwable {
        if (bets != null) {
            for (BetOrderEntity item : bets) {
                betCount += item.getBetCount();

                // Group 706 plays use one combined odds value and group 708/709 plays use the
                // first entry of a comma-separated range. Every other play, special or not, uses
                // the max odds of the first odds item, so that list must not be empty.
                if (LotteryUtils.isGroup706Code(item.getLotteryPlayId())) {
                    String odds = LotteryUtils.computeCombinedOdds(item.getOddsList());
                    potentialWin += Double.parseDouble(odds) * item.getCostAmount();
                } else if (LotteryUtils.isGroup708Or709Code(item.getLotteryPlayId())) {
                    String oddsRangeText = LotteryUtils.buildOddsRangeText(item.getOddsList(), ",");
                    String[] split = oddsRangeText.split(",");
                    potentialWin += Double.parseDouble(split[0]) * item.getCostAmount();
                } else if (LotteryUtils.isSpecialPlayCode(item.getLotteryPlayId()) && item.getOddsList().get(0).getMaxOdds() != item.getOddsList().get(0).getMinOdds()) {
                    //特殊玩法按最大赔率计算
                    potentialWin += item.getOddsList().get(0).getMaxOdds() * item.getCostAmount();
                } else {
                    potentialWin += item.getOddsList().get(0).getMaxOdds() * item.getCostAmount();
                }

                emitter.onNext(item.getBetAmount());
            }
        }
        // Completion triggers rounding and the view update in recalculate's observer.
        emitter.onComplete();
    }

    /**
     * Wraps a single value so that updateBetCount's work runs through an Observer: it emits once,
     * then completes.
     */
    private static void emitBetCount(int count, ObservableEmitter<Integer> emitter) throws Throwable {
        emitter.onNext(count);
        emitter.onComplete();
    }

    /**
     * Same one-shot pattern for addBetByNumber's number text.
     */
    private static void emitBetNumber(String text, ObservableEmitter<String> emitter) throws Throwable {
        emitter.onNext(text);
        emitter.onComplete();
    }

    /**
     * Decides each loadPeriod retry. An IOException with fewer than maxRetryCount retries used
     * increments the count and emits after a growing delay, and retryWhen treats that as a
     * resubscribe. Any other error, or an IOException after ten retries, is re-emitted as an
     * error, which ends the retries and reaches the observer. For example, the first failure waits
     * 2000 ms and the third waits 4000 ms.
     */
    private ObservableSource retryOnIoError(Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        if (throwable instanceof IOException && retryCount < maxRetryCount) {
            retryCount = retryCount + 1;
            retryDelay = (retryCount * 1000) + 1000;
            return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }

    /**
     * Maps each error from retryWhen's error stream through retryOnIoError; raw types are used, so
     * the cast inside the lambda carries the element type.
     */
    private ObservableSource applyRetry(Observable throwable) throws Throwable {
        return throwable.flatMap((Function<Throwable, ObservableSource>) t -> retryOnIoError(t));
    }

    /**
     * Runs synchronously from setOddsByBall. Before storing each item, it copies the progress of
     * currentBet's first odds item onto it, so set currentBet first if that progress should carry
     * over. Items with a duplicate ball overwrite earlier ones.
     */
    private void loadOddsMap(List<OddsItem> list, ObservableEmitter<Object> emitter) throws Throwable {
        //Convert danh sách OddsItem => Map [key: ball, value: item]
        for (OddsItem oddsItem : list) {

            if (currentBet != null && currentBet.getOddsList() != null && currentBet.getOddsList().size() > 0) {
                oddsItem.setProgress(currentBet.getOddsList().get(0).getProgress());
            }
            oddsByBall.put(oddsItem.getBall(), oddsItem);
        }
    }

    /**
     * In night mode the stake is shown with the alternate unit and no label; otherwise the balance
     * label prefix and the normal unit are used.
     */
    private SpannableStringBuilder buildLabelText(String stakeText) {
        if (isNightMode) {
            return new SpannableStringBuilder(stakeText + PrefKeys.balanceUnitAlt.get(context));
        }
        return new SpannableStringBuilder(context.getString(R.string.balanceLabel) + stakeText + PrefKeys.balanceUnit.get(context));
    }

    /**
     * Only addBetByNumber calls this, and only after checking that view is not null.
     */
    private void sendBetAmountToJs(String input) {
        // call the page's bettingAmount(currency, input), both values escaped for a JS string literal
        String jsCall = "javascript:bettingAmount('" + (TextUtils.isEmpty(currency) ? "" : escapeJs(currency)) + "','" + escapeJs(input) + "')";

        Logger.log("callBetAmountJs:" + input);

        view.evaluate(jsCall);
    }

    /**
     * Backslashes are escaped first so that the backslashes added for quotes and line breaks are
     * not doubled; for example it's becomes it\'s. A null value returns null.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


    /**
     * Value from the last completed recalculate; it stays zero while a recalculation is still
     * summing.
     */
    @Override
    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * sumBets writes this on the background thread as it runs, so it may hold a partial count
     * until recalculate completes.
     */
    @Override
    public int getBetCount() {
        return betCount;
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

    /**
     * Clearing disposes the pending placeBet and loadPeriod callbacks, which dereference view,
     * before view is dropped.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }


    /**
     * Reads the stored balance preference and passes it both raw and as the labelled text from
     * buildLabelText.
     */
    @Override
    public void showTitle() {
        String stake = PrefKeys.balance.get(context);
        view.setTitle(stake, buildLabelText(stake));
    }

    /**
     * When true, totals use the detailed layout and the potential-win line whatever the current
     * bet's code.
     */
    @Override
    public void setForceShowDetail(boolean forceShowDetail) {
        this.forceShowDetail = forceShowDetail;
    }

    /**
     * Clears or creates the map, then fills it on the calling thread. Reads made right after this
     * call therefore see the filled map.
     */
    @Override
    public void setOddsByBall(List<OddsItem> list) {
        if (oddsByBall == null) {
            oddsByBall = new HashMap<>();
        } else {
            oddsByBall.clear();
        }

        if (list != null) {
            // The emitted values are ignored; subscribing only runs loadOddsMap, and trampoline
            // runs it on the calling thread.
            Observable.<Object>create(emitter -> loadOddsMap(list, emitter)).subscribeOn(Schedulers.trampoline()).subscribe();
        }
    }

    @Override
    public void setDataLocked(boolean dataLocked) {
        this.dataLocked = dataLocked;
    }

    /**
     * Starts the countdown only when more than 1000 ms remain; for example, an endTime 800 ms
     * after sysDate triggers a fresh loadPeriod of one record that starts the countdown when it
     * arrives.
     */
    @Override
    public void updatePeriod(LotteryRecord lotteryRecord) {
        currentPeriod = lotteryRecord;

        if (lotteryRecord != null && (currentPeriod.getEndTime() - currentPeriod.getSysDate()) > 1000) {
            view.startCountdown(currentPeriod.getPeriodNo(), currentPeriod.getEndTime() - currentPeriod.getSysDate(), false);
        } else {
            //Load lại period.
            loadPeriod(view.getLotteryId(), 1, false, true);
        }
    }

    @Override
    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    /**
     * formatBetNumbers recognises the values "1" to "4".
     */
    @Override
    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * Builds and posts one order from the given bets. Bets with an amount of zero or less, and
     * bets without odds, are skipped. A bet with several odds items (and not a 6hc code) becomes
     * one BettingInfo per odds item; any other bet becomes a single BettingInfo. The request total
     * is the field totalMoney, so recalculate must have completed for the same list first. A
     * separator-only number aborts the whole call with a toast, before any request is made.
     */
    @Override
    public void submitBets(List<BetOrderEntity> bets) {

        // The limit applies only when it is positive and night mode is off.
        if (betLimit > 0 && !isNightMode && totalMoney > betLimit) {
            ToastUtils.showToast(R.string.betLimitExceeded, context);
            return;
        }

        // Odds strings carry at most three fraction digits and no grouping separators, so large
        // odds are not split into thousands groups.
        NumberFormat format = MoneyFormatter.newNumberFormat();
        format.setMaximumFractionDigits(3);
        format.setGroupingUsed(false);

        FollowOrderRequest request = new FollowOrderRequest();
        List<BettingInfo> bettingInfoList = new ArrayList<>();
        List<BettingRecord> bettingRecordList = new ArrayList<>();

        for (BetOrderEntity item : bets) {
            if (item.getBetAmount() > 0) {

                // Numbers are paired with odds items by position in the comma-split lotteryNumber;
                // if there are fewer numbers than odds items, the later infos carry no lottery
                // number.
                if (item.getOddsList() != null && item.getOddsList().size() > 1 && !LotteryUtils.is6hcCode(item.getCode())) {
                    String[] arrLotteryNumber = item.getLotteryNumber().split(","); //Cắt lotteryNumber bằng dấu phẩy thành mảng các số
                    int index = 0;
                    for (OddsItem oddsItem : item.getOddsList()) {//Duyệt qua từng item là bộ dữ liệu odds cho từng số.
                        BettingInfo bettingInfo = new BettingInfo();
                        bettingInfo.setLotteryId(item.getLotteryId());
                        bettingInfo.setLotteryPlayId(item.getLotteryPlayId());
                        bettingInfo.setLotteryBettingId(item.getLotteryBettingId());

                        double disparity = oddsItem.getMaxOdds() - oddsItem.getMinOdds(); //Tính hiệu số lệch của min-max odds của số đang tính.
                        double maxOddsProgress = oddsItem.getMaxOdds(); //Lấy max odds mặc định.
                        // Worked example: rebate 0.05 becomes 50, so progress 25 gives a fraction
                        // of 0.5, and with max 2.0 and min 1.9 the odds are 2.0 − 0.1 × 0.5 =
                        // 1.95. A rebate under 0.001 truncates to 0 and keeps the max odds.
                        int rebate = Double.valueOf(oddsItem.getRebate() * 1000).intValue(); //Nhân 1000 rồi chuyển sang kiểu int
                        if (rebate > 0) { //Nếu rebate có -> tính toán odds theo hoa hồng.
                            //Tính tỉ lệ tiến độ theo rebate.
                            double progress = ((double) oddsItem.getProgress() / rebate);

                            //Lấy max odds - phần chênh lệch * tiến độ hồi hoa hồng.
                            double maxOdds = oddsItem.getMaxOdds() - (disparity * progress);
                            maxOddsProgress = MoneyFormatter.parseAmount(Double.toString(maxOdds));
                        }

                        //Set odds theo đúng format.
                        bettingInfo.setOdds(format.format(maxOddsProgress));

                        if (index < arrLotteryNumber.length) { //Lấy lotteryNumber tương ứng.
                            bettingInfo.setLotteryNumber(arrLotteryNumber[index]);
                        }

                        // Numbers made only of separators (four or nine pipes) are refused, and
                        // nothing is sent.
                        if (("||||").equals(bettingInfo.getLotteryNumber()) || ("|||||||||").equals(bettingInfo.getLotteryNumber())) {
                            ToastUtils.showToast(R.string.invalid_bet_number, context);
                            return;
                        }

                        bettingInfo.setRebate(item.getRebate());
                        bettingInfo.setAutoStop("0");
                        //投注金额
                        bettingInfo.setBettingMoney(BigDecimal.valueOf(item.getBetAmount() / item.getBetCount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        bettingInfo.setBettingNum(1);
                        bettingInfo.setOrderFollow(0); //跟随单
                        bettingInfoList.add(bettingInfo);
                        index++;
                    }

                } else {
                    if (item.getOddsList() == null || item.getOddsList().size() <= 0) {
                        continue;
                    }
                    BettingInfo bettingInfo = new BettingInfo();
                    bettingInfo.setLotteryId(item.getLotteryId());
                    bettingInfo.setLotteryPlayId(item.getLotteryPlayId());
                    bettingInfo.setLotteryBettingId(item.getLotteryBettingId());
                    double disparity = item.getOddsList().get(0).getMaxOdds() - item.getOddsList().get(0).getMinOdds();
                    double maxOddsProgress = item.getOddsList().get(0).getMaxOdds();
                    int rebate = Double.valueOf(item.getOddsList().get(0).getRebate() * 1000).intValue();
                    // The zero and non-zero rebate branches differ only in the fallback: with no
                    // rebate the max odds are sent as they are, and with a rebate they are scaled
                    // by progress as in the multi-odds case. Special plays with differing max and
                    // min send "max,min".
                    if (rebate == 0) {
                        if (LotteryUtils.isGroup706Code(item.getLotteryPlayId())) {
                            String odds = LotteryUtils.computeCombinedOdds(item.getOddsList());
                            bettingInfo.setOdds(odds);
                        } else if (LotteryUtils.isGroup708Or709Code(item.getLotteryPlayId())) {
                            String odds = LotteryUtils.buildOddsRangeText(item.getOddsList(), ",");
                            bettingInfo.setOdds(odds);
                        } else if (LotteryUtils.isSpecialPlayCode(item.getLotteryPlayId()) && item.getOddsList().get(0).getMaxOdds() != item.getOddsList().get(0).getMinOdds()) {
                            //特殊玩法赔率数据传递
                            String odds0 = format.format(item.getOddsList().get(0).getMaxOdds());
                            String odds1 = format.format(item.getOddsList().get(0).getMinOdds());
                            bettingInfo.setOdds(odds0 + "," + odds1);
                        } else {
                            String odds0 = format.format(item.getOddsList().get(0).getMaxOdds());
                            bettingInfo.setOdds(odds0);
                        }
                    } else {
                        if (LotteryUtils.isGroup706Code(item.getLotteryPlayId())) {
                            String odds = LotteryUtils.computeCombinedOdds(item.getOddsList());
                            bettingInfo.setOdds(odds);
                        } else if (LotteryUtils.isGroup708Or709Code(item.getLotteryPlayId())) {
                            String odds = LotteryUtils.buildOddsRangeText(item.getOddsList(), ",");
                            bettingInfo.setOdds(odds);
                        } else if (LotteryUtils.isSpecialPlayCode(item.getLotteryPlayId()) && item.getOddsList().get(0).getMaxOdds() != item.getOddsList().get(0).getMinOdds()) {
                            //特殊玩法赔率数据传递
                            String odds0 = format.format(item.getOddsList().get(0).getMaxOdds());
                            String odds1 = format.format(item.getOddsList().get(0).getMinOdds());
                            bettingInfo.setOdds(odds0 + "," + odds1);
                        } else {
                            double progress = (item.getOddsList().get(0).getProgress() / (double) rebate);
                            double maxOdds = item.getOddsList().get(0).getMaxOdds() - (disparity * progress);
                            maxOddsProgress = MoneyFormatter.parseAmount(Double.toString(maxOdds));
                            bettingInfo.setOdds(format.format(maxOddsProgress));
                        }
                    }
                    bettingInfo.setLotteryNumber(item.getLotteryNumber());
                    if (("||||").equals(bettingInfo.getLotteryNumber()) || ("|||||||||").equals(bettingInfo.getLotteryNumber())) {
                        ToastUtils.showToast(R.string.invalid_bet_number, context);
                        return;
                    }
                    bettingInfo.setRebate(item.getRebate());
                    bettingInfo.setAutoStop("0");
                    // A single info carries the whole amount and the full bet count, unlike the
                    // split case above.
                    bettingInfo.setBettingMoney(item.getBetAmount());
                    bettingInfo.setBettingNum(item.getBetCount());
                    bettingInfo.setOrderFollow(0);
                    bettingInfoList.add(bettingInfo);
                }
            }
        }
        // With no current period, the record list is sent empty.
        if (currentPeriod != null) {
            BettingRecord bettingRecord = new BettingRecord();
            bettingRecord.setLotteryRecordId(currentPeriod.getLotteryRecordId());
            bettingRecord.setPeriodNo(currentPeriod.getPeriodNo());
            bettingRecord.setNum(1);
            bettingRecordList.add(bettingRecord);
        }
        request.setBettingInfoList(bettingInfoList);
        request.setBettingRecordList(bettingRecordList);
        request.setTotalMoney(totalMoney);

        // The request runs on the io scheduler and is observed on the main thread. On success the
        // returned Double is stored as the balance preference and broadcast as a BalanceEvent, and
        // onFinish tells the view that the submit has ended.
        ApiClient.getInstance().getService().placeBet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Double>(false, context) {
                    @Override
                    public void onSuccess(Double record) {
                        ToastUtils.showToast(R.string.bet_success, context);
                        PrefKeys.balance.set(MoneyFormatter.format(record), context);

                        BalanceEvent event = new BalanceEvent();
                        event.setBalance(MoneyFormatter.format(record));
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFinish() {
                        view.onSubmitFinished();
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Runs on the main thread. It sets editingBet's count and prices it as count × currentBet's
     * cost, rounded half-up to two decimals; for example, 7 × 0.1 is 0.7000000000000001 in double
     * arithmetic and becomes 0.70. Completion hands editingBet to the view even when it is null,
     * so addBetByNumber should have run first.
     */
    @Override
    public void updateBetCount(int count, String plays) {
        Observable.<Integer>create(emitter -> emitBetCount(count, emitter)).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                if (editingBet != null) {
                    editingBet.setBetCount(integer);
                    BigDecimal bigDecimal = new BigDecimal(integer * currentBet.getCostAmount());
                    editingBet.setBetAmount(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }
            }

            @Override
            public void onComplete() {
                view.updateBetOrder(editingBet);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void setCurrency(String currencyType) {
        this.currency = currencyType;
    }

    /**
     * Recomputes the slip totals. Any earlier run is disposed first, so that its emissions cannot
     * add to the new totalMoney. The counters are zeroed here for immediate reads and again inside
     * the emitter, so that summing starts from zero on the background thread. totalMoney is summed
     * only on the main thread, then rounded; for example, amounts 1.1 and 2.2 give
     * 3.3000000000000003, which rounds to 3.30.
     */
    @Override
    public void recalculate(List<BetOrderEntity> bets) {
        if (recalcDisposable != null) {
            recalcDisposable.dispose();
        }
        totalMoney = 0;
        betCount = 0;
        potentialWin = 0.0;
        Observable.<Double>create(emitter -> {
            betCount = 0;
            potentialWin = 0.0;
            sumBets(bets, emitter);
        }).subscribeOn(Schedulers.single())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Double>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        recalcDisposable = d;
                    }

                    @Override
                    public void onNext(Double aDouble) {
                        totalMoney = totalMoney + aDouble;
                    }

                    @Override
                    public void onComplete() {
                        BigDecimal bigDecimal = new BigDecimal(totalMoney);
                        totalMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        SpannableStringBuilder betAmount = buildAmountText(totalMoney);
                        if (betAmount != null && view != null) {
                            view.setResultText(betAmount);

                            // The potential-win line is shown under the same condition as the
                            // detailed total.
                            if (currentBet != null && (LotteryUtils.is6hcCode(currentBet.getCode()) || forceShowDetail)) {
                                view.setSummaryText(buildTotalText());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Each call resets the retry counters, so every load gets its own budget of ten I/O retries.
     * An empty or missing record list only reports the load to the view.
     */
    @Override
    public void loadPeriod(String lotteryId, int num, boolean loadingBar, boolean startCountDown) {
        retryCount = 0;
        retryDelay = 0;
        LotteryCountItem lotteryCountItem = new LotteryCountItem();
        lotteryCountItem.setLotteryId(lotteryId);
        lotteryCountItem.setNum(num);
        ApiClient.getInstance().getService().queryLotteryRecordList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), lotteryCountItem)
                .retryWhen(throwable -> applyRetry(throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordList>(context, false, loadingBar) {
                    @Override
                    public void onSuccess(BetRecordList record) {
                        view.onPeriodLoaded();

                        if (record != null && record.getRecordList() != null && record.getRecordList().size() > 0) {
                            if (currentPeriod == null) {
                                currentPeriod = new LotteryRecord();
                            }
                            // If the first record's end equals the server time, that period has
                            // just closed, so the same query is issued again at once.
                            if (record.getRecordList().get(0).getEndTime() == record.getRecordList().get(0).getSysDate()) {
                                loadPeriod(lotteryId, num, loadingBar, startCountDown);
                                return;
                            }
                            // The existing currentPeriod object is updated in place, so references
                            // obtained earlier through getCurrentPeriod see the new values.
                            currentPeriod.setLotteryRecordId(record.getRecordList().get(0).getLotteryRecordId());
                            currentPeriod.setPeriodNo(record.getRecordList().get(0).getPeriodNo());
                            currentPeriod.setPrizeTime(record.getRecordList().get(0).getPrizeTime());
                            currentPeriod.setBeginTime(record.getRecordList().get(0).getBeginTime());
                            currentPeriod.setEndTime(record.getRecordList().get(0).getEndTime());
                            currentPeriod.setSysDate(record.getRecordList().get(0).getSysDate());

                            // The countdown length is the remaining time, endTime − sysDate, both
                            // taken from the server record.
                            view.startCountdown(currentPeriod.getPeriodNo(), currentPeriod.getEndTime() - currentPeriod.getSysDate(), startCountDown);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Returns the live object that loadPeriod updates in place.
     */
    @Override
    public LotteryRecord getCurrentPeriod() {
        return currentPeriod;
    }


    @Override
    public void setBetLimit(double betLimit) {
        this.betLimit = betLimit;
    }

    /**
     * The list is kept by reference; changes the caller makes to it later affect formatBetNumbers.
     */
    @Override
    public void setPositionItems(ArrayList<BallRow> positionItems) {
        this.positionItems = positionItems;
    }

    @Override
    public BetOrderEntity getCurrentBet() {
        return currentBet;
    }

    /**
     * Emits on the main thread and builds a fresh editingBet from currentBet, which must be set.
     * The odds item is the one keyed by the given number; otherwise it is the entry for the first
     * key the HashMap iterator yields, an order that HashMap does not define. If the map was never
     * created, the odds list is empty. The bet count and amount are left for updateBetCount, and
     * the number is then passed to the page's script.
     */
    @Override
    public void addBetByNumber(String plays) {
        Observable.<String>create(emitter -> emitBetNumber(plays, emitter)).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                editingBet = new BetOrderEntity();
                editingBet.setLotteryId(currentBet.getLotteryId());
                editingBet.setLotteryBettingId(currentBet.getLotteryBettingId());
                editingBet.setLotteryPlayId(currentBet.getLotteryPlayId());

                List<OddsItem> oddsList = new ArrayList<>();

                if (oddsByBall != null && oddsByBall.get(plays) != null) {
                    oddsList.add(oddsByBall.get(plays));
                } else if (oddsByBall != null) {
                    Iterator<String> iterator = oddsByBall.keySet().iterator();
                    String key = iterator.next();
                    oddsList.add(oddsByBall.get(key));
                }

                editingBet.setOddsList(oddsList);
                if (positionItems != null && positionItems.size() > 0) {
                    // Numbers are regrouped only when position items exist; otherwise the raw
                    // number is stored.
                    editingBet.setLotteryNumber(formatBetNumbers(plays, false));
                } else {
                    editingBet.setLotteryNumber(plays);
                }
                editingBet.setRebate(currentBet.getRebate());
                editingBet.setPlayParentName(currentBet.getPlayParentName());
                editingBet.setPlayChildName(currentBet.getPlayChildName());
                editingBet.setCostAmount(currentBet.getCostAmount());
                editingBet.setOriginCostAmount(currentBet.getCostAmount());
                editingBet.setCode(currentBet.getCode());
                editingBet.setMulti(currentBet.getMulti());
                editingBet.setOptBalls(currentBet.getOptBalls());
                editingBet.setLayoutRowEntityArrayList(currentBet.getLayoutRowEntityArrayList());
                editingBet.setFormat(currentBet.getFormat());
                editingBet.setHasPositionBar(currentBet.isHasPositionBar());
                editingBet.setItemLimit(currentBet.getItemLimit());
            }

            @Override
            public void onComplete() {
                // The script call needs the view, which is null after onDestroy.
                if (view != null) {
                    sendBetAmountToJs(plays);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public double getAvailableBalance() {
        return availableBalance;
    }

    /**
     * Call this before setOddsByBall, addBetByNumber and updateBetCount, which all read
     * currentBet.
     */
    @Override
    public void setCurrentBet(BetOrderEntity item) {
        this.currentBet = item;
    }
}
