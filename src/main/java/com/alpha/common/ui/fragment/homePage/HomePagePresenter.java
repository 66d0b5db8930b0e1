/*
 * Drives the home screen: it loads the home index, announcement lists and system configuration,
 * applies them to fields and preferences, and then pushes the results to the HomeDataView. Home
 * index, notices and configs follow one pattern. Logged-in users get a local row from HomeStore if
 * its language matches and it is under 10 seconds old. Otherwise the row is deleted, the network
 * is asked, and a fresh row is written back for logged-in non-trial users. It also manages the
 * list of API lines (fetch, retry, switch and speed test), RongIM token fetching, initialisation
 * and connection, the version check, and the custom bottom tab. Most subscriptions go into two
 * CompositeDisposables, and onDestroy clears both and drops the view.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.helper.BrowserLauncher;
import app.base.BaseObserver;
import app.base.BooleanPref;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;
import app.cache.HomeIndexEntity;
import app.cache.HomeStore;
import app.cache.HomeStoreFactory;
import app.cache.NoticeEntity;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.chat.RongYunUserInfo;
import com.alpha.origin.entity.chat.RedPacketResult;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.helpCenter.LineSpeedResponse;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.entity.homepage.ActivityItem;
import com.alpha.origin.entity.homepage.AreaCodeResponse;
import com.alpha.origin.entity.homepage.CurrencyItem;
import com.alpha.origin.entity.homepage.DictItem;
import com.alpha.origin.entity.homepage.EssayPage;
import com.alpha.origin.entity.homepage.HomepageData;
import com.alpha.origin.entity.homepage.IconItem;
import com.alpha.origin.entity.homepage.IconSet;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.TabItem;
import com.alpha.origin.entity.homepage.VersionInfo;
import com.alpha.origin.entity.personal.CurrencyInfo;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.event.ShareTabChangeEvent;

import app.chat.ChatMessageManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;

import app.model.ApiResult;
import model.RongYunToken;

import app.balance.request.ApiLineRequest;
import request.EssayListQuery;
import app.balance.request.ChargeRequest;
import app.balance.request.FrontTypeRequest;
import app.balance.request.PackNameRequest;
import app.balance.request.ChatRoomRequest;
import app.balance.request.RongYunUserRequest;

import app.util.BetUtils;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.ToastUtils;

/**
 * Inherits toDemoUrl from DemoUrlHelper, which most requests here use to build their path from
 * R.string.base_url. The HomeMainView overrides below are the entry points the screen calls, and
 * their names do not always match their work: several getters return config strings, and
 * showNetworkError fetches an IM token. Going by the method bodies is safer than going by the
 * names.
 */
public class HomePagePresenter extends DemoUrlHelper implements HomeMainView {

    private final int maxTokenRetries = 5;
    /**
     * Counts system-config retries after a failed request. It allows up to 3 and is reset to 0
     * only in applyConfigToView, so a success on either the cache path or the network path re-arms
     * the full three retries.
     */
    private int apiRetryCount = 0;
    /**
     * Holds the delay last scheduled for a logged-in token retry: 1000 * tokenRetryCount + 3000
     * ms. That gives 4000 ms for the first retry and 8000 ms for the fifth.
     */
    private int retryDelayMillis = 0;
    /**
     * Shared by the guest and the logged-in token fetches. A success on either path resets it, and
     * five failures in total stop further retries until then.
     */
    private int tokenRetryCount = 0;
    private final int maxConfigRetries = 3;
    private final int maxLineRetries = 3;
    /**
     * Counts retries of fetchApiLines against the same base URL. It is reset on success and also
     * just before the presenter switches to another line after the third failure.
     */
    private int lineRetryCount = 0;
    /**
     * Incremented once per selectAndSwitchApiLine call that passes its guard. Switching stops once
     * this count is no longer below the number of stored line URLs.
     */
    private int lineSwitchCount;
    // 状态码常量
    private static final String STATUS_ENABLED = "1";
    /**
     * Used for preferences, string resources, toasts, the locale lookup and the repositories, so
     * it must outlive every subscription this presenter starts.
     */
    protected final Context context;
    private final LanguageSource cacheRepository;  // 语言数据仓库
    /**
     * Holds three kinds of rows: the home index, notices keyed by a type string, and config
     * entries. Each row is stamped with a language, and the home index and notices also carry a
     * save time. The read paths compare both against the current app language and a 10 second
     * window.
     */
    private final HomeStore homeRepository;  // 首页数据仓库
    /**
     * Collects the subscriptions of requests, cache reads and retry timers. onDestroy clears it,
     * which disposes them all. Fire-and-forget cache writes are not added here, so they keep
     * running.
     */
    private final CompositeDisposable disposables;
    /**
     * Cleared at the start of fetchApiLines and selectAndSwitchApiLine. A new line lookup
     * therefore cancels any earlier lookup, its pending retry timer and its URL-caching task.
     */
    private final CompositeDisposable apiDisposables; // 线路请求的订阅
    // ========================== 核心成员变量 ==========================
    private HomeDataView view;
    // 状态标记
    private boolean chatEnabled = false;
    /**
     * These flags are written only by applySystemConfig, where the value "1" counts as on. They
     * default to off until a config is applied, and applyConfigToView and applyHomeData read them.
     */
    private boolean liveStatus = false;
    private boolean lotteryRoomOpen = false;
    private boolean hbGameStatus = false;
    private boolean lowerRightCornerOn;
    /**
     * Starts as true so that the opening popup stays blocked until the version check explicitly
     * sets it to false. If the check fails or the build string cannot be parsed, it stays true and
     * no popup loads.
     */
    private boolean hasNewVersion = true;
    private boolean appOpenPopUps = false;
    private boolean yebEnabled;       // 余额宝开关
    private boolean jiebeiEnabled;    // 借呗开关
    /**
     * Set only by initRongIM, so that its RongIM.init block runs once per presenter.
     */
    protected boolean imInitialized;
    /**
     * Set true by the chat-room history callback or by setRefreshing. While it stays false,
     * applyConfigToView asks RongConnectionManager to join chatRoomId on every config apply.
     */
    private boolean imConnected = false;
    /**
     * Cleared at the start of loadHomeConfig and set only when applyHomeData actually shows data,
     * so it reflects the latest load round.
     */
    protected boolean homeDataLoaded;
    private final ArrayList<ChessPlatform> chessList = new ArrayList<>();
    /**
     * Starts as an empty IconSet. It is replaced only by the icon of an entry named
     * LOWER_RIGHT_CORNER in the LOWER_RIGHT_CORNER_ICON config.
     */
    private IconSet lowerRightIcon = new IconSet();
    /**
     * Stays null until the first non-empty line list arrives, and then holds a copy of that
     * response list. setBannerVisible, setTabEnabled, findSelectedLineIndex and getSessionId all
     * read it.
     */
    private ArrayList<NetworkLine> apiLines;// 接口线路列表
    private String rongAppKey;     // 融云AppKey
    private String rongToken;      // 融云Token
    private String webUrl; // H5跳转链接
    private String activityImageUrl; // 活动弹窗图片链接
    /**
     * The same object is filled by both loadCustomTab requests and reused across calls, so fields
     * from an earlier load remain until they are overwritten. Once complete, it is stored as JSON.
     */
    private final TabItem homeConfig = new TabItem();
    private String activityTitle; // 活动标题
    private String activityRuleUrl; // 活动规则链接
    /**
     * Taken from config. When applyConfigToView is called with isRedEnvelope true and this is
     * non-empty, it is handed to enterChatRoom.
     */
    private String messageChatRoomId;
    /**
     * -1 means the active API URL was not found in the current line list. getSessionId and both
     * speed-test paths check the bounds before indexing.
     */
    private int selectedLineIndex = -1; // 当前选中的接口线路索引
    /**
     * Stays null until a config carries lotCcGameTypeConfig. applyHomeData and applyConfigToView
     * compare it with null to decide whether the home data must be shown again.
     */
    private String lotteryConfig;
    /** The home data was shown before the config gave its game types (lotteryConfig). */
    private boolean shownWithoutLotteryConfig;
    /**
     * Comes from the chatRoomId config key. applyConfigToView joins this room, and
     * connectImIfNeeded fetches its history after IM connects.
     */
    private String chatRoomId; // 公共聊天室ID
    /**
     * Defaults to "1" until the GAME_PANEL_POSITION config arrives, and is passed unchanged to
     * showHomeData.
     */
    private String gamePanelPosition = "1";
    /**
     * Set by loadCachedChannel, so showOpenPopupIfNeeded triggers the popup channel load at most
     * once per presenter, however many times config or version results arrive.
     */
    private boolean configFetchStarted = false;
    private boolean redPacketEnabled; // 红包开关
    // ========================== 初始化与生命周期 ==========================
    public HomePagePresenter(Context context, HomeDataView homeView) {
        // Only wires the view and the repositories. Nothing loads until a view-facing method such
        // as refreshList is called.
        super();
        this.context = context;
        this.view = homeView;
        this.disposables = new CompositeDisposable();
        this.apiDisposables = new CompositeDisposable();
        this.homeRepository = HomeStoreFactory.create(context);
        this.cacheRepository = LanguageSourceFactory.create(context);
    }

