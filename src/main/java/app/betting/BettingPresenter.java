/*
 * Drives the betting screen: it builds coloured span text for amounts, submits single bets for a
 * BetItem, and loads the list of streak entries shown to the user. Each text builder turns three
 * strings and three colour ids into EnvelopeStyle entries and hands them to SpanUtils.build.
 * Network calls go through ApiClient on the io scheduler and deliver on the main thread. Every
 * subscription is added to one CompositeDisposable, so onDestroy can cancel them all and drop the
 * view. loadRecords keeps the last fetched list in records, and onLotteryClosed scans that list to
 * decide whether to reload, so it does nothing until a load has succeeded.
 */
package app.betting;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import app.balance.request.FollowOrderRequest;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.helper.SpanUtils;

import app.model.ApiResponse;
import app.model.EnvelopeStyle;
import app.model.PageResult;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.book.R;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import app.event.BalanceEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.origin.network.ApiClient;

import lottery.BetItem;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 下注Presenter
 */
public class BettingPresenter extends DemoUrlHelper implements BettingView {

    /**
     * Holds the subscriptions made by placeBet and loadRecords; it is disposed in onDestroy, and
     * RxJava then disposes anything added to it afterwards right away.
     */
    private final CompositeDisposable disposable;
    private final Context context;
    /**
     * Last list received by loadRecords; it stays null until the first successful load with a
     * non-null list, and is then refilled in place.
     */
    private List<BetItem> records;
    /**
     * 记录当前时间，在500毫秒内不能重复请求
     */
    private long lastRequestTime =0;



    /**
     * Set in the constructor and cleared in onDestroy; both result callbacks report to it.
     */
    private BettingResultView view;

    /** 货币单位 */
    private final String unit_banned;

    /**
     * @param context 上下文
     * @param view    视图
     */
    public BettingPresenter(Context context, BettingResultView view) {
        this.context = context;
        this.view = view;
        this.disposable = new CompositeDisposable();

        // Currency unit appended to every built text; it is read once here, so a later change to
        // the stored preference is not seen until a new presenter is made. VG devices read a
        // separate preference key.
        this.unit_banned = DeviceUtils2.isVg(context) ? PrefKeys.VG_CURRENCY_UNIT.get(context) : PrefKeys.CURRENCY_UNIT.get(context);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the view is dropped.
        disposable.dispose();
        view = null;
    }

