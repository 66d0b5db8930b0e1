/*
 * Drives a withdrawal screen. It sends network requests through ApiClient on the io scheduler,
 * delivers the results on the Android main thread, and turns them into calls on the HomeView it
 * was given. A successful load of the withdrawal configuration caches fee settings, code-quantity
 * figures and the config object in fields. Later calls such as setSearchText, getRate, getTotal
 * and getUserInfo read those fields, so they give meaningful values only after such a load. Six of
 * the seven request methods put their subscription into pageDisposables and the profile request
 * uses viewDisposables; onDestroy clears both and drops the view.
 */
package app.mvp.user;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.SpanUtils;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;


import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UserProfile;
import com.alpha.origin.entity.personal.WithdrawFeeConfig;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.chat.ChatMessageManager;

import app.model.GiftInfo;

import app.model.ApiResponse;
import app.model.EnvelopeStyle;

import app.balance.request.ChargeRequest;
import app.balance.request.WithdrawRequest;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.event.BalanceEvent;

import app.util.CurrencyUtils;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Several overrides do work other than their names suggest: hideKeyboard refreshes code
 * quantities, showNotice sets the currency symbol, isVip returns the crypto flag, and getBalance
 * and getDiscount return code quantities. Go by the bodies. toDemoUrl, inherited from
 * DemoUrlHelper, wraps the base URL string resource for every request.
 */
public class WithdrawPresenter extends DemoUrlHelper implements BalanceView {

    /**
     * Used for preference reads, string and color resources, device checks and toasts, including
     * inside request callbacks on the main thread.
     */
    private final Context context;

    /**
     * Holds the subscriptions of the config, balance, withdrawal, code-quantity and exchange-rate
     * requests. Only onDestroy clears it, so starting one of these requests does not cancel an
     * earlier one still in flight.
     */
    private final CompositeDisposable pageDisposables;
    /**
     * Holds only the profile request's subscription. setBalanceVisible clears it before each new
     * request, so at most one profile request stays live.
     */
    private final CompositeDisposable viewDisposables;

    /**
     * Set to null only by onDestroy. The onRefreshDone and onLogout callbacks check it for null;
     * the other callbacks call it directly.
     */
    private HomeView view;
    /**
     * Fee state copied from a loaded config when its isPoundage flag is exactly "1".
     * poundagePercent is a fraction, since the label multiplies it by 100, and poundageMax caps
     * the fee computed in setSearchText. When the flag is anything else, only poundageEnabled is
     * reset; the old percent and max stay but are not used.
     */
    private boolean poundageEnabled;
    private double poundagePercent;
    private double poundageMax;
    /**
     * Multiplier set through setTotalAmount and applied to the typed amount in setSearchText only
     * while cryptoSelected is true. It starts at 0, so a crypto fee computed before any
     * setTotalAmount call is 0.
     */
    private double exchangeRate;
    /**
     * Becomes true through setDrawerOpen(true) or when showMessage loads type "03". It picks the
     * crypto unit and colors in buildFeeHint, turns on the exchangeRate multiply in setSearchText,
     * and is what isVip returns. Only setDrawerOpen sets it back to false.
     */
    private boolean cryptoSelected = false;
    /**
     * Last bank-info response kept by setLoadingState or showMessage. getHomeData returns it, and
     * hideKeyboard ignores code-quantity responses while it is null.
     */
    private PaymentConfig withdrawInfo;
    /**
     * The getLutfcWeb part of the last bank-info response, exposed through getUserInfo. It is null
     * when that response had none.
     */
    private WithdrawFeeConfig userInfo;
    /**
     * These two quantities are updated only when a response takes the code-quantity branch, where
     * the recharge quantity is positive and greater than the play quantity. Otherwise they keep
     * earlier values, which are 0 at start. getBalance and getDiscount return them raw; getTotal
     * and getRate divide them by the stored currency rate.
     */
    private double playCodeQuantity;
    private double rechargeCodeQuantity;
    /**
     * Results cached by getTotal and getRate. Each is returned unchanged when its conversion
     * throws.
     */
    private double rechargeFee;
    private double playCodeFee;
    /**
     * Holds a currency symbol. It starts as the symbol of the stored CURRENCY preference and can
     * be replaced through showNotice. It is sent in the currency headers of several requests and
     * used as the unit in some fee hints.
     */
    private String accountNumber;

    /**
     * Only stores state and reads the currency preference. No request starts until a caller
     * invokes one of the loading methods.
     */
    public WithdrawPresenter(Context ctx, @NonNull HomeView view) {
        context = ctx;

        this.view = view;

        pageDisposables = new CompositeDisposable();

        viewDisposables = new CompositeDisposable();

        accountNumber = CurrencyUtils.toSymbol(PrefKeys.CURRENCY.load(context));
    }

