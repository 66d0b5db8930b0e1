/*
 * Drives a profile screen. Each load method sends one request through ApiClient, using a URL from
 * toDemoUrl and built headers, runs it on the io scheduler, and handles the result on the Android
 * main thread through a BaseObserver. Results go to the ProfileView, to stored preferences through
 * PrefKeys and, for the profile, to EventBus. The profile is only loaded through loadChargeInfo:
 * the exchange rate is fetched first, then loadProfile runs. Subscriptions sit in two
 * CompositeDisposable sets that onDestroy clears before dropping the view, and helpLoaded is
 * shared by the profile and sign-in paths.
 */
package app.profile;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.event.BalanceEvent;
import app.model.GiftInfo;
import app.balance.request.ChargeRequest;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UserProfile;
import com.alpha.origin.entity.personal.UserCounts;
import com.alpha.origin.network.ApiClient;

/**
 * DemoUrlHelper supplies toDemoUrl, whose result for the base_url resource is the first argument
 * of every request below.
 */
public class ProfilePresenterImpl extends DemoUrlHelper implements ProfilePresenter {

    private final Context context;
    /**
     * Set to null in onDestroy, after both subscription sets are cleared.
     */
    private ProfileView view;
    /**
     * Holds the pay-channel, sign-in and user-count subscriptions.
     */
    private final CompositeDisposable profileDisposables;
    /**
     * Holds the exchange-rate and profile subscriptions; loadChargeInfo clears it on every call,
     * so a new call disposes any rate or profile request still pending from the previous one.
     */
    private final CompositeDisposable chargeDisposables;
    /**
     * True after a sign-in request succeeds or a loaded profile reports signFlag 1; while true,
     * loadHelpCenter sends nothing. A later profile with any other signFlag sets it back to false.
     */
    private boolean helpLoaded = false;
    /**
     * This and unreadCount are plain values for callers; this class only stores and returns them
     * and never sends or reads them elsewhere.
     */
    private int cachedCount;
    private int unreadCount;

    public ProfilePresenterImpl(Context context, ProfileView view) {
        this.context = context;
        this.view = view;
        this.profileDisposables = new CompositeDisposable();
        this.chargeDisposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Clearing both sets disposes the subscriptions added through onSubscribed, so those
        // requests are disposed before the view is set to null.
        this.profileDisposables.clear();
        this.chargeDisposables.clear();

        this.view = null;
    }