    // ========================== 核心加载方法（初始化渠道） ==========================

    /**
     * 加载首页渠道数据（先判空、再查缓存、最后请求网络）
     *
     * @param type     当前页
     * @param pageSize 每页条数
     */
    private void loadCachedChannel(int type, int pageSize) {
        // Set before any branch, so the popup channel is never requested again by
        // showOpenPopupIfNeeded, even if this load later fails.
        configFetchStarted = true;
        // 1. 未登录，直接请求网络
        if (TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            // Guest users bypass the cache. fetchChannelData also skips caching for them, so
            // guests always hit the network.
            fetchChannelData(type, pageSize);
            return;
        }
        // 2. 查数据库缓存
        homeRepository.getNoticeById("03")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NoticeEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Added so that onDestroy disposes the pending read and the callbacks
                        // below do not run afterwards.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(NoticeEntity notice) {
                        // 3. 判空+语言匹配：缓存有效则用，无效则请求网络
                        if (notice.getItems() == null) {
                            // A row with null items counts as no cache at all.
                            fetchChannelData(type, pageSize);
                            return;
                        }
                        String currentLang = LocaleUtil.getAppLanguage(context);
                        if (!notice.getLanguage().equals(currentLang)) {
                            fetchChannelData(type, pageSize);
                            return;
                        }
                        // 缓存过期（10秒）则请求网络，否则显示缓存
                        if (System.currentTimeMillis() > notice.getTime() + 10_000) {
                            fetchChannelData(type, pageSize);
                        } else {
                            // The row is converted back into an EssayPage. applyBannerList ignores
                            // a page with no items, so an empty cached page shows nothing.
                            applyBannerList(BetUtils.toEssayPage(notice));
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        // Any local read failure is treated the same as a cache miss.
                        fetchChannelData(type, pageSize); // 数据库异常，网络兜底
                    }
                });
    }

    // ========================== 核心加载方法（加载首页配置） ==========================

    /**
     * 加载首页配置
     */
    private void loadHomeConfig() {
        // Reset here, so the flag becomes true only when this round's data, from cache or network,
        // reaches applyHomeData.
        homeDataLoaded = false;
        // 1. 未登录直接请求网络
        if (TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            fetchHomeDataFromNetwork();
            return;
        }
        // 2. 查数据库缓存
        homeRepository.getHomeIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HomeIndexEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(HomeIndexEntity homeIndex) {
                        // 3. 语言不符则请求网络
                        String currentLang = LocaleUtil.getAppLanguage(context);
                        // A row saved under another language is not shown. The network fetch below
                        // deletes it and stores a row in the current language.
                        if (!homeIndex.getLanguage().equals(currentLang)) {
                            fetchHomeDataFromNetwork();
                            return;
                        }
                        // 缓存有效（10秒过期）则显示缓存
                        if (System.currentTimeMillis() > homeIndex.getTime() + 10_000) {
                            fetchHomeDataFromNetwork();
                        } else {
                            // Uses the same 10 second window as the notice cache, measured from
                            // the time set in fetchHomeDataFromNetwork.
                            applyHomeData(BetUtils.toHomepageData(homeIndex));
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        fetchHomeDataFromNetwork(); // 数据库异常，转网络请求
                    }
                });
    }


    // ========================== 工具方法 ==========================

    /**
     * 从网络加载首页数据
     */
    @SuppressLint("CheckResult")
    private void fetchHomeDataFromNetwork() {
        // 清空缓存
        homeRepository.clearHomeIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e1 -> { });

        // The clear above is fire-and-forget with errors ignored. A fresh row is inserted only
        // after a successful, non-null response.
        String demoUrl = toDemoUrl(context, context.getString(R.string.base_url));
        ApiClient.getInstance().getService()
                .getHomeIndex(demoUrl, HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomepageData>(context) {
                    @Override
                    public void onSuccess(HomepageData homepageData) {
                        // A null body shows nothing and caches nothing. The view keeps its
                        // previous content.
                        if (homepageData != null) {
                            applyHomeData(homepageData);
                            // 已登录且非试玩则缓存数据
                            if (!TextUtils.isEmpty(PrefKeys.userId.load(context))
                                    && !PrefKeys.trialMode.load(context)) {
                                // The time and language stamped here are exactly what
                                // loadHomeConfig checks on the next read.
                                HomeIndexEntity homeIndex = BetUtils.toHomeIndexEntity(homepageData);
                                homeIndex.setTime(System.currentTimeMillis());
                                homeIndex.setLanguage(LocaleUtil.getAppLanguage(context));
                                homeRepository.insertHomeIndex(homeIndex)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> { }, e1 -> { });
                            }
                        }
                    }

                    @Override
                    public void onDisposed() {
                        // 空判断：防止Fragment销毁后view为null
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // All three calls run, so the loading indicator and the pull-to-refresh
                        // state both end even when nothing was shown.
                        if (view != null) {
                            view.hideLoading();
                            view.clearHistory();
                            view.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * 从网络加载渠道列表
     */
    @SuppressLint("CheckResult")
    private void fetchChannelData(int type, int pageSize) {
        // 先移除数据库缓存
        homeRepository.deleteNotice("03")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e1 -> { });

        // The fixed type "03" is also the cache key used by loadCachedChannel. Note that the
        // method's `type` parameter is sent as the page number through setCurrent.
        EssayListQuery request = new EssayListQuery();
        request.setType("03");
        request.setCurrent(type);
        request.setSize(pageSize);

        String demoUrl = toDemoUrl(context, context.getString(R.string.base_url));
        ApiClient.getInstance().getService()
                .queryAnnounceEssayList(demoUrl, HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EssayPage>(context, false, false) {
                    @Override
                    public void onSuccess(EssayPage essayPage) {
                        // When the result is empty, the method returns before anything is shown or
                        // cached, and the row deleted above stays deleted.
                        if (essayPage == null || essayPage.getList() == null || essayPage.getList().size() <= 0) {
                            return;
                        }
                        applyBannerList(essayPage); // 应用数据到UI
                        // 已登录且非试玩则缓存数据
                        if (!TextUtils.isEmpty(PrefKeys.userId.load(context))
                                && !PrefKeys.trialMode.load(context)) {
                            // Stored under the same "03" key that loadCachedChannel reads, stamped
                            // with the current time and language.
                            NoticeEntity notice = BetUtils.toNoticeEntity(essayPage, "03");
                            notice.setTime(System.currentTimeMillis());
                            notice.setLanguage(LocaleUtil.getAppLanguage(context));
                            homeRepository.insertNotice(notice)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> { }, e1 -> { });
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    // ========================== 基础工具方法 ==========================
    /**
     * 对当前选中的接口线路测速
     */
    @SuppressLint("CheckResult")
    private void measureSelectedLine(boolean isRedEnvelope, boolean showList, Integer count) throws Throwable {
        // 参数校验：避免数组越界
        if (isRedEnvelope && selectedLineIndex > -1 && apiLines.size() > selectedLineIndex) {
            if (showList) {
                measureLineResponseTime(apiLines.get(selectedLineIndex).getLineName(), apiLines.get(selectedLineIndex).getLineUrl());
            }
        }
    }
    /**
     * 从网络加载系统配置
     */
    @SuppressLint("CheckResult")
    private void fetchSystemConfig(boolean isPickPrize, boolean isRedEnvelope) {
        // 记录本次请求时间
        PrefKeys.configFetchTime.store(String.valueOf(System.currentTimeMillis()), context);
        // 清空数据库
        homeRepository.clearConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e1 -> { });

        // The fetch time above is stored before the request is sent. updateButtons therefore
        // treats any cached config as fresh for 10 seconds from this moment, even if this request
        // fails.
        String demoUrl = toDemoUrl(context, context.getString(R.string.base_url));
        // The alias is captured by the doOnNext lambda below.
        HomePagePresenter homePresenter = this;
        // doOnNext sits before observeOn, so applyHomeResponse runs applySystemConfig on the IO
        // thread with the raw response. Fields and preferences are therefore already set when
        // onSuccess runs on the main thread. onSuccess does not apply its own list again; it uses
        // it only for caching.
        ApiClient.getInstance().getService()
                .querySystemConfig(demoUrl, HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> homePresenter.applyHomeResponse(response)) // 在IO线程应用配置
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemConfigEntity>>(context, false, isPickPrize) {
                    // A retry goes back through updateButtons. For a logged-in user that may read
                    // the cache first, and it stores a new fetch time when it reaches the network.
                    private void retryUpdateButtons(boolean isPickPrize, boolean isRedEnvelope, Integer count) throws Throwable {
                        updateButtons(isPickPrize, isRedEnvelope);
                    }

                    @Override
                    public void onSuccess(List<SystemConfigEntity> listResponse) {
                        // Relies on the fields that the doOnNext step has already filled.
                        applyConfigToView(isRedEnvelope);
                        // 已登录且非试玩则缓存配置
                        if (!TextUtils.isEmpty(PrefKeys.userId.load(context))
                                && !PrefKeys.trialMode.load(context)
                                && listResponse != null && listResponse.size() > 0) {
                            // Every row is stamped with the current language. updateButtons
                            // compares only the first row's language when deciding whether the
                            // cache is usable.
                            for (SystemConfigEntity preset : listResponse) {
                                preset.setLanguage(LocaleUtil.getAppLanguage(context));
                                homeRepository.insertConfig(preset)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> { }, e1 -> { });
                            }
                        }
                        // Runs after every successful fetch. loadCurrencyRate does nothing while
                        // coinCurrency is empty.
                        loadCurrencyRate();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // 最多重试3次，延迟逐次增加
                        if (apiRetryCount < 3) {
                            // The delays grow as 1000 * count + 3000 ms: 4000, 5000 and 6000 ms.
                            // After the third failure no timer is scheduled until
                            // applyConfigToView resets the count.
                            apiRetryCount++;
                            disposables.add(Observable.just(1)
                                    .delay(apiRetryCount * 1000L + 3000L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer ->
                                            retryUpdateButtons(isRedEnvelope, isPickPrize, integer)
                                    ));
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * 应用系统配置
     */
    private void applySystemConfig(List<SystemConfigEntity> cacheList) {
        // When DeviceUtils2.isVg is false, coin currency and icon are reset on every apply. This
        // happens before the empty-list check, so even an empty config clears them.
        if (!DeviceUtils2.isVg(context)) {
            PrefKeys.coinCurrency.reset(context);
            PrefKeys.coinIcon.reset(context);
        }

        // 空列表：跳过遍历
        if (cacheList == null || cacheList.size() <= 0) {
            return;
        }

        // 遍历配置（按key分支处理）
        for (SystemConfigEntity preset : cacheList) {
            String key = preset.getKey();
            switch (key) {
                case "FOLLOW_ENTERAMOUNT":
                    // Boolean keys store true only for the exact value "1". Any other value,
                    // including null, stores false.
                    PrefKeys.followEnterAmount.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "LIVESTATUS":
                    liveStatus = STATUS_ENABLED.equals(preset.getValue());
                    break;
                case "API_COIN_LIST":
                    if(DeviceUtils2.isVg(context)){
                        PrefKeys.apiCoinList.store(preset.getValue(), context);
                        // The value is a JSON array of CurrencyItem. Its first element becomes the
                        // coin currency when none is stored or when the stored one equals the
                        // defaultCurrency resource, so the array must not be empty.
                        List<CurrencyItem> duduList = new Gson().fromJson(preset.getValue(),
                                new TypeToken<List<CurrencyItem>>() {}.getType());
                        StringPref coinCurrency = PrefKeys.coinCurrency;
                        if(TextUtils.isEmpty(coinCurrency.load(context)) || coinCurrency.load(context).equals(context.getString(R.string.defaultCurrency))){
                            coinCurrency.store(duduList.get(0).getCur(), context);
                            PrefKeys.coinIcon.store(duduList.get(0).getIcon(), context);
                            // The exchange rate is requested as soon as a default coin currency is
                            // chosen, rather than waiting for the end of the config apply.
                            loadCurrencyRate();
                        }
                    }
                    break;
                case "AGENT_LEVEL_SWITCH":
                    PrefKeys.agentLevelSwitch.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "RED_PACKET_SWITCH":
                    PrefKeys.redPacketSwitch.store(preset.getValue(), context);
                    // Unlike the other switches, every value except "0", including null, turns red
                    // packets on.
                    redPacketEnabled = !"0".equals(preset.getValue());
                    break;
                case "chatRoomId":
                    chatRoomId = preset.getValue();
                    PrefKeys.chatRoomId.store(preset.getValue(), context);
                    break;
                case "CONFIG_WEB_SITE_URL":
                    PrefKeys.configWebSiteUrl.store(preset.getValue(), context);
                    break;
                case "CHAT_SWITCH":
                    chatEnabled = STATUS_ENABLED.equals(preset.getValue());
                    PrefKeys.chatSwitch.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                // 区域码配置
                case "AREA_CODE":
                    PrefKeys.areaCodeConfig.store(preset.getValue(), context);
                    // The value is parsed as AreaCodeResponse, and its first area code becomes the
                    // default. A missing or empty code list throws.
                    AreaCodeResponse areaCodeResponse = new Gson().fromJson(preset.getValue(),
                            new TypeToken<AreaCodeResponse>() {}.getType());
                    PrefKeys.defaultAreaCode.store(areaCodeResponse.getAreaCode().get(0), context);
                    break;
                case "PROXY_REGISTER_COLUMN":
                    PrefKeys.proxyRegisterColumn.store(preset.getValue(), context);
                    break;
                case "dragon":
                    PrefKeys.dragonSwitch.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "REGIST_LOGIN_HEAD_IMG":
                    PrefKeys.registLoginHeadImg.store(preset.getValue(), context);
                    break;
                // 投注模式（用户未手动设置时才跟随后台配置）
                case "APP_BETTING_MODEL":
                    // When the user has chosen a betting model manually, the server value is
                    // ignored. Otherwise "2" maps to true and anything else to false, and the
                    // preference is written only when it differs from the stored value.
                    if (!PrefKeys.bettingModelUserSet.load(context)) {
                        if("2".equals(preset.getValue())){
                            BooleanPref sphybll = PrefKeys.appBettingModel;
                            if (!sphybll.load(context)) {
                                sphybll.store(Boolean.TRUE, context);
                            }
                        }else {
                            BooleanPref sphybll = PrefKeys.appBettingModel;
                            if (sphybll.load(context)) {
                                sphybll.store(Boolean.FALSE, context);
                            }
                        }
                    }
                    break;
                case "BET_TOTAL_NOTE_LIMIT":
                    PrefKeys.betTotalNoteLimit.store(preset.getValue(), context);
                    break;
                case "ryAppKey":
                    // Kept only in memory. applyConfigToView and initRongIM use it to initialise
                    // RongIM.
                    rongAppKey = preset.getValue();
                    break;
                case "FORBIT_USER_CANCEL_BET":
                    PrefKeys.forbidUserCancelBet.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "EXPAND_BONUS_GROUP_VALUE":
                    PrefKeys.expandBonusGroupValue.store(preset.getValue(), context);
                    break;
                case "activityH5Img":
                    // activityH5Img, activityTitle, h5Url and activityRuleDetailUrl stay in fields
                    // only. getRoomId, getUserId, getChannelName and getNickname return them.
                    activityImageUrl = preset.getValue();
                    break;
                case "activityTitle":
                    activityTitle = preset.getValue();
                    break;
                case "YUEBAO_WIDTHDRAW":
                    PrefKeys.yuebaoWithdraw.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "USER_BANNED_SWITCH":
                    PrefKeys.userBannedSwitch.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "LOTTERY_ROOM_STATUS":
                    lotteryRoomOpen = STATUS_ENABLED.equals(preset.getValue());
                    PrefKeys.lotteryRoomStatus.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "CHAT_TUTORIAL_SHOW":
                    PrefKeys.chatTutorialShow.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "PLATFORM_FLAG":
                    PrefKeys.platformFlag.store(preset.getValue(), context);
                    break;
                case "PLATFORM_MAIN":
                    PrefKeys.platformMain.store(preset.getValue(), context);
                    break;
                case "YEB_STATUS":
                    PrefKeys.yebStatus.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    yebEnabled = STATUS_ENABLED.equals(preset.getValue());
                    break;
                case "GAME_PANEL_POSITION":
                    gamePanelPosition = preset.getValue();
                    break;
                case "GAME_ACCOUNT_AUTO_TRANSFORM":
                    PrefKeys.gameAccountAutoTransform.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "FORBID_SEND_REDPACKED":
                    PrefKeys.forbidSendRedPacket.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "ONLY_SHOW_ANNUAL":
                    PrefKeys.onlyShowAnnual.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "HB_GAME_STATUS":
                    hbGameStatus = STATUS_ENABLED.equals(preset.getValue());
                    break;
                case "APP_OPEN_POP_UPS":
                    appOpenPopUps = STATUS_ENABLED.equals(preset.getValue());
                    break;
                case "h5Url":
                    webUrl = preset.getValue();
                    break;
                case "API_PHONE_OPEN":
                    PrefKeys.apiPhoneOpen.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "JIEBEI_STATUS":
                    PrefKeys.jiebeiStatus.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    jiebeiEnabled = STATUS_ENABLED.equals(preset.getValue());
                    break;
                case "lotteryMoney":
                    PrefKeys.lotteryMoney.store(preset.getValue(), context);
                    break;
                case "CHAT_ROOM_PLAN":
                    PrefKeys.chatRoomPlan.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "USER_EXPAND_MULTIPLE":
                    PrefKeys.userExpandMultiple.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "HANDSFEE_RECHARGE_OPEN":
                    PrefKeys.handsFeeRechargeOpen.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "SHOW_ODDS_WHEN_NOT_LOGIN":
                    PrefKeys.showOddsWhenNotLogin.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "LOWER_RIGHT_CORNER_ICON":
                    // The value is a JSON list of IconItem. lowerRightIcon comes from the last
                    // entry named LOWER_RIGHT_CORNER, while the stored string and the on/off
                    // switch both come from the first entry, whatever its name.
                    ArrayList<IconItem> lowerRigthDatas = new Gson().fromJson(preset.getValue(),
                            new TypeToken<List<IconItem>>() {}.getType());
                    for (IconItem lowerRigthData : lowerRigthDatas) {
                        if( lowerRigthData.getName().equals("LOWER_RIGHT_CORNER")){
                            lowerRightIcon = lowerRigthData.getIcon();
                        }
                    }
                    PrefKeys.lowerRightCornerIcon.store(lowerRigthDatas.get(0).toString(), context);
                    lowerRightCornerOn = STATUS_ENABLED.equals(lowerRigthDatas.get(0).getStauts());
                    break;
                case "OPEN_INSTALL_APP_KEY":
                    TextUtils.isEmpty(preset.getValue());
                    break;
                case "TEST_PLAY_MONEY":
                    PrefKeys.testPlayMoney.store(preset.getValue(), context);
                    break;
                case "SMS_TYPE_REGISTER_BIND_PHONE":
                    PrefKeys.smsTypeRegisterBindPhone.store(preset.getValue(), context);
                    break;
                case "EXPAND_BONUS_GROUP_STATUE":
                    PrefKeys.expandBonusGroupStatus.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "REGIST_LOGIN_NEW_GIFT_IMG":
                    PrefKeys.registLoginNewGiftImg.store(preset.getValue(), context);
                    break;
                case "EXPAND_STICK_BONUSGROUP":
                    // An empty or null value is stored as "", so this preference never receives
                    // null from here.
                    if(TextUtils.isEmpty(preset.getValue())){
                        PrefKeys.expandStickBonusGroup.store("", context);
                    }else {
                        PrefKeys.expandStickBonusGroup.store(preset.getValue(), context);
                    }
                    break;
                case "CURRENCY":
                    CurrencyInfo systemDataResponse = new Gson().fromJson(preset.getValue(),
                            new TypeToken<CurrencyInfo>() {}.getType());
                    // A currency of CNY or CNY2 is nulled before storing, so those values clear
                    // the stored currency. The icon is stored either way.
                    if(systemDataResponse.getCurrency() != null && (systemDataResponse.getCurrency().equals("CNY") || systemDataResponse.getCurrency().equals("CNY2"))){
                        systemDataResponse.setCurrency(null);
                    }
                    PrefKeys.currency.store(systemDataResponse.getCurrency(), context);
                    PrefKeys.currencyIcon.store(systemDataResponse.getCurrencyIcon(), context);
                    break;
                case "CHAT_ROOM_CUSTOMER_TYPE":
                    PrefKeys.chatRoomCustomerType.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "YI_DUN_VAILD_CONFIG":
                    PrefKeys.yiDunValidConfig.store(preset.getValue(), context);
                    break;
                case "LOBY_TYPE":
                    PrefKeys.lobbyType.store(preset.getValue(), context);
                    break;
                case "USER_BANK_MAXNUM":
                    PrefKeys.userBankMaxNum.store(preset.getValue(), context);
                    break;
                case "ALLOW_PLAY_FOR_FREE":
                    PrefKeys.allowPlayForFree.store(STATUS_ENABLED.equals(preset.getValue()), context);
                    break;
                case "lotCcGameTypeConfig":
                    // Also kept in a field, so applyConfigToView can tell that the game types have
                    // arrived and reload home data shown without them.
                    lotteryConfig = preset.getValue();
                    PrefKeys.lotCcGameTypeConfig.store(preset.getValue(), context);
                    break;
                case "INDEX_CAROUSEL":
                    PrefKeys.indexCarousel.store(preset.getValue(), context);
                    break;
                case "AGENT_CENTER":
                    // Upper-cased before storing. A null value throws NullPointerException here.
                    PrefKeys.agentCenter.store(preset.getValue().toUpperCase(), context);
                    break;
                case "messageChatRoomId":
                    messageChatRoomId = preset.getValue();
                    break;
                case "activityRuleDetailUrl":
                    activityRuleUrl = preset.getValue();
                    break;
                case "ACTIVITY_VIEW":
                    PrefKeys.activityView.store(preset.getValue(), context);
                    break;
                case "REGIST_LOGIN_NEW_GIFT_WINDOWS_IMG":
                    PrefKeys.registLoginNewGiftWindowsImg.store(preset.getValue(), context);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将系统配置应用到界面
     */
    private void applyConfigToView(boolean isRedEnvelope) {
        // Reset on every successful apply, whether it came from the cache or the network, so the
        // next failure gets three fresh retries.
        apiRetryCount = 0; // 重置重试计数
        if (view != null) {
            // Home data shown before the game types came has an empty lottery section: shown again.
            if (shownWithoutLotteryConfig && lotteryConfig != null) {
                shownWithoutLotteryConfig = false;
                loadHomeConfig();
            }
            // Every call below uses the flags filled in by applySystemConfig.
            view.showTip(lotteryConfig);
            view.setLoading(this.redPacketEnabled);
            view.setLoadingMore(lowerRightCornerOn);
            view.setButtonsEnabled(yebEnabled, jiebeiEnabled);
            view.setMenuVisibility(chatEnabled, liveStatus, lotteryRoomOpen, hbGameStatus);
            view.showRetry();
            // The activity dialog uses the image and the link taken from config, and it is shown
            // only when red packets are enabled.
            if (this.redPacketEnabled) {
                view.showDialog(activityImageUrl, webUrl);
            }
            if (lowerRightCornerOn) {
                view.showNotice(lowerRightIcon);
            }
            // Checked here because appOpenPopUps is known only after the config is applied.
            // showEmptyState repeats the check after the version result, so whichever finishes
            // last can open the popup.
            showOpenPopupIfNeeded();
            if (isRedEnvelope && !TextUtils.isEmpty(messageChatRoomId)) {
                enterChatRoom(messageChatRoomId);
            }
            // 加入公共聊天室
            if (!imConnected) {
                // Repeated on every config apply until imConnected becomes true.
                RongConnectionManager.getInstance().joinRoom(chatRoomId, -1, null);
            }
            // This block initialises RongIM whenever a key exists and IM is not connected. It does
            // not set imInitialized, so initRongIM below may initialise once more.
            if (!TextUtils.isEmpty(rongAppKey) && !RongConnectionManager.getInstance().isConnected()) {
                RongIM.init(context, rongAppKey);
                RongConnectionManager.getInstance().registerMessageExtensions();
                ChatMessageManager.getInstance().ensureExtensionsReplaced();
            }
        }
        // Runs outside the view check, so IM setup continues even when no view is attached.
        initRongIM();
    }

    /**
     * 根据版本信息判断是否提示更新
     */
    private void applyVersionInfo(VersionInfo versionInfo) {
        // The local version code is compared with the server build parsed as an int. For example,
        // a local 120 against build "125" stores hasUpdate and shows the update, forced when
        // updateForce is "1". Build "120" only clears hasNewVersion.
        int versionCode = BrowserLauncher.getVersionCode(context);
        if (!TextUtils.isEmpty(versionInfo.getBuild())) {
            try {
                if (versionCode < Integer.parseInt(versionInfo.getBuild())) {
                    hasNewVersion = true;
                    PrefKeys.hasUpdate.store(Boolean.TRUE, context);
                    view.showUpdate(STATUS_ENABLED.equals(versionInfo.getUpdateForce()), versionInfo.getVersion(),
                            versionInfo.getSoftUrl(), versionInfo.getVersionDesc());
                } else {
                    hasNewVersion = false;
                }
            } catch (Exception e) {
                // A build string that cannot be parsed is logged, and hasNewVersion keeps its
                // earlier value.
                Logger.log(e.getMessage());
            }
        } else {
            hasNewVersion = false;
        }
    }

    /**
     * 切换到默认线路，并从已知线路中取当前线路的下一条重新拉取线路列表
     */
    private void selectAndSwitchApiLine(String currentUrl, boolean showToast, boolean retryEnabled,
                                        boolean showError, boolean showCountdown) {
        // Cancels the current line lookup, its retry timer and its URL-caching task before the
        // active line changes.
        apiDisposables.clear();
        Set<String> lineUrls = PrefKeys.apiLineUrls.load(context);
        // The fixed default line for the build environment, test or main, is added to the loaded
        // set and made the active base URL at once. BaseObserver's retry index is reset with it.
        if (context.getString(R.string.envName).contains("test")) {
            lineUrls.add("https://line-test.example:5869");
            PrefKeys.apiLineUrl.store("https://line-test.example:5869", context);
            BaseObserver.resetRetryIndex();
            ApiClient.getInstance().setBaseUrl("https://line-test.example:5869");
        } else {
            lineUrls.add("https://line-main.example:5869");
            PrefKeys.apiLineUrl.store("https://line-main.example:5869", context);
            BaseObserver.resetRetryIndex();
            ApiClient.getInstance().setBaseUrl("https://line-main.example:5869");
        }
        // The next line is picked by the set's iteration order. With lines [A, B, C] and current B
        // at index 1, the skip loop consumes A and B and C is fetched. If the current line is C,
        // the last one, or is not found, a fresh iterator yields A.
        if (lineUrls.size() > 0 && lineSwitchCount < lineUrls.size()) {
            Iterator<String> iterator = lineUrls.iterator();
            if (!TextUtils.isEmpty(currentUrl)) {
                int currentIndex = -1;
                boolean found = false;
                while (iterator.hasNext()) {
                    currentIndex++;
                    if (currentUrl.equals(iterator.next())) {
                        found = true;
                        break;
                    }
                }
                Iterator<String> nextIterator = lineUrls.iterator();
                // 当前线路不是最后一条时，跳到它的下一条；否则从第一条开始
                if (found && currentIndex != lineUrls.size() - 1) {
                    int skipped = -1;
                    while (skipped != currentIndex && nextIterator.hasNext()) {
                        skipped++;
                        nextIterator.next();
                    }
                }
                if (nextIterator.hasNext()) {
                    fetchApiLines(nextIterator.next(), showToast, retryEnabled, showError, showCountdown);
                }
            } else if (iterator.hasNext()) {
                fetchApiLines(iterator.next(), showToast, retryEnabled, showError, showCountdown);
            }
            // Counted even when no fetch was started in this call.
            lineSwitchCount++;
        }
    }

    /**
     * 配置开启弹窗且无新版本时，加载弹窗渠道数据
     */
    private void showOpenPopupIfNeeded() {
        // All three conditions must hold: config allows popups, the version check found no update,
        // and the popup channel has not been requested yet. That limits the request to one page of
        // 100 items per presenter.
        if (appOpenPopUps && !hasNewVersion && !configFetchStarted) {
            loadCachedChannel(1, 100);
        }
    }

    /**
     * 保存融云Token与用户信息，并初始化IM
     */
    private void loginRongIMWithTokenAndCode(String token,String userId,String chatName) {
        // The token is stored before initRongIM, which connects only when a token is present. The
        // chat dialog receives the user id, the chat name and the stored avatar.
        this.rongToken = token;
        ChatMessageManager.getInstance().showDialog(context,userId,chatName,PrefKeys.userAvatar.load(context));
        ChatMessageManager.getInstance().initLibrary();
        initRongIM();
    }
    /**
     * 加载API线路列表
     */
    private void fetchApiLines(String baseUrl, boolean showToast, boolean retryEnabled,
                               boolean showError, boolean showCountdown) {
        // Reset so that a stale index from the previous list is never shown. The doOnNext step
        // below sets it again when the active URL appears in the new list.
        selectedLineIndex = -1; // 重置选中索引
        ApiLineRequest request = new ApiLineRequest();
        // The platform flag from config takes precedence, and the envName resource is the
        // fallback, so the line list can change after config loads.
        StringPref platformFlag = PrefKeys.platformFlag;
        if (!TextUtils.isEmpty(platformFlag.load(context))) {
            request.setCode(platformFlag.load(context));
        } else {
            request.setCode(context.getString(R.string.envName));
        }

        // Clearing here cancels any earlier lookup and any pending retry or switch timer, so only
        // one lookup chain stays live.
        apiDisposables.clear();
        HomePagePresenter homePresenter = this;
        // The path is appended directly to baseUrl instead of going through toDemoUrl, so each
        // candidate line is asked for the list itself.
        ApiClient.getInstance().getService()
                .listHelpCenterArticles(HeaderBuilder.buildHeadersWithZone(context), request,
                        baseUrl + "/lottery-opencode/api/app/getApiLine")
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> homePresenter.findSelectedLineFromResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NetworkLine>>(context, false, retryEnabled) {
                    private void retryFetchApiLines(String url, boolean showToast, boolean retryEnabled,
                                                    boolean showError, boolean showCountdown, Integer count) throws Throwable {
                        fetchApiLines(url, showToast, retryEnabled, showError, showCountdown);
                    }

                    @Override
                    public void onSuccess(List<NetworkLine> dataList) {
                        // Reset even for an empty list, since the request itself succeeded.
                        lineRetryCount = 0; // 重置重试计数
                        // 空列表处理
                        if (dataList == null || dataList.size() <= 0) {
                            if (showToast) {
                                ToastUtils.showResToast(R.string.apiLineEmptyMsg, context);
                            }
                            return;
                        }

                        // 缓存线路域名到本地
                        apiDisposables.add(Observable.<Set<String>>create(emitter -> {
                                    Set<String> urls = new HashSet<>();
                                    for (NetworkLine line : dataList) {
                                        urls.add(line.getLineUrl());
                                    }
                                    emitter.onNext(urls);
                                    emitter.onComplete();
                                })
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(urls -> PrefKeys.apiLineUrls.store(
                                        urls, context)));
                        // Only the first entry is marked as loading, the same rule
                        // setBannerVisible applies when it resets the list.
                        dataList.get(0).setLoading(true);
                        // A copy is kept, so later edits through apiLines do not change the
                        // response list.
                        apiLines = new ArrayList<>(dataList);

                        // 显示线路列表
                        if (showToast) {
                            view.showHelpItems(apiLines, selectedLineIndex);
                        }

                        // 对选中线路测速
                        if (showCountdown && selectedLineIndex > -1 && dataList.size() > selectedLineIndex) {
                            measureLineResponseTime(dataList.get(selectedLineIndex).getLineName(),
                                    dataList.get(selectedLineIndex).getLineUrl());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // 显示错误提示
                        if (showError) {
                            if (TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.showResToast(R.string.networkErrorMsg, context);
                            } else {
                                ToastUtils.showTextToast(errorMsg, context);
                            }
                        }
                        // 最多重试3次（延迟1s→2s→3s），之后切换线路
                        if (lineRetryCount < 3) {
                            lineRetryCount++;
                            apiDisposables.add(Observable.just(1)
                                    .delay(lineRetryCount * 1000L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer ->
                                            retryFetchApiLines(baseUrl, showToast, retryEnabled, showError, showCountdown, integer)
                                    ));
                        } else {
                            // Reset before the switch so the newly chosen line gets its own three
                            // retries. lineSwitchCount caps how many switches happen in total.
                            lineRetryCount = 0;
                            selectAndSwitchApiLine(baseUrl, showToast, retryEnabled, showError, showCountdown);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        apiDisposables.add(disposable);
                    }
                });
    }

    /**
     * 线路测速
     */
    private void measureLineResponseTime(String lineName, String domain) {
        long startTime = System.currentTimeMillis();
        // The test URL joins the line domain, a slash, the toDemoUrl path and a fixed endpoint.
        String speedTestUrl = domain + "/" + toDemoUrl(context, context.getString(R.string.base_url)) + "/api/v2/app/getApiLineRspTime";

        ApiClient.getInstance().getService()
                .fetchHelpCenterContent(HeaderBuilder.buildHeadersWithZone(context), speedTestUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LineSpeedResponse>(context, false, false) {
                    @Override
                    public void onSuccess(LineSpeedResponse dataList) {
                        if (view != null) {
                            // The elapsed time is divided by at least 1. For example, with 400 ms
                            // elapsed and content 1500 characters long, 3000 / 1000 = 3 and 133 is
                            // shown. Content under 500 characters divides by 1.
                            long delay = (System.currentTimeMillis() - startTime) / Math.max(1L, dataList.getContent().length() * 2L / 1000L);
                            view.showCountdown(lineName, delay); // 显示延迟
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Added to disposables rather than apiDisposables, so a line switch does
                        // not cancel a speed test already running.
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * 初始化融云并在有Token时连接
     */
    private void initRongIM() {
        // 仅首次初始化
        if (!TextUtils.isEmpty(rongAppKey) && !imInitialized) {
            RongIM.init(context, rongAppKey);
            RongConnectionManager.getInstance().registerMessageExtensions();
            ChatMessageManager.getInstance().ensureExtensionsReplaced();
            imInitialized = true;
        }

        // 未连接且已有Token时连接IM
        if (!RongConnectionManager.getInstance().isConnected() && !TextUtils.isEmpty(rongToken)) {
            HomePagePresenter homePresenter = this;
            ChatMessageManager.getInstance().connectAndInit(rongToken, () -> homePresenter.connectImIfNeeded());
        }
    }

    /**
     * 查找当前使用线路在列表中的索引
     */
    private void findSelectedLineIndex(ObservableEmitter<Integer> emitter) throws Throwable {
        // The active URL comes from the apiLineUrl preference, falling back to defaultApiUrl. The
        // first list entry with the same lineUrl wins. If none matches, the -1 set by
        // setTabEnabled is emitted.
        String defaultApiUrl = PrefKeys.apiLineUrl.load(context);
        if (TextUtils.isEmpty(defaultApiUrl)) {
            defaultApiUrl = PrefKeys.defaultApiUrl.load(context);
        }

        int index = 0;
        for (NetworkLine line : apiLines) {
            if (defaultApiUrl.equals(line.getLineUrl())) {
                selectedLineIndex = index;
                break;
            }
            index++;
        }
        emitter.onNext(selectedLineIndex);
        emitter.onComplete();

    }

    /**
     * 从线路列表响应中查找当前使用线路的索引
     */
    private void findSelectedLineFromResponse(ApiResult response) throws Throwable {
        // An empty or null response leaves selectedLineIndex at the -1 that fetchApiLines set. The
        // raw data is cast to a list of NetworkLine.
        if (response == null || response.getData() == null || ((List) response.getData()).size() <= 0) {
            return;
        }
        String defaultApiUrl = PrefKeys.apiLineUrl.load(context);
        if (TextUtils.isEmpty(defaultApiUrl)) {
            defaultApiUrl = PrefKeys.defaultApiUrl.load(context);
        }

        int index = 0;
        for (NetworkLine line : (List<NetworkLine>) response.getData()) {
            if (defaultApiUrl.equals(line.getLineUrl())) {
                selectedLineIndex = index;
                return;
            }
            index++;
        }
    }
    /**
     * 标记已加入聊天室
     */
    private void markImConnected() {
        // Called from the chat-room history callback. Once set, applyConfigToView stops joining
        // the room.
        imConnected = true;
    }
    /**
     * 连接成功后加入公共聊天室
     */
    private void connectImIfNeeded() {
        // Requires a room id from config and runs only until the join has succeeded once.
        if (!TextUtils.isEmpty(chatRoomId) && !imConnected) {
            HomePagePresenter homePresenter = this;
            ChatMessageManager.getInstance().fetchChatRoomHistory(chatRoomId, -1, () -> homePresenter.markImConnected());
        }
    }
    /**
     * 应用系统配置响应
     */
    private void applyHomeResponse(ApiResult response) throws Throwable {
        // Called from doOnNext on the IO thread, so applySystemConfig writes its fields there. A
        // null response or null data leaves the previous config in place.
        if (response == null || response.getData() == null) {
            return;
        }
        applySystemConfig((List) response.getData());
    }

    // ========================== IM连接管理 ==========================
    /**
     * 未登录时以设备用户ID获取融云Token
     */
    private void fetchGuestRongToken() {
        // The device-based guest id is used as the IM user id.
        RongYunUserRequest request = new RongYunUserRequest();
        request.setRongYunUserId(DeviceUtils2.getGuestUserId(context));
        ApiClient.getInstance().getService()
                .registerRongYunAccount(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RongYunUserInfo>(context, false, false) {
                    @Override
                    public void onSuccess(RongYunUserInfo userToken) {
                        tokenRetryCount = 0;
                        if (userToken != null) {
                            // The returned ids are stored and the chat nickname, avatar and level
                            // are cleared. The login then uses the returned user code with an
                            // empty chat name.
                            PrefKeys.rongYunUserId.store(userToken.getRongYunUserId(), context);
                            PrefKeys.chatUserCode.store(userToken.getUserCode(), context);
                            PrefKeys.chatNickname.reset(context);
                            PrefKeys.chatAvatar.reset(context);
                            PrefKeys.chatUserLevel.reset(context);
                            loginRongIMWithTokenAndCode(userToken.getToken(), userToken.getUserCode(), "");
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // 最多重试5次，延迟逐次增加
                        if (tokenRetryCount < 5) {
                            tokenRetryCount++;
                            disposables.add(Observable.just(1)
                                    .delay(tokenRetryCount * 1000L + 3000L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> fetchGuestRongToken()));
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    // ========================== 渠道数据处理 ==========================

    /**
     * 加载指定类型的公告（先查缓存，再请求网络）
     */
    private void fetchChannelCached(String type, int current, int size) {
        // Works like loadCachedChannel but for any notice type and page, and shows results through
        // applyBanner.
        if (TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            fetchNoticeList(type, current, size); // 未登录，网络兜底
            return;
        }
        // 查缓存
        homeRepository.getNoticeById(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NoticeEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(NoticeEntity notice) {
                        // 判空+语言不符：网络兜底
                        if (notice.getItems() == null) {
                            fetchNoticeList(type, current, size);
                            return;
                        }
                        String currentLang = LocaleUtil.getAppLanguage(context);
                        if (!notice.getLanguage().equals(currentLang)) {
                            fetchNoticeList(type, current, size);
                            return;
                        }
                        // 缓存过期（10秒）转网络，否则显示缓存
                        if (System.currentTimeMillis() > notice.getTime() + 10_000) {
                            fetchNoticeList(type, current, size);
                        } else {
                            // applyBanner does not check for empty lists, so the cached page is
                            // passed on as it is.
                            applyBanner(BetUtils.toEssayPage(notice));
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        fetchNoticeList(type, current, size);
                    }
                });
    }

    /**
     * 从网络加载指定类型的公告
     */
    @SuppressLint("CheckResult")
    private void fetchNoticeList(String type, int current, int size) {
        // The row for this type is deleted first. It is written back only after a non-empty
        // response for a logged-in non-trial user.
        homeRepository.deleteNotice(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e1 -> { });

        EssayListQuery request = new EssayListQuery();
        request.setType(type);
        request.setCurrent(current);
        request.setSize(size);

        String demoUrl = toDemoUrl(context, context.getString(R.string.base_url));
        ApiClient.getInstance().getService()
                .queryAnnounceEssayList(demoUrl, HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EssayPage>(context, false, false) {
                    @Override
                    public void onSuccess(EssayPage essayPage) {
                        if (essayPage == null || essayPage.getList() == null || essayPage.getList().size() <= 0) {
                            return;
                        }
                        applyBanner(essayPage);
                        // 已登录且非试玩则缓存数据
                        if (!TextUtils.isEmpty(PrefKeys.userId.load(context))
                                && !PrefKeys.trialMode.load(context)) {
                            NoticeEntity notice = BetUtils.toNoticeEntity(essayPage, type);
                            notice.setTime(System.currentTimeMillis());
                            notice.setLanguage(LocaleUtil.getAppLanguage(context));
                            homeRepository.insertNotice(notice)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> { }, e1 -> { });
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Only runs when a view is attached. Without a view, homeDataLoaded stays false.
     */
    private void applyHomeData(HomepageData contacts){
        if (view != null) {
            homeDataLoaded = true;
            // True when the game-type config has not arrived yet. applyConfigToView then reloads
            // once the config sets lotteryConfig.
            shownWithoutLotteryConfig = lotteryConfig == null;
            view.hideLoading();
            view.clearHistory();
            view.showHomeData(contacts.getBannerList(), contacts.getLotteryList(), chatEnabled, liveStatus, lotteryRoomOpen,
                    gamePanelPosition, null ,lotteryConfig, hbGameStatus);
            // Showing the home data always triggers the "02" notice list, first page, 100 items,
            // through the cache path.
            fetchChannelCached("02", 1, 100);
        }
    }
    /**
     * The index is that of the first category whose code equals the saved language code. With
     * saved "en" and codes [zh, en, en], the index is 1. With no saved code, or no match, the
     * index stays 0.
     */
    private void applyCategories(List<LanguageEntity> categories, boolean b) {
        String languages = PrefKeys.languageCode.load(context);
        int index = 0;

        // 选中第一个与已保存语言相同的项
        boolean selected = TextUtils.isEmpty(languages);
        for (int i = 0; i < categories.size(); i++) {
            LanguageEntity category = categories.get(i);
            if (!selected && languages.equals(category.getCode())) {
                selected = true;
                index = i;
            }
        }
        // The list is shown only when the flag is true, while showContent runs in both cases.
        if(b){
            view.showGames(categories, index);
        }
        view.showContent();
    }

    private void applyBannerList(EssayPage cacheData) {
        // A page without items leaves the current banner list unchanged.
        if((cacheData != null && cacheData.getList() != null && cacheData.getList().size() > 0 && view != null )){
            view.showBannerList(cacheData.getList());
        }
    }

    private void applyBanner(EssayPage cacheData) {
        if (view != null ) {
                view.showBanners(cacheData.getList());
            }
    }
    //加载未领取红包
    @Override
    public void showMessage(String roomId) {
        // The user id is taken from PrefKeys.stringPrefB and sent only when non-empty. The room id
        // is always sent.
        ChatRoomRequest request = new ChatRoomRequest();
        StringPref userId = PrefKeys.stringPrefB;
        if (!TextUtils.isEmpty(userId.load(context))) {
            request.setUserId(userId.load(context));
        }
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryUnclaimedRedpacket(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedPacketResult>(context) {
                    @Override
                    public void onSuccess(RedPacketResult dataList) {
                        // A non-empty unclaimed list is shown with its type and its condition
                        // text. Anything else shows the empty toast.
                        if(dataList != null && dataList.getUnclaimedRedpacketRsp() != null && dataList.getUnclaimedRedpacketRsp().size() > 0){
                            view.showChatMessages(dataList.getType(), dataList.getUnclaimedRedpacketRsp(), dataList.getConditionDesc());
                        } else {
                            ToastUtils.showResToast(R.string.unclaimedEmptyMsg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if(TextUtils.isEmpty(errorMsg)){
                            ToastUtils.showResToast(R.string.requestFailedMsg, context);
                        }else {
                            ToastUtils.showTextToast(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
    // ========================== UI层反馈 ==========================

    /**
     * 加载系统配置（先查缓存，再请求网络）
     */
    @Override
    public void updateButtons(boolean isRedEnvelope, boolean isSpiderEnabled) {
        // 未登录直接请求网络
        if (TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            // isSpiderEnabled becomes fetchSystemConfig's isPickPrize, which is passed as
            // BaseObserver's third constructor argument.
            fetchSystemConfig(isSpiderEnabled, isRedEnvelope);
            return;
        }
        // 查缓存
        homeRepository.getConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SystemConfigEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<SystemConfigEntity> configEntities) {
                        // The cache is used only when it has rows, the first row's language
                        // matches, and configFetchTime is under 10 seconds old. Every other case,
                        // and any read error, fetches from the network.
                        if (configEntities.size() > 0) {
                            if(configEntities.get(0).getLanguage().equals(LocaleUtil.getAppLanguage(context))){
                                // 距上次请求超过10秒则重新请求
                                if (System.currentTimeMillis() > Long.parseLong(PrefKeys.configFetchTime.load(context)) + 10_000) {
                                    fetchSystemConfig(isSpiderEnabled, isRedEnvelope);
                                } else {
                                    // The cache path applies the config on the main thread, unlike
                                    // the network path, which applies it in doOnNext.
                                    applySystemConfig(configEntities);
                                    applyConfigToView(isRedEnvelope);
                                }
                            }else {
                                fetchSystemConfig(isSpiderEnabled, isRedEnvelope);
                            }
                        } else {
                            fetchSystemConfig(isSpiderEnabled, isRedEnvelope);
                        }

                    }

                    @Override
                    public void onError(Throwable e1) {
                        fetchSystemConfig(isSpiderEnabled, isRedEnvelope); // 本地失败，网络兜底
                    }
                });
    }

    @Override
    public void setBannerVisible(boolean showCountdown) {
        // When lines are known, their measured state is reset: delay 0, not best, loading only on
        // the first entry. The list is then shown again. Without lines, a lookup starts with
        // toast, retry and error display all on.
        ArrayList<NetworkLine> list = apiLines;
        if (list != null && list.size() > 0) {
            int index = 0;
            for (NetworkLine line : apiLines) {
                line.setDelayMillis(0L);
                line.setBest(false);
                line.setLoading(index == 0);
                index++;
            }
            view.showHelpItems(apiLines, selectedLineIndex);
        } else {
            updateMenuVisibility(true, true, true, showCountdown);
        }
    }

    @Override
    public void setRedDotVisible(boolean showGames) {
        ApiClient.getInstance().getService()
                .getLanguageConfig(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LanguageEntity>>(context) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(List<LanguageEntity> list) {
                        // A null list leaves the stored languages unchanged and does not update
                        // the header.
                        if (list != null) {
                            // Languages are cleared, then reinserted, then read back for the header
                            // (applyCategories); errors are ignored.
                            cacheRepository.deleteAll().andThen(cacheRepository.insert(list))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> applyCategories(list, showGames), e1 -> applyCategories(list, showGames));
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showResToast(R.string.requestFailedMsg, context);
                        } else {
                            ToastUtils.showTextToast(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public String getNickname() {
        // Returns the activityRuleDetailUrl value from config, or null before config loads.
        return activityRuleUrl;
    }

    @Override
    public void setRefreshing(boolean connected) {
        // Lets the caller mark the chat room as joined or not joined, which changes whether
        // applyConfigToView joins again.
        imConnected = connected;
    }

    @Override
    public String getAvatarUrl() {
        // Plain string concatenation: an icon "X" and a balance "10" give "X10". A null preference
        // appears as the text "null".
        return PrefKeys.currencyIcon.load(context) + PrefKeys.balance.load(context);
    }

    @Override
    public void showEmptyState() {
        // hasUpdate is cleared before the check, so it is true afterwards only if applyVersionInfo
        // finds a newer build.
        PrefKeys.hasUpdate.store(Boolean.FALSE, context);
        PackNameRequest request = new PackNameRequest();
        request.setPackName(context.getString(R.string.appPackageName));
        ApiClient.getInstance().getService()
                .getLatestVersion(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionInfo>(context, false, false) {
                    @Override
                    public void onSuccess(VersionInfo versionInfo) {
                        if (versionInfo != null) {
                            applyVersionInfo(versionInfo);
                        } else {
                            hasNewVersion = false;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The popup condition is checked again once the version result has set
                        // hasNewVersion.
                        showOpenPopupIfNeeded();
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void updateMenuVisibility(boolean showToast, boolean retryEnabled, boolean showError, boolean showCountdown) {
        // A package name containing "partnerapp" on a DeviceUtils2.isVg device always starts from
        // the fixed dev line. Every other case uses the stored apiLineUrl, falling back to
        // defaultApiUrl.
        if (context.getString(R.string.appPackageName).contains("partnerapp")) {
            if (DeviceUtils2.isVg(context)) {
                fetchApiLines("https://line-dev.example:5869", showToast, retryEnabled, showError, showCountdown);
            } else {
                StringPref apiLineUrl = PrefKeys.apiLineUrl;
                if (!TextUtils.isEmpty(apiLineUrl.load(context))) {
                    fetchApiLines(apiLineUrl.load(context), showToast, retryEnabled, showError, showCountdown);
                } else {
                    fetchApiLines(PrefKeys.defaultApiUrl.load(context), showToast, retryEnabled, showError, showCountdown);
                }
            }
        } else {
            StringPref apiLineUrl = PrefKeys.apiLineUrl;
            if (!TextUtils.isEmpty(apiLineUrl.load(context))) {
                fetchApiLines(apiLineUrl.load(context), showToast, retryEnabled, showError, showCountdown);
            } else {
                fetchApiLines(PrefKeys.defaultApiUrl.load(context), showToast, retryEnabled, showError, showCountdown);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Both a token and a user id must be stored to count as logged in. If either one is empty,
        // showNoData is called.
        String token = PrefKeys.userToken.load(context);
        String userId = PrefKeys.userId.load(context);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            view.dismissDialog();
        } else {
            view.showNoData();
        }
    }

    @Override
    public String getUserId() {
        // Returns the activityTitle value from config.
        return activityTitle;
    }

    public void loadDictItems() {
        ApiClient.getInstance().getService()
                .getLogos(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DictItem>>(context) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(List<DictItem> list) {
                        // A null item key throws NullPointerException before showRetry is called.
                        // An empty or null list calls nothing.
                        if (list != null && list.size() > 0) {
                            for (DictItem item : list) {
                                Objects.requireNonNull(item.getItemKey());
                            }
                            view.showRetry();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public String getRoomId() {
        // Returns the activityH5Img value from config.
        return activityImageUrl;
    }

    public void loadCurrencyRate() {
        // Does nothing until a coin currency is stored. The request body is an empty
        // ChargeRequest.
        if (!TextUtils.isEmpty(PrefKeys.coinCurrency.load(context))) {
            ChargeRequest request = new ChargeRequest();
            ApiClient.getInstance().getService()
                    .queryCurrencyExchangeInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CurrencyRate>(context, false, false) {
                        @Override
                        public void onSuccess(CurrencyRate currencyRate) {
                            if (currencyRate != null) {
                                view.showCharge(currencyRate);
                            }
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onErrorMessage(String errorMsg) {
                            if (TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.showResToast(R.string.requestFailedMsg, context);
                            } else {
                                ToastUtils.showTextToast(errorMsg, context);
                            }
                        }

                        @Override
                        public void onSubscribed(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    @Override
    public String getChannelName() {
        // Returns the h5Url value from config.
        return webUrl;
    }

    @Override
    public void onDestroy() {
        // Clearing both containers cancels the requests, cache reads and retry timers they hold.
        // The view is nulled afterwards, so callbacks that check for null do nothing.
        disposables.clear();
        apiDisposables.clear();
        view = null;
    }

    @Override
    public void refreshList() {
        // All of these requests start together and their results arrive in any order.
        // shownWithoutLotteryConfig covers home data arriving before config, and
        // showOpenPopupIfNeeded covers config and the version check finishing in either order.
        updateButtons(false, false);
        loadDictItems();
        loadHomeConfig();
        showEmptyState();
        setRedDotVisible(false);
        if (!DeviceUtils2.isVg(context)) {
            loadCurrencyRate();
        }
        if (DeviceUtils2.hasCustomTabStyle(context) || DeviceUtils2.hasCustomTabStyleV2(context)) {
            loadCustomTab();
        }
    }

    @Override
    public void setTabEnabled(boolean showCountdown, boolean measure) {
        // The index is recomputed on the computation thread from the current list. A speed test
        // follows only when both flags are true. Without a list, a silent lookup starts instead.
        selectedLineIndex = -1;
        ArrayList<NetworkLine> list = apiLines;
        if (list != null && list.size() > 0) {
            HomePagePresenter homePresenter = this;
            disposables.add(Observable.<Integer>create(emitter -> homePresenter.findSelectedLineIndex(emitter))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(index -> homePresenter.measureSelectedLine(showCountdown, measure, index)));
        } else {
            updateMenuVisibility(false, false, false, showCountdown);
        }
    }

    /**
     * 获取融云Token（未登录时使用设备用户ID）
     */
    @Override
    public void showNetworkError() {
        // Guests get a token through the device id. Logged-in users request theirs with
        // buildHeaders, not the zone variant.
        if (TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            fetchGuestRongToken();
            return;
        }
        // The guest's token is not connected with again once the user's is asked for.
        rongToken = null;
        ApiClient.getInstance().getService()
                .getRongYunToken(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RongYunToken>(context, false, false) {
                    @Override
                    public void onSuccess(RongYunToken tokenInfo) {
                        tokenRetryCount = 0;
                        if (tokenInfo != null) {
                            loginRongIMWithTokenAndCode(tokenInfo.getToken(), PrefKeys.userCode.load(context),
                                    PrefKeys.nickName.load(context));
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // 最多重试5次，延迟逐次增加
                        if (tokenRetryCount < 5) {
                            tokenRetryCount++;
                            // Stored in a field, giving delays of 4000, 5000 and so on up to 8000
                            // ms for the fifth retry.
                            retryDelayMillis = tokenRetryCount * 1000 + 3000;
                            disposables.add(Observable.just(1)
                                    .delay(retryDelayMillis, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> showNetworkError()));
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    public void enterChatRoom(String roomId) {
    }

    /**
     * 加载自定义底部标签图片与内容
     */
    public void loadCustomTab() {
        // The stored tab config is cleared first, so the tab shows nothing custom until both
        // requests complete with full data.
        PrefKeys.customTabConfig.reset(context);
        FrontTypeRequest tabRequest = new FrontTypeRequest();
        tabRequest.setFrontType("phone");
        tabRequest.setType("9");
        int demoUrlKey = R.string.base_url;
        ApiClient.getInstance().getService()
                .queryIconRelations(toDemoUrl(context, context.getString(demoUrlKey)), HeaderBuilder.buildHeadersWithZone(context), tabRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActivityItem>>(context) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(List<ActivityItem> list) {
                        if (list != null && list.size() > 0) {
                            for (ActivityItem item : list) {
                                // The item with order 0 supplies the title and the unselected
                                // image, and the item with order 1 supplies the selected image.
                                // Other orders are ignored. The continue keeps order 0 from also
                                // being tested against 1.
                                if (item.getOrderNum() == 0) {
                                    homeConfig.setTitle(item.getName());
                                    homeConfig.setUnSelected(item.getNetUrl());
                                    continue;
                                }
                                if (item.getOrderNum() == 1) {
                                    homeConfig.setSelected(item.getNetUrl());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Each request calls the save check when it finishes. homeConfig keeps
                        // fields from earlier loads, so the save can happen after the first
                        // request finishes.
                        saveCustomTabIfComplete();
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        FrontTypeRequest contentRequest = new FrontTypeRequest();
        contentRequest.setFrontType("phone");
        contentRequest.setType("8");
        ApiClient.getInstance().getService()
                .queryIconRelations(toDemoUrl(context, context.getString(demoUrlKey)), HeaderBuilder.buildHeadersWithZone(context), contentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActivityItem>>(context) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(List<ActivityItem> list) {
                        if (list != null && list.size() > 0) {
                            // Only the first item is used. Its target URL and content replace the
                            // earlier values only when non-empty.
                            homeConfig.setContextPicUrl(list.get(0).getNetUrl());
                            homeConfig.setContentType(list.get(0).getContentType());
                            if (!TextUtils.isEmpty(list.get(0).getTargetUrl())) {
                                homeConfig.setTargetUrl(list.get(0).getTargetUrl());
                            }
                            if (!TextUtils.isEmpty(list.get(0).getContent())) {
                                homeConfig.setContent(list.get(0).getContent());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        saveCustomTabIfComplete();
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    // 两个请求都返回后，数据完整时保存并通知标签刷新
    private void saveCustomTabIfComplete() {
        if (!TextUtils.isEmpty(homeConfig.getSelected())
                && !TextUtils.isEmpty(homeConfig.getUnSelected())
                && !TextUtils.isEmpty(homeConfig.getTitle())
                && !TextUtils.isEmpty(String.valueOf(homeConfig.getContentType()))
                && !TextUtils.isEmpty(homeConfig.getContextPicUrl())) {
            // The saved JSON is read elsewhere, and the event tells listeners to rebuild the tab.
            PrefKeys.customTabConfig.store(new Gson().toJson(homeConfig), context);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShareTabChangeEvent());
        }
    }

    @Override
    public void sendMessage(String roomId, com.alpha.origin.entity.chat.ChatRoom message) {
    }

    @Override
    public String getSessionId() {
        // Returns the selected line's name, or "" when no list exists or no line is selected.
        ArrayList<NetworkLine> list = apiLines;
        if (list != null && selectedLineIndex > -1) {
            if (list.size() > selectedLineIndex) {
                return apiLines.get(selectedLineIndex).getLineName();
            }
        }
        return "";
    }
}