    /**
     * Used by showMessage for type "03". If either list is null, the load counts as failed.
     * Otherwise the accounts, the config list, the getVerifydigiccy string and the whole config go
     * to showHomeData unchanged; an empty list is not a failure.
     */
    private void dispatchAccountLists(List<BankAccount> accountList,
                                  List<DigiccyConfig> currencies, String minBalance, PaymentConfig withdrawConfig) {
        if (accountList == null || currencies == null) {
            // 数据加载失败则传参为空给view，让view处理失败逻辑
            notifyLoadFailed();
            return;
        }
        view.showHomeData(accountList, currencies, minBalance, withdrawConfig);
    }

    /**
     * Failure is signalled as showItems(null). setLoadingState, showPayList and
     * dispatchAccountLists use this, so the view must treat a null list as a failed load.
     */
    private void notifyLoadFailed(){
        view.showItems(null);
    }

    /**
     * Builds five segments: a prefix, the start time, a connector, the end time and a suffix. The
     * two times get the highlight color and the three labels get the normal color; if isVg or isVx
     * is true, the alternate color pair is used instead. For example, times "09:00:00" and
     * "18:00:00" become highlighted segments 2 and 4 between three string resources. The two
     * arrays must stay the same length, because the loop indexes both by i.
     */
    private SpannableStringBuilder buildStatusSpans(Context ctx, String startDate, String endDate){
        int colorSecondary, colorPrimary;
        String[] securities = new String[]{
                ctx.getString(R.string.time_limit_prefix), //1
                startDate, //2
                ctx.getString(R.string.time_limit_to), //3
                endDate, //4
                ctx.getString(R.string.time_limit_suffix) //5
        };
        if (DeviceUtils2.isVg(ctx) || DeviceUtils2.isVx(ctx)) {
            colorSecondary = R.color.text_normal_alt;
            colorPrimary = R.color.text_highlight_alt;
        } else {
            colorSecondary = R.color.text_normal;
            colorPrimary = R.color.text_highlight;
        }

        int[] colors = new int[]{
                colorSecondary, //1
                colorPrimary, //2
                colorSecondary, //3
                colorPrimary, //4
                colorSecondary, //5
        };

        ArrayList<EnvelopeStyle> envelopeStyles = new ArrayList<>();
        for (int i = 0; i < securities.length; i++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(securities[i]);
            envelopeStyle.setTextColorId(colors[i]);
            envelopeStyles.add(envelopeStyle);
        }
        return SpanUtils.build(envelopeStyles, ctx);
    }

    /**
     * Returns a three-segment hint: the poundage label, the fee formatted by MoneyFormatter, and a
     * unit. When isVg and isVx are both true, the unit is the cryptoSymbol preference for crypto
     * and accountNumber otherwise. When only isVg is true, accountNumber is used in both cases,
     * and isVWhiteBlue picks between fee_text and fee_text_alt. When isVg is false, the unit comes
     * from CURRENCY_UNIT or cryptoUnit, and isVGolden picks the golden label color.
     */
    private SpannableStringBuilder buildFeeHint(Context context, double fee) {
        String[] securities;
        int[] colors;

        // The device checks in the isVg part read the field this.context, while resources and the
        // isVGolden checks read the parameter. setSearchText passes the field, so both refer to
        // the same object there.
        if (DeviceUtils2.isVg(this.context)) {
            if (DeviceUtils2.isVx(this.context)) {
                if (!cryptoSelected) {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            accountNumber, //3
                    };
                    colors = new int[]{
                            R.color.fee_text, //1
                            R.color.text_highlight, //2
                            R.color.fee_text, //3
                    };
                } else {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            PrefKeys.cryptoSymbol.load(this.context), //3
                    };
                    colors = new int[]{
                            R.color.fee_text, //1
                            R.color.crypto_highlight, //2
                            R.color.fee_text, //3
                    };
                }
            } else {
                // cryptoSelected is not consulted in this branch. Both sub-branches show
                // accountNumber and differ only in the label color.
                if (DeviceUtils2.isVWhiteBlue(this.context)) {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            accountNumber, //3
                    };

                    colors = new int[]{
                            R.color.fee_text, //1
                            R.color.text_highlight, //2
                            R.color.fee_text, //3
                    };
                } else {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            accountNumber, //3
                    };