    @Override
    public SpannableStringBuilder buildSummaryText(String sendText) {
        // A null or empty amount is shown as 0, so buildSummaryText(null) yields the label, then
        // 0, then the unit.
        if (TextUtils.isEmpty(sendText)) sendText = "0";
        // Label, amount and unit line up by index with the colours below; the loop walks texts and
        // indexes colors, so both arrays must keep the same length.
        String[] texts = {context.getString(R.string.bet_summary_label), sendText, unit_banned};
        int[] colors = {R.color.text_gray, R.color.text_highlight, R.color.text_gray};

        List<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle s = new EnvelopeStyle();
            s.setStr(texts[i]);
            s.setTextColorId(colors[i]);
            styles.add(s);
        }
        return SpanUtils.build(styles, context);
    }

    @Override
    public SpannableStringBuilder buildPlayText(String sendText) {
        // Unlike buildSummaryText, the amount is used as given, with no replacement for empty
        // input.
        String[] texts = {context.getString(R.string.play_summary_label), sendText, unit_banned};
        int[] colors = {R.color.text_dark, R.color.text_accent, R.color.text_dark};

        List<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle s = new EnvelopeStyle();
            s.setStr(texts[i]);
            s.setTextColorId(colors[i]);
            styles.add(s);
        }
        return SpanUtils.build(styles, context);
    }

    @Override
    public SpannableStringBuilder buildDragonText(int dragonCount, double dragonMoney) {
        // Three segments: the count line, a two-space gap, then the formatted money with the unit;
        // for example, dragonCount 3 fills the count format's single argument with 3.
        String[] texts = {
                String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.dragon_count_format), dragonCount),
                "  ",
                String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.dragon_money_format), MoneyFormatter.format(dragonMoney), unit_banned)
        };
        // The gap segment gets its own colour entry so that the indexes still match texts.
        int[] colors = {R.color.text_dark, R.color.divider_gray, R.color.text_money};

        List<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle s = new EnvelopeStyle();
            s.setStr(texts[i]);
            s.setTextColorId(colors[i]);
            styles.add(s);
        }
        return SpanUtils.build(styles, context);
    }

    @Override
    public void onLotteryClosed(String lotteryId) {
        // Nothing has been loaded yet, so there is no list to match against.
        if (records == null) return;
        for (BetItem item : records) {
            // lotteryId is parsed on each comparison; the first matching record starts one
            // non-sync reload, and break stops any further reloads.
            if (item.getLotteryId() == Integer.parseInt(lotteryId)) {
                // This goes through the 500 ms guard in loadRecords, so a close event that arrives
                // just after another load is dropped.
                loadRecords(false);
                break;
            }
        }
    }

    @Override
    public void placeBet(BetItem item) {
        // Builds a one-entry order: one BettingInfo for the chosen side and one BettingRecord for
        // the item's selling period, with the total equal to the item's money.
        FollowOrderRequest request = new FollowOrderRequest();
        List<BettingInfo> bettingInfoList = new ArrayList<>();
        List<BettingRecord> bettingRecordList = new ArrayList<>();


        BettingInfo info = new BettingInfo();
        info.setAutoStop("0");
        info.setBettingMoney(item.getMoney());
        info.setBettingNum(1);
        info.setLotteryBettingId(String.valueOf(item.getLotteryPlayId()));
        info.setLotteryPlayId(String.valueOf(item.getLotteryPlayId()));
        info.setLotteryId(String.valueOf(item.getLotteryId()));
        // The chosen side's option string, written into the item by DragonCardView, becomes the
        // bet number; when isLeft is false the right option is sent.
        info.setLotteryNumber(item.isLeft() ? item.getLeftOption() : item.getRightOption());
        info.setOdds(item.getMaxOdds());
        info.setOrderFollow(0);
        info.setRebate(0D);
        bettingInfoList.add(info);

        BettingRecord bettingRecord = new BettingRecord();
        bettingRecord.setLotteryRecordId(item.getLotteryRecordId());
        bettingRecord.setPeriodNo(item.getSellingPeriodNo());
        bettingRecord.setNum(1);
        bettingRecordList.add(bettingRecord);

        request.setBettingInfoList(bettingInfoList);
        request.setBettingRecordList(bettingRecordList);
        request.setTotalMoney(item.getMoney());

        // The base URL passes through toDemoUrl and guest headers are sent; on success the
        // server's Double is treated as the new balance.
        ApiClient.getInstance().getService()
                .placeBet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Double>(false, context) {
                    @Override
                    public void onSuccess(Double t) {
                        ToastUtils.show(R.string.bet_success, context);
                        // The same formatted string is stored in preferences and posted on the
                        // EventBus, so other screens show exactly this value.
                        String format_money = MoneyFormatter.format(t);

                        // 更新余额
                        PrefKeys.BALANCE.put(format_money, context);


                        // 更新余额信息
                        BalanceEvent event = new BalanceEvent();
                        event.setBalance(format_money);
                        EventBus.getDefault().post(event);


                        // Called last, after the balance has been saved and broadcast.
                        view.onBetSuccess();

                    }

                    // Left empty; nothing needs resetting once a bet request ends.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(final String error) {
                        // An empty server message falls back to a fixed failure string.
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.show(R.string.bet_failed, context);
                        } else {
                            ToastUtils.showMessage(error, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription so onDestroy can cancel a bet that is still
                        // in flight.
                        disposable.add(d);
                    }
                });
    }

    @Override
    public void loadRecords(final boolean is_sync) {
        // Drops any call made within 500 ms of the last request sent. For example, with calls at
        // t=1000, 1400 and 1600, the 1400 call is dropped because 400 ≤ 500, and the 1600 call is
        // sent because 600 > 500.
        if (System.currentTimeMillis() - lastRequestTime <= 500) return;
        // Only calls that pass the guard update the stamp, so dropped calls do not push the window
        // forward.
        lastRequestTime = System.currentTimeMillis();
        ApiClient.getInstance().getService()
                .dragon(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(context), new ApiResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PageResult<BetItem>>(context, false, is_sync) {
                    @Override
                    public void onSuccess(final PageResult<BetItem> bettingList) {
                        if (bettingList != null && bettingList.getList() != null) {
                            // The first load keeps the returned list itself; later loads clear and
                            // refill that same object, so onLotteryClosed always scans the latest
                            // records.
                            if (records == null) {
                                records = bettingList.getList();
                            } else {
                                records.clear();
                                records.addAll(bettingList.getList());
                            }
                            // An empty result still empties records, but the view keeps showing
                            // what it showed before.
                            if (bettingList.getList().size() > 0) {
                                view.showRecords(bettingList.getList(), bettingList.getSysTime());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(final String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.show(R.string.load_failed, context);
                        } else {
                            ToastUtils.showMessage(error, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Same registration as in placeBet, so onDestroy also cancels a pending
                        // load.
                        disposable.add(d);
                    }
                });
    }
}
