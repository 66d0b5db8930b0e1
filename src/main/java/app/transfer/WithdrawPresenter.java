/*
 * Backs a withdrawal and transfer screen by loading the user's saved payout accounts and fee
 * settings from the server, turning them into styled text and list updates on the TransferView,
 * and sending withdrawal and conversion requests. loadAccounts must succeed first, because its
 * response sets the poundage flag, percentage and cap that onAmountEdited reads as the user types.
 * submitAmount supplies the rate that onAmountEdited applies once type "03" has been loaded. Each
 * network call runs on the io scheduler, delivers results on the Android main thread, and adds its
 * subscription to one CompositeDisposable so onDestroy can cancel them all before dropping the
 * view.
 */
package app.transfer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.helper.SpanUtils;

import com.alpha.book.R;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.PaymentConfig;

import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.model.ApiResponse;
import app.model.EnvelopeStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import request.ConvertRequest;
import app.balance.request.WithdrawRequest;

import app.util.DateUtils;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Each request passes the base_url string resource through the inherited toDemoUrl to get its
 * endpoint.
 */
public class WithdrawPresenter extends DemoUrlHelper implements TransferPresenter {
    private final Context context;
    /**
     * Not final because onDestroy sets it to null; no other method should be called after that,
     * since each one uses the view without a null check.
     */
    private TransferView view;
    /**
     * onSubscribed adds each request's Disposable here, so one dispose call in onDestroy cancels
     * every pending request.
     */
    private final CompositeDisposable disposables;

    /**
     * True only when the last successful loadAccounts response had isPoundage equal to "1". While
     * it is false, onAmountEdited clears the title instead of showing a fee.
     */
    private boolean poundage;
    /**
     * Set to true by loadAccounts for type "03" and not reset anywhere in this class. From then
     * on, typed amounts are multiplied by rate before the fee is computed.
     */
    private boolean digiccyMode = false;
    /**
     * Comes from submitAmount and defaults to 0, so a fee computed in digiccy mode before
     * submitAmount is called comes out as zero.
     */
    private double rate;
    /**
     * Held as a fraction of the amount: 0.02 means two percent, which is why the message in
     * loadAccounts multiplies it by 100.
     */
    private double poundagePercent;
    /**
     * Upper bound on the computed fee, applied after the percentage.
     */
    private double poundageMax;