                    colors = new int[]{
                            R.color.fee_text_alt, //1
                            R.color.text_highlight, //2
                            R.color.fee_text_alt, //3
                    };
                }
            }
        } else {
            // Without isVg, the unit comes from stored unit preferences rather than from
            // accountNumber, and crypto highlights the fee with crypto_highlight.
            if (!cryptoSelected) {
                if (DeviceUtils2.isVGolden(context)) {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            PrefKeys.CURRENCY_UNIT.load(context), //3
                    };

                    colors = new int[]{
                            R.color.fee_text_golden, //1
                            R.color.text_highlight, //2
                            R.color.fee_text_golden, //3
                    };
                } else {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            PrefKeys.CURRENCY_UNIT.load(context), //3
                    };

                    colors = new int[]{
                            R.color.fee_text, //1
                            R.color.text_highlight, //2
                            R.color.fee_text, //3
                    };
                }
            } else {
                if (DeviceUtils2.isVGolden(context)) {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            PrefKeys.cryptoUnit.load(this.context), //3
                    };

                    colors = new int[]{
                            R.color.fee_text_golden, //1
                            R.color.crypto_highlight, //2
                            R.color.fee_text_golden, //3
                    };
                } else {
                    securities = new String[]{
                            context.getString(R.string.poundage), //1
                            MoneyFormatter.format(fee), //2
                            PrefKeys.cryptoUnit.load(this.context), //3
                    };

                    colors = new int[]{
                            R.color.fee_text, //1
                            R.color.crypto_highlight, //2
                            R.color.fee_text, //3
                    };
                }
            }
        }
        // Pairs each string with the color at the same index. Every branch above builds both
        // arrays with three entries.
        ArrayList<EnvelopeStyle> envelopeStyles = new ArrayList<>();
        for (int i = 0; i < securities.length; i++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(securities[i]);
            envelopeStyle.setTextColorId(colors[i]);
            envelopeStyles.add(envelopeStyle);
        }
        return SpanUtils.build(envelopeStyles, context);
    }

    /**
     * Refreshes the user profile. It cancels any earlier profile request, skips the call when no
     * token is stored, and passes hasPermission to BaseObserver. On success it syncs preferences,
     * notifies other screens over EventBus and hands the profile to showSummary.
     */
    @Override
    public void setBalanceVisible(boolean hasPermission) {
        // Clearing happens first, so the previous profile request is cancelled even when this call
        // then returns early for a missing token.
        viewDisposables.clear();
        String token = PrefKeys.token.load(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ApiClient.getInstance().getService().getBalanceAndSign(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserProfile>(context, false, hasPermission) {
                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        // A null profile is ignored silently: no preference write, event or view
                        // call happens.
                        if (userProfile != null) {
                            // Each text field is written only when it is non-empty and differs
                            // from the stored value. An empty server value therefore never erases
                            // a stored one, and repeated refreshes cause no extra writes.
                            if (!TextUtils.isEmpty(userProfile.getRealName()) && !userProfile.getRealName().equals(PrefKeys.REAL_NAME.load(context))) {
                                PrefKeys.REAL_NAME.store(userProfile.getRealName(), context);
                            }
                            if (!TextUtils.isEmpty(userProfile.getPhone()) && !userProfile.getPhone().equals(PrefKeys.PHONE.load(context))) {
                                PrefKeys.PHONE.store(userProfile.getPhone(), context);
                            }
                            // A nickname change also calls showDialog with the stored account,
                            // nickname and avatar, then initLibrary. The preference is stored
                            // first because the showDialog arguments read NICK_NAME back.
                            if (!TextUtils.isEmpty(userProfile.getNickName())
                                    && !userProfile.getNickName().equals(PrefKeys.NICK_NAME.load(context))) {
                                PrefKeys.NICK_NAME.store(userProfile.getNickName(), context);
                                ChatMessageManager.getInstance().showDialog(context,
                                        PrefKeys.userAccount.load(context),
                                        PrefKeys.NICK_NAME.load(context),
                                        PrefKeys.userAvatar.load(context));
                                ChatMessageManager.getInstance().initLibrary();
                            }
                            if (!TextUtils.isEmpty(userProfile.getUserLevelIcon())
                                    && !userProfile.getUserLevelIcon().equals(PrefKeys.USER_LEVEL_ICON.load(context))) {
                                PrefKeys.USER_LEVEL_ICON.store(userProfile.getUserLevelIcon(), context);
                            }
                            if (!TextUtils.isEmpty(userProfile.getLevelId())
                                    && !userProfile.getLevelId().equals(PrefKeys.LEVEL_ID.load(context))) {
                                PrefKeys.LEVEL_ID.store(userProfile.getLevelId(), context);
                            }

                            // These two flags and the balance are written on every success, unlike
                            // the fields above. A flag is true only for the exact string "1", so
                            // null or "0" store false.
                            PrefKeys.YEB_FLAG.store("1".equals(userProfile.getYebFlag()), context);
                            PrefKeys.JIEBEI_FLAG.store("1".equals(userProfile.getJiebeiFlag()), context);
                            PrefKeys.BALANCE.store(MoneyFormatter.format(userProfile.getBalance()), context);
                            // The balance is formatted the same way for the preference and for the
                            // BalanceEvent, so subscribers and stored value agree.
                            BalanceEvent event = new BalanceEvent();
                            event.setBalance(MoneyFormatter.format(userProfile.getBalance()));
                            EventBus.getDefault().post(event);
                            // getUngetTotal travels as the available gift count in a GiftInfo
                            // event. The view is updated only after both events are posted.
                            GiftInfo giftInfo = new GiftInfo();
                            giftInfo.setAvailableGiftCount(userProfile.getUngetTotal());
                            EventBus.getDefault().post(giftInfo);
                            view.showSummary(userProfile);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // An empty error message falls back to the request_failed string resource.
                    // Every request in this class uses the same fallback.
                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showErrorRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Stored in viewDisposables so that the next setBalanceVisible call or
                        // onDestroy can cancel it.
                        viewDisposables.add(disposable);
                    }
                });
    }

    /**
     * No work on pause; requests are cancelled only in onDestroy.
     */
    @Override
    public void onPause() {
    }

    /**
     * Loads the withdrawal config with guest headers and is the only method that builds the
     * combined account list. On success it decides the price hint and caches fee and config state.
     * It then sends a list with entries for each channel to showList through forwardList. A null
     * body or a request error reports failure through notifyLoadFailed as well as a toast.
     */
    @Override
    public void setLoadingState(boolean hasPermission) {
        ApiClient.getInstance().getService().queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context, false, hasPermission) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(PaymentConfig homeData) {
                        if (homeData != null) {
                            if (homeData.getLutfcWeb() != null) {
                                // The price hint is decided the same way in the three config
                                // handlers. If the status is "1" and the recharge quantity is
                                // positive and above the play quantity, the spent and remaining
                                // amounts are shown and both quantities are cached. Otherwise a
                                // time window is shown only if start and end are positive and the
                                // current time lies strictly between them. Every other case hides
                                // the hint with (false, null), including a missing getLutfcWeb
                                // part. Example: recharge 500 and play 200 show 200 spent and 300
                                // remaining.
                                if ("1".equals(homeData.getLutfcWeb().getCodeQuantityStatus())) {
                                    // 码量
                                    if (homeData.getRechargeCodeQuantity() > 0 && homeData.getRechargeCodeQuantity() > homeData.getPlayCodeQuantity()) {
                                        view.showPriceInfo(true, buildPriceText(context, homeData.getRechargeCodeQuantity(), homeData.getPlayCodeQuantity(), PrefKeys.cryptoUnit.load(context)));
                                        rechargeCodeQuantity = homeData.getRechargeCodeQuantity();
                                        playCodeQuantity = homeData.getPlayCodeQuantity();
                                    } else {
                                        // 时间
                                        if (homeData.getLutfcWeb().getStartTime() > 0 && homeData.getLutfcWeb().getEndTime() > 0
                                                && homeData.getCurrentTime() > homeData.getLutfcWeb().getStartTime() && homeData.getCurrentTime() < homeData.getLutfcWeb().getEndTime()) {
                                            view.showPriceInfo(true, buildStatusSpans(context, DateUtils.format(new Date(homeData.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                    DateUtils.format(new Date(homeData.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                        } else {
                                            view.showPriceInfo(false, null);
                                        }
                                    }
                                } else {
                                    // 时间
                                    if (homeData.getLutfcWeb().getStartTime() > 0 && homeData.getLutfcWeb().getEndTime() > 0
                                            && homeData.getCurrentTime() > homeData.getLutfcWeb().getStartTime() && homeData.getCurrentTime() < homeData.getLutfcWeb().getEndTime()) {
                                        view.showPriceInfo(true, buildStatusSpans(context, DateUtils.format(new Date(homeData.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                DateUtils.format(new Date(homeData.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                    } else {
                                        view.showPriceInfo(false, null);
                                    }
                                }
                            } else {
                                view.showPriceInfo(false, null);
                            }

                            // The label is the rate string, poundagePercent times 100, "%", and
                            // the poundage string, inside full-width parentheses. For example,
                            // 0.015 is shown as 1.5 in MoneyFormatter's format.
                            poundageEnabled = "1".equals(homeData.getIsPoundage());
                            if (poundageEnabled) {
                                poundagePercent = homeData.getPoundagePercent();
                                poundageMax = homeData.getPoundageMax();
                                view.showError("（" + context.getString(R.string.poundage_rate) + MoneyFormatter.format(poundagePercent * 100) + "%" + context.getString(R.string.poundage) + "）");
                            }
                            // Cached so that getUserInfo, getHomeData and hideKeyboard can read
                            // this response later.
                            userInfo = homeData.getLutfcWeb();
                            withdrawInfo = homeData;
                            // The list order is fixed: bank, then type "01" entries, then type
                            // "02" entries, then crypto, then the universal entry, which is
                            // included only under isVg. An entry built from just a channel code
                            // ("00" to "03", the same codes showMessage switches on) is added when
                            // the user's list for that channel is empty or below its maximum.
                            List<BankAccount> bankDetails = new ArrayList<>();
                            // Only the first bank account is listed. The "00" entry follows it
                            // while the account count is below getBankMaxnum. Example: one account
                            // with a maximum of 3 yields the account plus "00"; three accounts
                            // yield only the first.
                            if (homeData.getLotUserBankList() != null && homeData.getLotUserBankList().size() > 0) {
                                bankDetails.add(homeData.getLotUserBankList().get(0));
                                if (homeData.getLotUserBankList().size() < homeData.getBankMaxnum()) {
                                    bankDetails.add(new BankAccount("00"));
                                }
                            } else {
                                bankDetails.add(new BankAccount("00"));
                            }
                            // Every entry of these two lists is added. A single code entry is
                            // added instead when a list is null or empty.
                            if (homeData.getLotUserWechatList() != null && homeData.getLotUserWechatList().size() > 0) {
                                bankDetails.addAll(homeData.getLotUserWechatList());
                            } else {
                                bankDetails.add(new BankAccount("01"));
                            }
                            if (homeData.getLotUserAlipayList() != null && homeData.getLotUserAlipayList().size() > 0) {
                                bankDetails.addAll(homeData.getLotUserAlipayList());
                            } else {
                                bankDetails.add(new BankAccount("02"));
                            }
                            // Crypto follows the bank rule, with getCryptoMaxnum as the limit.
                            if (homeData.getLotUserDigiccyList() != null && homeData.getLotUserDigiccyList().size() > 0) {
                                bankDetails.add(homeData.getLotUserDigiccyList().get(0));
                                if (homeData.getLotUserDigiccyList().size()< homeData.getCryptoMaxnum()) {
                                    bankDetails.add(new BankAccount("03"));
                                }
                            }else {
                                bankDetails.add(new BankAccount("03"));
                            }
                            // The fifth channel is listed only under isVg. Its code-only entry
                            // uses the two-argument constructor with "04" and "00".
                            if (DeviceUtils2.isVg(context)){
                                if (homeData.getLotUserUniversalList() != null && homeData.getLotUserUniversalList().size() > 0) {
                                    bankDetails.add(homeData.getLotUserUniversalList().get(0));
                                } else {
                                    bankDetails.add(new BankAccount("04","00"));
                                }
                            }
                            forwardList(bankDetails, homeData);
                        } else {
                            // A null body counts as a failed load: a load_failed toast plus
                            // showItems(null).
                            ToastUtils.showErrorRes(R.string.load_failed, context);
                            notifyLoadFailed();
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Unlike the other requests, an error here also reports a failed load to
                        // the view before the toast.
                        notifyLoadFailed();
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showErrorRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        pageDisposables.add(disposable);
                    }
                });
    }

    /**
     * Fetches the account balance with currency headers built from accountNumber and passes it to
     * showDetail. The null check covers a view dropped by onDestroy and an empty body; errors only
     * toast.
     */
    @Override
    public void onRefreshDone() {
        ApiClient.getInstance().getService().queryBalance(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithCurrency(context, accountNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountBalance>(context, false, false) {

                    @Override
                    public void onSuccess(AccountBalance homeData) {
                        if (view == null || homeData == null) {
                            return;
                        }
                        view.showDetail(homeData);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showErrorRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        pageDisposables.add(disposable);
                    }
                });
    }

    /**
     * Stores the crypto multiplier for setSearchText. The displayed fee does not change until the
     * next setSearchText call.
     */
    @Override
    public void setTotalAmount(double totalAmount) {
        this.exchangeRate = totalAmount;
    }

    /**
     * Returns the cached config. If none is cached, it starts setLoadingState(false) and still
     * returns null now; that load finishes later on the main thread and reaches the view through
     * showList, not through this return value.
     */
    @Override
    public PaymentConfig getHomeData() {
        if (withdrawInfo == null) {
            setLoadingState(false);
        }
        return withdrawInfo;
    }

    /**
     * Posts the withdrawal request to the takeFee endpoint. On success it shows the
     * withdraw_success toast and calls onLoadComplete; the response body is not inspected. Errors
     * only toast.
     */
    @Override
    public void showBanner(WithdrawRequest request) {
        ApiClient.getInstance().getService().takeFee(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithCurrency(context, accountNumber), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(false, context) {
                    @Override
                    public void onSuccess(ApiResponse responses) {
                        ToastUtils.showSuccessRes(R.string.withdraw_success, context);
                        view.onLoadComplete();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showErrorRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        pageDisposables.add(disposable);
                    }
                });
    }

    /**
     * Refreshes only code quantities, through a separate endpoint, then reapplies the price hint
     * and fee label. It does nothing unless withdrawInfo is cached, the response is non-null, the
     * play quantity is at least 0 and the recharge quantity is above 0.
     */
    @Override
    public void hideKeyboard() {
        ApiClient.getInstance().getService().queryLotUserCodeQuantity(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(PaymentConfig homeData) {
                        if (withdrawInfo != null && homeData != null) {
                            if (homeData.getPlayCodeQuantity() >= 0 && homeData.getRechargeCodeQuantity() > 0) {
                                if (withdrawInfo.getLutfcWeb() != null) {
                                    // Unlike the full loads, the status here is read from the
                                    // response itself. The time window, current time and fee
                                    // settings come from the cached withdrawInfo.
                                    if ("1".equals(homeData.getCodeQuantityStatus())) {
                                        // 码量
                                        if (homeData.getRechargeCodeQuantity() > 0 && homeData.getRechargeCodeQuantity() > homeData.getPlayCodeQuantity()) {
                                            view.showPriceInfo(true, buildPriceText(context, homeData.getRechargeCodeQuantity(), homeData.getPlayCodeQuantity(), PrefKeys.cryptoUnit.load(context)));
                                            rechargeCodeQuantity = homeData.getRechargeCodeQuantity();
                                            playCodeQuantity = homeData.getPlayCodeQuantity();
                                        } else {
                                            // 时间
                                            if (withdrawInfo.getLutfcWeb().getStartTime() > 0 && withdrawInfo.getLutfcWeb().getEndTime() > 0
                                                    && withdrawInfo.getCurrentTime() > withdrawInfo.getLutfcWeb().getStartTime() && withdrawInfo.getCurrentTime() < withdrawInfo.getLutfcWeb().getEndTime()) {
                                                view.showPriceInfo(true, buildStatusSpans(context, DateUtils.format(new Date(withdrawInfo.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                        DateUtils.format(new Date(withdrawInfo.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                            } else {
                                                view.showPriceInfo(false, null);
                                            }
                                        }
                                    } else {
                                        // 时间
                                        if (withdrawInfo.getLutfcWeb().getStartTime() > 0 && withdrawInfo.getLutfcWeb().getEndTime() > 0
                                                && withdrawInfo.getCurrentTime() > withdrawInfo.getLutfcWeb().getStartTime() && withdrawInfo.getCurrentTime() < withdrawInfo.getLutfcWeb().getEndTime()) {
                                            view.showPriceInfo(true, buildStatusSpans(context, DateUtils.format(new Date(withdrawInfo.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                    DateUtils.format(new Date(withdrawInfo.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                        } else {
                                            view.showPriceInfo(false, null);
                                        }
                                    }
                                } else {
                                    view.showPriceInfo(false, null);
                                }

                                // Fee fields are re-read from the cached config, not from this
                                // response. They therefore change only after a full load has
                                // replaced withdrawInfo.
                                poundageEnabled = "1".equals(withdrawInfo.getIsPoundage());
                                if (poundageEnabled) {
                                    poundagePercent = withdrawInfo.getPoundagePercent();
                                    poundageMax = withdrawInfo.getPoundageMax();
                                    view.showError("（" + context.getString(R.string.poundage_rate) + MoneyFormatter.format(poundagePercent * 100) + "%" + context.getString(R.string.poundage) + "）");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showErrorRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        pageDisposables.add(disposable);
                    }
                });
    }

    /**
     * Sets cryptoSelected, which changes the fee unit, colors and conversion the next time
     * setSearchText runs.
     */
    @Override
    public void setDrawerOpen(boolean open) {
        cryptoSelected = open;
    }

    /**
     * Returns the cached recharge code quantity, which is 0 until a code-quantity branch has run.
     */
    @Override
    public double getBalance() {
        return rechargeCodeQuantity;
    }

    /**
     * Replaces the currency symbol used in later currency headers and fee hints. Requests already
     * started keep the old symbol.
     */
    @Override
    public void showNotice(String string) {
        accountNumber = string;
    }

    /**
     * Recomputes the fee hint for the typed amount. The fee is the amount times poundagePercent,
     * capped at poundageMax, and the amount is first multiplied by exchangeRate when
     * cryptoSelected is true. Example: 1000 at 0.01 with a cap of 5 gives 10, capped to 5; crypto
     * 100 at rate 7 gives 700 and a fee of 7, capped to 5. Disabled fees, empty text or unparsable
     * text all clear the hint with showTitle(null).
     */
    @Override
    public void setSearchText(Editable text) {
        if (poundageEnabled) {
            if (!TextUtils.isEmpty(text)) {
                try {
                    double amount;
                    // Double.parseDouble throws NumberFormatException for text such as "." or
                    // "1,5", which the catch turns into a cleared hint. A negative amount parses
                    // and yields a negative fee, which the cap leaves unchanged.
                    amount = Double.parseDouble(text.toString());
                    if (cryptoSelected) {
                        amount *= exchangeRate;
                    }
                    double fee = amount * poundagePercent;
                    if (fee > poundageMax) {
                        fee = poundageMax;
                    }
                    view.showTitle(buildFeeHint(context, fee));
                } catch (Exception e) {
                    view.showTitle(null);
                }
            } else {
                view.showTitle(null);
            }
        } else {
            view.showTitle(null);
        }
    }

    /**
     * Builds five segments: a prefix, the spent quantity with unit, a middle label, the remaining
     * quantity (total minus spent) with unit, and a suffix. Quantities are formatted with scale 3
     * and highlighted. Callers pass the recharge quantity as total and the play quantity as spent,
     * so 500 and 200 show 200 and 300 followed by the crypto unit. Colors are chosen as in
     * buildStatusSpans.
     */
    @Override
    public SpannableStringBuilder buildPriceText(Context ctx, final double total, final double spent, String unit) {
        int colorSecondary, colorPrimary;
        String[] securities = new String[]{
                ctx.getString(R.string.code_quantity_prefix), //1
                MoneyFormatter.formatWithScale(3, spent) + unit, //2
                ctx.getString(R.string.code_quantity_middle), //3
                MoneyFormatter.formatWithScale(3, total - spent) + unit, //4
                ctx.getString(R.string.code_quantity_suffix) //5
        };
        if (DeviceUtils2.isVg(ctx) || DeviceUtils2.isVx(ctx)) {
            colorSecondary = R.color.text_normal_alt;
            colorPrimary = R.color.text_highlight_alt;
        } else {
            colorSecondary = R.color.text_normal;
            colorPrimary = R.color.text_highlight;
        }

        int[] colors = new int[]{
                colorSecondary, //1
                colorPrimary, //2
                colorSecondary, //3
                colorPrimary, //4
                colorSecondary, //5
        };

        ArrayList<EnvelopeStyle> envelopeStyles = new ArrayList<>();
        for (int i = 0; i < securities.length; i++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(securities[i]);
            envelopeStyle.setTextColorId(colors[i]);
            envelopeStyles.add(envelopeStyle);
        }
        return SpanUtils.build(envelopeStyles, ctx);
    }

    /**
     * Divides the play code quantity by the stored CURRENCY_RATE, since Math.pow(rate, -1) is 1 /
     * rate: 200 at rate 4 gives 50. Any exception is printed, and the previous result is returned,
     * which is 0 before the first success. A rate of 0 does not throw; Math.pow returns Infinity,
     * so a positive quantity gives Infinity.
     */
    @Override
    public double getRate() {
        try {
            playCodeFee = playCodeQuantity * Math.pow(PrefKeys.CURRENCY_RATE.load(context), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playCodeFee;
    }

    /**
     * Reloads the full config with currency headers and shows the list for one channel code. "00",
     * "01" and "02" go through showPayList; "03" goes to showHomeData with the crypto config list
     * and getVerifydigiccy, and turns cryptoSelected on. Any other code refreshes the cached state
     * but shows no list. The price hint, fee fields, userInfo and withdrawInfo are refreshed as in
     * setLoadingState.
     */
    @Override
    public void showMessage(String type) {
        ApiClient.getInstance().getService().queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithCurrency(context, accountNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(PaymentConfig homeData) {
                        if (homeData != null) {
                            if (homeData.getLutfcWeb() != null) {
                                if ("1".equals(homeData.getLutfcWeb().getCodeQuantityStatus())) {
                                    // 码量
                                    if (homeData.getRechargeCodeQuantity() > 0 && homeData.getRechargeCodeQuantity() > homeData.getPlayCodeQuantity()) {
                                        view.showPriceInfo(true, buildPriceText(context, homeData.getRechargeCodeQuantity(), homeData.getPlayCodeQuantity(), PrefKeys.cryptoUnit.load(context)));
                                        rechargeCodeQuantity = homeData.getRechargeCodeQuantity();
                                        playCodeQuantity = homeData.getPlayCodeQuantity();
                                    } else {
                                        // 时间
                                        if (homeData.getLutfcWeb().getStartTime() > 0 && homeData.getLutfcWeb().getEndTime() > 0
                                                && homeData.getCurrentTime() > homeData.getLutfcWeb().getStartTime() && homeData.getCurrentTime() < homeData.getLutfcWeb().getEndTime()) {
                                            view.showPriceInfo(true, buildStatusSpans(context, DateUtils.format(new Date(homeData.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                    DateUtils.format(new Date(homeData.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                        } else {
                                            view.showPriceInfo(false, null);
                                        }
                                    }
                                } else {
                                    // 时间
                                    if (homeData.getLutfcWeb().getStartTime() > 0 && homeData.getLutfcWeb().getEndTime() > 0
                                            && homeData.getCurrentTime() > homeData.getLutfcWeb().getStartTime() && homeData.getCurrentTime() < homeData.getLutfcWeb().getEndTime()) {
                                        view.showPriceInfo(true, buildStatusSpans(context, DateUtils.format(new Date(homeData.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                DateUtils.format(new Date(homeData.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                    } else {
                                        view.showPriceInfo(false, null);
                                    }
                                }
                            } else {
                                view.showPriceInfo(false, null);
                            }

                            poundageEnabled = "1".equals(homeData.getIsPoundage());
                            if (poundageEnabled) {
                                poundagePercent = homeData.getPoundagePercent();
                                poundageMax = homeData.getPoundageMax();
                                view.showError("（" + context.getString(R.string.poundage_rate) + MoneyFormatter.format(poundagePercent * 100) + "%" + context.getString(R.string.poundage) + "）");
                            }
                            userInfo = homeData.getLutfcWeb();
                            withdrawInfo = homeData;
                            // type must be non-null, because switching on a null String throws
                            // NullPointerException inside this callback.
                            switch (type) {
                                case "00":
                                    showPayList(homeData.getLotUserBankList(), withdrawInfo);
                                    break;
                                case "01":
                                    showPayList(homeData.getLotUserWechatList(), withdrawInfo);
                                    break;
                                case "02":
                                    showPayList(homeData.getLotUserAlipayList(), withdrawInfo);
                                    break;
                                case "03":
                                    dispatchAccountLists(homeData.getLotUserDigiccyList(), homeData.getDigiccyInfoList(), homeData.getVerifydigiccy(), withdrawInfo);
                                    // Set after the lists are sent, so setSearchText computes fees
                                    // in crypto terms from then on.
                                    cryptoSelected = true;
                                    break;
                            }
                        } else {
                            // Unlike setLoadingState, a null body here only toasts; the view is
                            // not told that the load failed.
                            ToastUtils.showErrorRes(R.string.load_failed, context);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showErrorRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        pageDisposables.add(disposable);
                    }
                });
    }

    /**
     * Returns the getLutfcWeb part cached by setLoadingState or showMessage. It is null before a
     * load or when the response lacked that part.
     */
    @Override
    public WithdrawFeeConfig getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean isVip() {
        return cryptoSelected;
    }

    /**
     * Fetches the exchange rate for the stored currency and does nothing when that preference is
     * empty. The body is a new, unfilled ChargeRequest, and the headers come from
     * buildHeadersWithZoneCurrency with accountNumber. Only a reply with a non-empty getScur
     * passes its rate to setProgress.
     */
    @Override
    public void onLogout() {
        if (!TextUtils.isEmpty(PrefKeys.CURRENCY.load(context))) {
            ChargeRequest request = new ChargeRequest();
            ApiClient.getInstance().getService().queryCurrencyExchangeInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZoneCurrency(context, accountNumber), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CurrencyRate>(context, false, false) {
                        @Override
                        public void onSuccess(CurrencyRate currencyRateResp) {
                            if (view == null || currencyRateResp == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(currencyRateResp.getScur())) {
                                view.setProgress(currencyRateResp.getExchangeRate());
                            }
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onErrorMessage(String message) {
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showErrorRes(R.string.request_failed, context);
                            } else {
                                ToastUtils.showMessage(message, context);
                            }
                        }

                        @Override
                        public void onSubscribed(Disposable disposable) {
                            pageDisposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Returns the cached play code quantity without conversion; getRate gives the converted value.
     */
    @Override
    public double getDiscount() {
        return playCodeQuantity;
    }

    /**
     * Cancels every outstanding request before dropping the view, so callbacks that call view
     * without a null check cannot run afterwards. clear, unlike dispose, leaves both composites
     * able to accept new subscriptions.
     */
    @Override
    public void onDestroy() {
        pageDisposables.clear();
        viewDisposables.clear();
        view = null;
    }

    @Override
    public void onResume() {
    }

    /**
     * Nothing happens on start, resume or stop.
     */
    @Override
    public void onStart() {
    }

    /**
     * A null channel list reports a failed load; an empty list is forwarded as it is.
     */
    private void showPayList(List<BankAccount> orderData, PaymentConfig payData) {
        if (orderData == null) {
            notifyLoadFailed();
        } else {
            forwardList(orderData, payData);
        }
    }

    /**
     * All account lists reach showList through here, together with the config they came from.
     */
    private void forwardList(List<BankAccount> orderData, PaymentConfig payData){
        view.showList(orderData, payData);
    }

    @Override
    public void onStop() {
    }

    /**
     * Uses the same conversion as getRate, applied to the recharge quantity: 500 at rate 4 gives
     * 125. On an exception, the previous rechargeFee is returned.
     */
    @Override
    public double getTotal() {
        try {
            rechargeFee = rechargeCodeQuantity * Math.pow(PrefKeys.CURRENCY_RATE.load(context), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeFee;
    }

}