    /**
     * Reached only from a successful exchange-rate response; isShowLoading is the flag given to
     * loadChargeInfo and goes to BaseObserver unchanged.
     */
    private void loadProfile(final boolean isShowLoading) {
        // With no stored user id no request is sent and the view gets no callback;
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(PrefKeys.USER_ID.load(context))) {
            return;
        }
        ApiClient.getInstance().getService()
                .getBalanceAndSign(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserProfile>(context, false, isShowLoading) {
                    @Override
                    public void onSuccess(UserProfile data) {
                        // A null body ends here, with no preference, event or view update.
                        if (data != null) {
                            // Each text field is stored only when non-empty and different from the
                            // stored value, so an empty server value never wipes a saved one: a
                            // stored real name with an empty real name in the response keeps the
                            // stored name.
                            if (!TextUtils.isEmpty(data.getRealName())
                                    && !data.getRealName().equals(PrefKeys.REAL_NAME.load(context))) {
                                PrefKeys.REAL_NAME.store(data.getRealName(), context);
                            }
                            if (!TextUtils.isEmpty(data.getPhone())
                                    && !data.getPhone().equals(PrefKeys.PHONE.load(context))) {
                                PrefKeys.PHONE.store(data.getPhone(), context);
                            }
                            if (!TextUtils.isEmpty(data.getNickName())
                                    && !data.getNickName().equals(PrefKeys.NICK_NAME.load(context))) {
                                PrefKeys.NICK_NAME.store(data.getNickName(), context);
                                // The nickname is stored first so the load just below returns the
                                // new value; the IM user info is rebuilt from the stored IM user
                                // id, that nickname and the stored avatar, then pushed with
                                // updateCurrentUserInfo.
                                RongConnectionManager
                                        .getInstance()
                                        .setUserInfo(
                                                context,
                                                PrefKeys.IM_USER_ID.load(context),
                                                PrefKeys.NICK_NAME.load(context),
                                                PrefKeys.AVATAR.load(context));
                                RongConnectionManager.getInstance().updateCurrentUserInfo(context);
                            }
                            if (!TextUtils.isEmpty(data.getUserLevelIcon())
                                    && !data.getUserLevelIcon().equals(PrefKeys.USER_LEVEL_ICON.load(context))) {
                                PrefKeys.USER_LEVEL_ICON.store(data.getUserLevelIcon(), context);
                            }
                            if (!TextUtils.isEmpty(data.getLevelId())
                                    && !data.getLevelId().equals(PrefKeys.LEVEL_ID.load(context))) {
                                PrefKeys.LEVEL_ID.store(data.getLevelId(), context);
                            }

                            // Each flag is true only for the exact string "1"; null, "0" or any
                            // other value stores false.
                            PrefKeys.YEB_FLAG.store("1".equals(data.getYebFlag()), context);
                            PrefKeys.JIEBEI_FLAG.store("1".equals(data.getJiebeiFlag()), context);
                            // The same formatted balance is stored and posted in a BalanceEvent,
                            // so EventBus subscribers get it without another request.
                            PrefKeys.BALANCE.store(MoneyFormatter.format(data.getBalance()), context);
                            BalanceEvent event = new BalanceEvent();
                            event.setBalance(MoneyFormatter.format(data.getBalance()));
                            EventBus.getDefault().post(event);

                            // The ungetTotal value is posted on the default EventBus as the
                            // available gift count.
                            GiftInfo giftInfo = new GiftInfo();
                            giftInfo.setAvailableGiftCount(data.getUngetTotal());
                            EventBus.getDefault().post(giftInfo);

                            // Syncs helpLoaded with the server sign flag, so loadHelpCenter is
                            // skipped when this profile reports signFlag 1; the view is told last,
                            // after every stored value and event is updated.
                            setSignedIn(1 == data.getSignFlag());
                            view.onProfileLoaded(data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // An empty error text falls back to the request_failed string; otherwise
                        // the server text is shown as is.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Goes into chargeDisposables rather than profileDisposables, so the clear
                        // at the start of loadChargeInfo also disposes a profile request still in
                        // flight.
                        chargeDisposables.add(d);
                    }
                });
    }

    @Override
    public void loadChargeInfo(boolean loading) {
        // Clearing first drops any earlier rate request and the profile request it started, so
        // responses from an older call cannot arrive after this one's.
        chargeDisposables.clear();
        // Without a stored currency nothing is requested, so loadProfile is not reached either and
        // the view gets no profile.
        if (!TextUtils.isEmpty(PrefKeys.CURRENCY.load(context))) {
            // 获取币种汇率
            ChargeRequest request = new ChargeRequest();
            // The request is sent with no field set in this method.
            ApiClient.getInstance().getService()
                    .queryCurrencyExchangeInfo(
                            toDemoUrl(context, context.getString(R.string.base_url)),
                            HeaderBuilder.buildHeadersWithZone(context),
                            request)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CurrencyRate>(context, false, false) {
                        @Override
                        public void onSuccess(CurrencyRate resp) {
                            if (resp != null) {
                                // When scur is "CNY2" only the exchange rate is replaced; any
                                // other code also overwrites the stored currency and its icon.
                                if (resp.getScur().equals("CNY2")) {
                                    PrefKeys.EXCHANGE_RATE.store(resp.getExchangeRate(), context);
                                } else {
                                    PrefKeys.EXCHANGE_RATE.store(resp.getExchangeRate(), context);
                                    PrefKeys.CURRENCY.store(resp.getScur(), context);
                                    PrefKeys.CURRENCY_ICON.store(resp.getIcon(), context);
                                }
                                // The profile loads only after the rate is stored and only for a
                                // non-null response; a failed rate request leaves the profile
                                // unloaded.
                                loadProfile(loading);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onErrorMessage(String errorMessage) {
                            if (TextUtils.isEmpty(errorMessage)) {
                                ToastUtils.showRes(R.string.request_failed, context);
                            } else {
                                ToastUtils.show(errorMessage, context);
                            }
                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            chargeDisposables.add(d);
                        }
                    });
        }

    }

    @Override
    public int getCachedCount() {
        return this.cachedCount;
    }

    @Override
    public void setUnreadCount(int count) {
        this.unreadCount = count;
    }

    @Override
    public void setCachedCount(int count) {
        this.cachedCount = count;
    }

    @Override
    public int getUnreadCount() {
        return this.unreadCount;
    }

    @Override
    public void loadPayChannels() {
        // Unlike loadHelpCenter, this sends a request on every call, with no flag to skip repeats.
        ApiClient.getInstance().getService()
                .queryLotUserBankInfo(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(PaymentConfig resp) {
                        if (resp != null) {
                            // The four response strings pass through unchanged in the order
                            // isDigiccy, isWechat, isAlipay, isBank, so isDigiccy arrives as the
                            // view's currency argument; a null response produces no callback.
                            notifyPayChannels(
                                    resp.getIsDigiccy(),
                                    resp.getIsWechat(),
                                    resp.getIsAlipay(),
                                    resp.getIsBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        profileDisposables.add(d);
                    }
                });
    }

    /**
     * Forwards the four values to the view in the same order, with no conversion.
     */
    private void notifyPayChannels(String currency, String wechat, String alipay, String bank) {
        view.onPayChannelsLoaded(currency, wechat, alipay, bank);
    }

    @Override
    public void loadHelpCenter() {
        // Once helpLoaded is true, from an earlier success here or from a profile with signFlag 1,
        // the call returns with no request and no view callback.
        if (helpLoaded) {
            return;
        }
        ApiClient.getInstance().getService()
                .signIn(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignInStatus>(context) {
                    @Override
                    public void onSuccess(SignInStatus resp) {
                        if (resp != null) {
                            // The flag is set before the view is notified, so a repeated call,
                            // even one made from inside the view callback, returns early.
                            setSignedIn(true);
                            view.onHelpCenterLoaded(resp);
                        }
                    }

                    @Override
                    public void onSuccessData(SignInStatus data, String message) {
                        // Any non-empty message that comes with the data is shown as a toast,
                        // apart from what onSuccess does with the data itself.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        profileDisposables.add(d);
                    }
                });
    }

    /**
     * The only writer of helpLoaded, called from the profile response and the sign-in response.
     */
    private void setSignedIn(boolean signed) {
        this.helpLoaded = signed;
    }

    @Override
    public void loadUserCounts() {
        ApiClient.getInstance().getService()
                .isQueryUserMessage(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserCounts>(context, false, false) {
                    @Override
                    public void onSuccess(UserCounts resp) {
                        if (resp != null) {
                            // Only positive counts are added, so a negative one counts as zero:
                            // essay count 3 and user count -1 give 3, and both 0 give 0.
                            int totalCount = 0;
                            if (resp.getIsEssayConut() > 0) {
                                totalCount = totalCount + resp.getIsEssayConut();
                            }
                            if (resp.getIsUserCount() > 0) {
                                totalCount = totalCount + resp.getIsUserCount();
                            }
                            // The view gets the sum even when it is 0; a null response gives no
                            // callback.
                            view.onUserCountLoaded(totalCount);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Failures here are silent, with no toast and no view callback, unlike the
                    // other requests in this class.
                    @Override
                    public void onErrorMessage(String errorMessage) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        profileDisposables.add(d);
                    }
                });
    }

}