    public WithdrawPresenter(Context context, @NonNull TransferView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    // Build text from the recharge and play code quantities
    private SpannableStringBuilder buildBalanceText(Context context, double rechargeAmount, double playAmount) {
        // The received part is the play quantity and the fee part is the difference between the
        // two quantities. For recharge 500 and play 320, the segments show 320 and 180, each
        // followed by the currency unit stored in preferences.
        String amountText = MoneyFormatter.format(playAmount);
        String feeText = MoneyFormatter.format(rechargeAmount - playAmount);
        String unit = PrefKeys.currencyUnit.get(context);
        String[] texts = {
                context.getString(R.string.labelReceive),
                amountText + unit,
                context.getString(R.string.labelFee),
                feeText + unit,
                context.getString(R.string.labelTotal)
        };
        // Colors pair with texts by index and alternate between label and value, so both arrays
        // must keep the same length.
        int[] colors = {R.color.colorLabel, R.color.colorValue, R.color.colorLabel, R.color.colorValue, R.color.colorLabel};
        List<EnvelopeStyle> styles = new ArrayList<>();
        // Each text becomes one EnvelopeStyle, and SpanUtils.build joins the styles in list order
        // into a single spannable.
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(texts[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, context);
    }

    // Build the allowed time window text
    private SpannableStringBuilder buildTransferText(Context context, String startTime, String endTime) {
        // The start and end times arrive already formatted as HH:mm:ss by loadAccounts and sit
        // between three label strings.
        String[] texts = {
                context.getString(R.string.labelAmount),
                startTime,
                context.getString(R.string.labelAccount),
                endTime,
                context.getString(R.string.labelUnit)
        };
        int[] colors = {R.color.colorLabel, R.color.colorValue, R.color.colorLabel, R.color.colorValue, R.color.colorLabel};
        List<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(texts[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, context);
    }

    // Build the poundage fee text
    private SpannableStringBuilder buildAmountText(Context context, double amount) {
        // Receives the fee after the cap has been applied in onAmountEdited. The unit is a
        // separate third segment with the highlight color, not appended to the value.
        String equivalentText = MoneyFormatter.format(amount);
        String unit = PrefKeys.currencyUnit.get(context);
        String[] texts = {
                context.getString(R.string.labelEquivalent),
                equivalentText,
                unit
        };
        int[] colors = {R.color.colorHighlight, R.color.colorValue, R.color.colorHighlight};
        List<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(texts[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, context);
    }

    /**
     * A null list is passed to the view as null, while an empty but non-null list still goes
     * through showAccountList.
     */
    private void updateRecords(List<BankAccount> accounts) {
        if (accounts != null) {
            showRecords(accounts);
        } else {
            hideRecords();
        }
    }

    private void showRecords(List<BankAccount> accounts) {
        view.showAccountList(accounts);
    }

    private void hideRecords() {
        view.showAccountList(null);
    }

    @Override
    public void onAmountEdited(Editable s) {
        // The title is cleared in three cases: no poundage configured, empty input, or input that
        // Double.parseDouble rejects, which lands in the catch.
        if (poundage) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    double amount = Double.parseDouble(s.toString());
                    // Example: typed 200 with rate 6.5 gives 1300; with poundagePercent 0.01 the
                    // fee is 13, and with poundageMax 10 it is capped to 10.
                    if (digiccyMode) amount *= rate;
                    double fee = amount * poundagePercent;
                    if (fee > poundageMax) fee = poundageMax;
                    SpannableStringBuilder builder = buildAmountText(context, fee);
                    view.setTitleText(builder);
                } catch (Exception e) {
                    view.setTitleText(null);
                }
            } else {
                view.setTitleText(null);
            }
        } else {
            view.setTitleText(null);
        }
    }

    @Override
    public void loadAccounts(String type) {
        // Uses guest headers and observes on the main thread, so every callback below can touch
        // the view directly.
        BettingApiService apiService = ApiClient.getInstance().getService();
        apiService.queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(PaymentConfig response) {
                        if (response != null) {
                            // Switching on a String throws NullPointerException if type is null.
                            // Any value other than the four cases updates no list but still runs
                            // the tip and poundage steps below.
                            switch (type) {
                                case "00":
                                    updateRecords(response.getLotUserBankList());
                                    break;
                                case "01":
                                    updateRecords(response.getLotUserWechatList());
                                    break;
                                case "02":
                                    updateRecords(response.getLotUserAlipayList());
                                    break;
                                case "03":
                                    // Set before the lists are checked, so rate conversion turns
                                    // on even when the lists are missing.
                                    digiccyMode = true;
                                    // Needs both the user's digital currency accounts and the
                                    // currency info list; if either is null, the account list is
                                    // cleared instead.
                                    if (response.getLotUserDigiccyList() != null && response.getDigiccyInfoList() != null)
                                        view.showDetail(response.getLotUserDigiccyList(), response.getDigiccyInfoList(), response.getVerifydigiccy(), response);
                                    else hideRecords();
                                    break;
                            }
                            // Transfer limit
                            if (response.getLutfcWeb() != null) {
                                // With code quantity checking on, an unmet play requirement takes
                                // priority. The balance tip shows when the recharge quantity is
                                // positive and above the play quantity; only otherwise is the time
                                // window tested.
                                if ("1".equals(response.getLutfcWeb().getCodeQuantityStatus())) {
                                    if (response.getRechargeCodeQuantity() > 0 && response.getRechargeCodeQuantity() > response.getPlayCodeQuantity()) {
                                        view.setTipVisible(true, buildBalanceText(context, response.getRechargeCodeQuantity(), response.getPlayCodeQuantity()));
                                    } else if (response.getLutfcWeb().getStartTime() > 0 && response.getLutfcWeb().getEndTime() > 0 && response.getCurrentTime() > response.getLutfcWeb().getStartTime() && response.getCurrentTime() < response.getLutfcWeb().getEndTime()) {
                                        // Both bounds must be positive and the current time
                                        // strictly between them, and new Date reads the values as
                                        // epoch milliseconds. For example, start 1000 and end 5000
                                        // show the tip at 3000 but hide it at 5000.
                                        view.setTipVisible(true, buildTransferText(context, DateUtils.format(new Date(response.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateUtils.format(new Date(response.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                    } else {
                                        view.setTipVisible(false, null);
                                    }
                                } else {
                                    // Without code quantity checking, only the time window decides
                                    // whether the tip shows.
                                    if (response.getLutfcWeb().getStartTime() > 0 && response.getLutfcWeb().getEndTime() > 0 && response.getCurrentTime() > response.getLutfcWeb().getStartTime() && response.getCurrentTime() < response.getLutfcWeb().getEndTime()) {
                                        view.setTipVisible(true, buildTransferText(context, DateUtils.format(new Date(response.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateUtils.format(new Date(response.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                    } else {
                                        view.setTipVisible(false, null);
                                    }
                                }
                            } else {
                                // A response with no limit settings hides the tip.
                                view.setTipVisible(false, null);
                            }
                            // Poundage
                            poundage = "1".equals(response.getIsPoundage());
                            // The flag is reassigned on every successful response, so a later
                            // response without poundage turns fee display off. The percentage and
                            // cap keep their old values but are not read while the flag is false.
                            if (poundage) {
                                poundagePercent = response.getPoundagePercent();
                                poundageMax = response.getPoundageMax();
                                // Example: poundagePercent 0.02 is shown as the formatted value of
                                // 2 followed by a percent sign, inside full-width parentheses.
                                view.showMessage("（" + context.getString(R.string.labelPoundage) + MoneyFormatter.format(poundagePercent * 100) + "%" + context.getString(R.string.labelEquivalent) + "）");
                            }
                        } else {
                            // A null body leaves the lists, tip, poundage state and digiccy flag
                            // unchanged.
                            ToastUtils.showToast(R.string.load_failed, context);
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Falls back to the generic error string when the server gives no message;
                        // the other requests handle errors the same way.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToastMessage(msg, context);
                        }
                    }
                });
    }

    /**
     * Sends the caller's WithdrawRequest unchanged to the same takeFee endpoint as submitWithdraw
     * and opens the success page on success. Like submitWithdraw, it builds its BaseObserver with
     * false as the first argument, while the other two requests use the single-argument
     * constructor.
     */
    @Override
    public void attachView(WithdrawRequest request) {
        BettingApiService apiService = ApiClient.getInstance().getService();
        apiService.takeFee(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(false, context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        view.openSuccessPage();
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToastMessage(msg, context);
                        }
                    }
                });
    }

    /**
     * Double.parseDouble expects numeric text in amount. The comparison is strict, so with money
     * 100 the amount "100" passes and "150" shows the exceeded toast and returns before any
     * dialog. After that, the pay-password flag in preferences chooses between the password dialog
     * and the error dialog.
     */
    @Override
    public void confirmTransfer(String amount, double money) {
        if (Double.parseDouble(amount) > money) {
            ToastUtils.showToast(R.string.amountExceeded, context);
            return;
        }
        if (PrefKeys.payPasswordSet.get(context)) {
            view.showPasswordDialog();
        } else {
            view.showErrorDialog();
        }
    }

    @Override
    public void submitTransfer(double amount, String password) {
        // Nothing is sent unless the view reports valid input. The type is fixed to "02", and the
        // amount is formatted and parsed back so the request carries the formatter's precision;
        // this relies on the formatted text being parseable by Double.parseDouble.
        if (view.isInputValid()) {
            ConvertRequest request = new ConvertRequest();
            request.setType("02");
            request.setMoney(Double.parseDouble(MoneyFormatter.format(amount)));
            // Only the encoded form of the password goes into the request.
            request.setPassword(PasswordEncoder.encode(password));
            BettingApiService apiService = ApiClient.getInstance().getService();
            apiService.convertYeb(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse>(context) {

                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            view.openSuccessPage();
                        }

                        @Override
                        public void onErrorMessage(String msg) {
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showToast(R.string.default_error, context);
                            } else {
                                ToastUtils.showToastMessage(msg, context);
                            }
                        }
                    });
        }
    }

    /**
     * Builds a takeFee request with type fixed to "1" and the caller's type as takeType. The money
     * string is sent as given, userId goes into the user bank id field, and the pay password is
     * encoded first.
     */
    @Override
    public void submitWithdraw(String userId, String money, String pwd, String type) {
        WithdrawRequest request = new WithdrawRequest();
        request.setUserBankId(userId);
        request.setTotalFee(money);
        request.setPayPwd(PasswordEncoder.encode(pwd));
        request.setType("1");
        request.setTakeType(type);
        BettingApiService apiService = ApiClient.getInstance().getService();
        apiService.takeFee(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(false, context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        view.openSuccessPage();
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToastMessage(msg, context);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing comes first, so no pending callback can reach the view after it is set to
        // null.
        disposables.dispose();
        view = null;
    }

    /**
     * The remaining lifecycle hooks do nothing, so requests are neither paused nor restarted when
     * the screen stops or resumes.
     */
    @Override
    public void onStart() {
    }


    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    /**
     * Stores the rate that onAmountEdited reads in digiccy mode. It does not refresh the title, so
     * a new rate takes effect on the next edit.
     */
    @Override
    public void submitAmount(double rate) {
        this.rate = rate;
    }
}
