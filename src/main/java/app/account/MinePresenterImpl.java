/*
 * Loads the account screen's data from the network, shared preferences and two local stores, and
 * passes results to a MineView on the Android main thread. loadCharge refreshes the exchange rate
 * and then the user profile. loadServicer serves a cached servicer entry or falls back to
 * fetchServicer, which refreshes that cache. Requests are tracked in two CompositeDisposables so
 * they can be cancelled. onDestroy clears both and drops the view, so nothing may call the view
 * after it.
 */
package app.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.balance.request.ChargeRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.chat.ChatMessageManager;
import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;
import app.model.GiftInfo;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.R;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.entity.homepage.UserProfile;
import com.alpha.origin.entity.personal.UserCounts;
import com.alpha.origin.network.ApiClient;

import app.event.BalanceEvent;
import app.qrs.WalletFactory;
import app.qrs.WalletRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MinePresenterImpl extends DemoUrlHelper implements MinePresenter {
    /**
     * Tracks every request except the exchange-rate and profile chain, plus the delayed
     * unread-count emission; cleared only in onDestroy.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Tracks the exchange-rate call and the profile call that follows it, so loadCharge can cancel
     * that whole chain before starting a new one.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable chargeDisposables;
    private final Context context;
    /**
     * Local cache of the servicer entry; it stores the fetch time and app language that
     * loadServicer checks before reusing an entry.
     */
    private final WalletRepository servicerStore;
    private final LanguageSource categoryStore;
    private MineView view;
    /**
     * Last values received by loadCounts; the setters store them unfiltered, so zero or negative
     * values are kept as received.
     */
    private int userCount;
    private int essayCount;

    public MinePresenterImpl(Context context, MineView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.chargeDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        servicerStore = WalletFactory.getInstance(context);
        categoryStore = LanguageSourceFactory.create(context);
    }

    @Override
    public void loadCharge(final boolean isHomePage) {
        // Cancels any exchange-rate or profile request still running from an earlier call, so two
        // chains never race to write the same preferences.
        chargeDisposables.clear();
        // Without a saved currency there is no rate to refresh, and the else branch goes straight
        // to the profile.
        if (!TextUtils.isEmpty(PrefKeys.currency.load(context))) {
            ChargeRequest request = new ChargeRequest();
            ApiClient.getInstance().getService().queryCurrencyExchangeInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CurrencyRate>(context, false, false) {
                @Override
                public void onSuccess(CurrencyRate currencyRate) {
                    if (currencyRate != null) {
                        // For "CNY2" only the rate is stored and the saved currency and icon are
                        // left as they were; any other currency replaces all three.
                        if (currencyRate.getScur().equals("CNY2")) {
                            PrefKeys.exchangeRate.store(currencyRate.getExchangeRate(), context);
                        } else {
                            PrefKeys.exchangeRate.store(currencyRate.getExchangeRate(), context);
                            PrefKeys.currency.store(currencyRate.getScur(), context);
                            PrefKeys.currencyIcon.store(currencyRate.getIcon(), context);
                        }
                        // Runs only for a non-null response; an error or null rate means the
                        // profile is not fetched in this call.
                        fetchUserInfo(isHomePage);
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorMessage(String error) {
                    // An empty error text shows the generic network_error string; otherwise the
                    // server's text is shown. The other request handlers follow the same rule.
                    if (TextUtils.isEmpty(error)) {
                        ToastUtils.showResource(R.string.network_error, context);
                    } else {
                        ToastUtils.showMessage(error, context);
                    }
                }

                @Override
                public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    // Added to chargeDisposables rather than disposables, so the next loadCharge
                    // can cancel this request.
                    chargeDisposables.add(disposable);
                }
            });
        } else {
            fetchUserInfo(isHomePage);
        }
    }

    @Override
    public void loadCategories(final boolean isShow) {
        ApiClient.getInstance().getService().getLanguageConfig(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LanguageEntity>>(context) {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(List<LanguageEntity> categories) {
                        if (categories != null) {
                            // defer means the insert Completable is created only after deleteAll
                            // completes, so the new list is written into an emptied store; this
                            // chain is not tracked and onDestroy does not cancel it.
                            categoryStore.deleteAll()
                                    .andThen(io.reactivex.rxjava3.core.Completable.defer(() -> categoryStore.insert(categories)))
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onInsertComplete(), throwable -> onInsertError(throwable));
                            // Runs straight away with the network list and does not wait for the
                            // store to finish updating.
                            handleCategories(categories, isShow);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showResource(R.string.network_error, context);
                        } else {
                            ToastUtils.showMessage(error, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    private static void onDeleteAllComplete() throws Throwable {

                    }

                    private static void onDeleteAllError(Throwable throwable) throws Throwable {

                    }

                    private static void onInsertComplete() throws Throwable {

                    }

                    private static void onInsertError(Throwable throwable) throws Throwable {

                    }
                });
    }

    @Override
    public int getUserCount() {
        return userCount;
    }

    @Override
    public void setEssayCount(int essayCount) {
        this.essayCount = essayCount;
    }

    @Override
    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @Override
    public int getEssayCount() {
        return essayCount;
    }

    @Override
    public void loadPayMethods() {
        ApiClient.getInstance().getService().queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(final PaymentConfig payment) {
                        if (payment != null) {
                            sendPayMethods(payment.getIsDigiccy(), payment.getIsWechat(), payment.getIsAlipay(), payment.getIsBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showResource(R.string.network_error, context);
                        } else {
                            ToastUtils.showMessage(error, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void loadServicer() {
        // Only a logged-in user reads the cache; without a login token every call fetches from the
        // network.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(context))) {
            servicerStore.load().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.SingleObserver<QrServiceEntity>() {
                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onSuccess(QrServiceEntity qrService) {
                    // A cached entry is reused only when it has a servicer, matches the current
                    // app language and is fresh; each other case refetches.
                    if (qrService.getServicer() != null) {
                        if (qrService.getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
                            // The cached servicer is reused for up to 10 seconds
                            long n = (Long.valueOf(System.currentTimeMillis())) - qrService.getTime();
                            // Example: saved at time T and read at T+12000 gives n = 12000 >
                            // 10000, so it refetches; read at T+4000, the cached entry is shown.
                            if (n > 10000)
                                fetchServicer();
                            else
                                handleServicer(qrService);
                        } else {
                            fetchServicer();
                        }
                    } else {
                        fetchServicer();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed cache read is handled like an empty cache and falls back to the
                    // network.
                    fetchServicer();
                }
            });
        } else {
            fetchServicer();
        }
    }

    @Override
    public void scheduleUnreadCount(int unreadCount) {
        // Emits the count after 500 ms on a new thread and delivers it on the main thread; it is
        // added to disposables, so onDestroy cancels a pending emission before the view is
        // dropped.
        disposables.add(io.reactivex.rxjava3.core.Observable.just(unreadCount).delay(500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::pushUnreadCount));
    }

    private void pushUnreadCount(Integer unreadCount) throws Throwable {
        // The Integer from the stream is unboxed for the view's int parameter.
        view.showUnreadCount(unreadCount);
    }

    @Override
    public void loadHelpCenter() {
        ApiClient.getInstance().getService().signIn(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignInStatus>(context) {
                    @Override
                    public void onSuccess(SignInStatus sign) {
                        if (sign != null) {
                            // Passes true for needApi each time a non-null status arrives.
                            view.showHelpCenter(sign, true);
                        }
                    }

                    @Override
                    public void onSuccessData(SignInStatus data, String msg) {
                        // The message that comes with onSuccessData is toasted only when it is
                        // non-empty.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showResource(R.string.network_error, context);
                        } else {
                            ToastUtils.showMessage(error, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void loadCounts() {
        ApiClient.getInstance().getService().isQueryUserMessage(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserCounts>(context, false, false) {
                    @Override
                    public void onSuccess(UserCounts counts) {
                        if (counts != null) {
                            // Both counts are stored as received, before the total is worked out.
                            setEssayCount(counts.getIsEssayConut());
                            setUserCount(counts.getIsUserCount());
                            // Only positive counts add to the total. Example: essay 3 and user -1
                            // store -1 for users but give a total of 3.
                            int count = 0;
                            if (counts.getIsEssayConut() > 0) {
                                count = count + counts.getIsEssayConut();
                            }
                            if (counts.getIsUserCount() > 0) {
                                count = count + counts.getIsUserCount();
                            }
                            // A total of zero leaves the view as it is, so an earlier badge is not
                            // cleared here.
                            if (count > 0) {
                                view.showTotalCount(count);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Errors are silent here, so a failed count request neither toasts nor changes
                    // the view.
                    @Override
                    public void onErrorMessage(String error) {

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing before nulling the view disposes the tracked requests, so their callbacks do
        // not reach a null view.
        disposables.clear();
        chargeDisposables.clear();
        view = null;
    }

    private void sendPayMethods(String isDigiccy, String isWechat, String isAlipay, String isBank) {
        // Forwards the four flags in the order digital currency, WeChat, Alipay, bank, matching
        // MineView.showPayMethods.
        view.showPayMethods(isDigiccy, isWechat, isAlipay, isBank);
    }

    private void fetchUserInfo(final boolean isShow) {
        // Without a login token nothing is requested and the view gets no profile from this call.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(context))) {
            // The caller's isShow flag is forwarded as the third BaseObserver argument, while
            // loadCharge passes false for both flags.
            ApiClient.getInstance().getService().getBalanceAndSign(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserProfile>(context, false, isShow) {
                @Override
                public void onSuccess(UserProfile userProfile) {
                    if (userProfile != null) {
                        // Each text field is written only when non-empty and different from the
                        // stored value, so an empty server value never wipes a saved one.
                        if (!TextUtils.isEmpty(userProfile.getRealName())
                                && !userProfile.getRealName().equals(PrefKeys.realName.load(context))) {
                            PrefKeys.realName.store(userProfile.getRealName(), context);
                        }
                        if (!TextUtils.isEmpty(userProfile.getPhone())
                                && !userProfile.getPhone().equals(PrefKeys.phone.load(context))) {
                            PrefKeys.phone.store(userProfile.getPhone(), context);
                        }
                        if (!TextUtils.isEmpty(userProfile.getNickName())
                                && !userProfile.getNickName().equals(PrefKeys.nickName.load(context))) {
                            PrefKeys.nickName.store(userProfile.getNickName(), context);
                            // Runs only when the nickname changed; the new name is stored first,
                            // so the chat manager reads the new value back from preferences before
                            // initLibrary runs.
                            ChatMessageManager.getInstance().showDialog(context, PrefKeys.userId.load(context),
                                    PrefKeys.nickName.load(context), PrefKeys.userAvatar.load(context));
                            ChatMessageManager.getInstance().initLibrary();
                        }
                        if (!TextUtils.isEmpty(userProfile.getUserLevelIcon())
                                && !userProfile.getUserLevelIcon().equals(PrefKeys.userLevelIcon.load(context))) {
                            PrefKeys.userLevelIcon.store(userProfile.getUserLevelIcon(), context);
                        }
                        if (!TextUtils.isEmpty(userProfile.getLevelId())
                                && !userProfile.getLevelId().equals(PrefKeys.levelId.load(context))) {
                            PrefKeys.levelId.store(userProfile.getLevelId(), context);
                        }
                        // Both flags are true only for the exact string "1"; any other value,
                        // including null, stores false.
                        PrefKeys.yebFlag.store("1".equals(userProfile.getYebFlag()), context);
                        PrefKeys.jiebeiFlag.store("1".equals(userProfile.getJiebeiFlag()), context);
                        // The balance is formatted once for the preference and again for the
                        // event, so both carry the same text.
                        PrefKeys.balance.store(MoneyFormatter.format(userProfile.getBalance()), context);
                        BalanceEvent balanceEvent = new BalanceEvent();
                        balanceEvent.setBalance(MoneyFormatter.format(userProfile.getBalance()));
                        // Posted on the default EventBus so that subscribers there receive the new
                        // balance.
                        org.greenrobot.eventbus.EventBus.getDefault().post(balanceEvent);
                        GiftInfo giftInfo = new GiftInfo();
                        giftInfo.setAvailableGiftCount(userProfile.getUngetTotal());
                        // The unclaimed total from the profile goes out as a GiftInfo event on the
                        // default EventBus.
                        org.greenrobot.eventbus.EventBus.getDefault().post(giftInfo);
                        // Called last, after preferences are updated and events posted.
                        view.showUserInfo(userProfile);
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorMessage(String error) {
                    if (TextUtils.isEmpty(error)) {
                        ToastUtils.showResource(R.string.network_error, context);
                    } else {
                        ToastUtils.showMessage(error, context);
                    }
                }

                @Override
                public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    // Tracked with the exchange-rate call, so a later loadCharge cancels a profile
                    // fetch that is still running.
                    chargeDisposables.add(disposable);
                }
            });
        }
    }

    private void handleCategories(List<LanguageEntity> categories, boolean isShow) {
        String language = PrefKeys.languageCode.load(context);
        // Without a saved language there is nothing to look for
        boolean isExist = false;
        // An empty saved code sets isExist early, so the loop never matches and position stays 0.
        if (TextUtils.isEmpty(language)) {
            isExist = true;
        }
        int position = 0;
        for (int i = 0; i < categories.size(); i++) {
            LanguageEntity category = categories.get(i);
            // Only the first match counts because isExist becomes true. Example: saved "en" with
            // codes zh, en, vi gives position 1; no match leaves 0.
            if (!isExist && language.equals(category.getCode())) {
                isExist = true;
                position = i;
            }
        }
        // The list reaches the view only when isShow is set, but hideLoading runs in both cases.
        if (isShow) {
            view.showCategories(categories, position);
        }
        view.hideLoading();
    }

    @SuppressLint("CheckResult")
    private void fetchServicer() {
        // Clears the cache without waiting or tracking the result, so a stale entry is removed
        // even if the fetch below fails.
        servicerStore.deleteAll().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> noopAction(), throwable -> noopError(throwable));
        ApiClient.getInstance().getService().queryQrcodesAndServicer(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QrServiceEntity>(context) {
            @Override
            public void onSuccess(QrServiceEntity entity) {
                // Runs before the caching check, so the view gets the servicer, or the error
                // toast, whether or not it is then cached.
                handleServicer(entity);
                // Caching needs a login token and demo mode off; otherwise the fresh entry is
                // shown but not saved, and the next loadServicer fetches again.
                if (!TextUtils.isEmpty(PrefKeys.loginToken.load(context)) && !PrefKeys.demoMode.load(context)) {
                    if (entity != null && entity.getServicer() != null) {
                        // Stamps the fetch time and current app language that loadServicer
                        // compares later; without them, freshness and language checks would fail.
                        entity.setTime(System.currentTimeMillis());
                        entity.setLanguage(LocaleUtil.getAppLanguage(context));
                        servicerStore.save(entity).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onSaveComplete(), throwable -> onSaveError(throwable));
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorMessage(String error) {
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showResource(R.string.network_error, context);
                } else {
                    ToastUtils.showMessage(error, context);
                }
            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            private static void onSaveComplete() throws Throwable {

            }

            private static void onSaveError(Throwable throwable) throws Throwable {

            }
        });
    }

    private void handleServicer(final QrServiceEntity model) {
        // A null model or servicer shows the charge_servicer_error toast instead of updating the
        // view.
        if (model != null && model.getServicer() != null) {
            view.showServicer(model.getServicer());
        } else {
            ToastUtils.showResource(R.string.charge_servicer_error, context);
        }
    }

    private static void noopAction() throws Throwable {

    }

    private static void noopError(Throwable throwable) throws Throwable {

    }
}
