/*
 * Drives a chat-room screen through a HomeView. It fetches membership flags, then quits and
 * rejoins the chat room, polls the current red envelope round, and loads quick-conversation items,
 * payment switches and a customer-service link. Network calls run on the io scheduler and deliver
 * on the main thread, and their disposables go into shared CompositeDisposables that onDestroy
 * clears before dropping the view. Join messages pass through a Flowable fed by onChatRoomJoined
 * and are handled on their own thread at least two seconds apart. setRefreshing sends chatId and
 * typeCode, so showNoticeToast and showErrorToast should set them first.
 */
package app.envelope;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.book.R;
import app.balance.request.ChatRoomRequest;
import app.balance.request.ChatTypeRequest;
import app.balance.request.DictRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;
import app.chat.ChatMessageManager;
import app.chat.room.ChatRoomRepository;
import app.chat.room.ChatRoomRepositoryFactory;
import app.helper.BrowserLauncher;
import app.helper.RoomLauncher;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import app.qrs.WalletFactory;
import app.qrs.WalletRepository;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.chat.MemberInfo;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeSetting;
import com.alpha.origin.network.ApiClient;
import io.rong.imlib.RongIMClient;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChatPresenter extends DemoUrlHelper implements RedEnvelopeView {
    /**
     * Static, so it is shared by every instance in the process. Once the 30-second delayed init
     * has run, later presenters skip creating delayedDisposables and onCreate schedules nothing.
     */
    private static boolean firstLoaded;
    /**
     * Holds network subscriptions, retry timers and the repository insert; onDestroy clears it.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Holds only the work for the latest join message. onChatRoomJoin clears it before adding new
     * work, so a newer message cancels the previous message's pending empty-view timer.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable messageDisposables;
    /**
     * Created only when firstLoaded is false at construction, so it can be null. It holds the
     * 30-second timer from onCreate, which onLoadComplete or onDestroy cancel by clearing it.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable delayedDisposables;
    private final Context context;
    private HomeView view;
    private String chatId;
    private String typeCode;
    /**
     * Number of game-info retries made by startCountdown since the last round with a future effect
     * time; setRefreshing resets it to 0 in that case.
     */
    private int countdown = 0;
    /**
     * Quick-conversation items from the last successful load, which showEmptyState reuses instead
     * of fetching again.
     */
    private List<SelectableItem> items;
    /**
     * Set during the constructor's subscribe call, because Flowable.create runs its source on
     * subscription and no subscribeOn is applied. onDestroy completes it.
     */
    private io.reactivex.rxjava3.core.FlowableEmitter<ChatRoomJoinMessage> messageEmitter;
    /**
     * Subscription handed over in onSubscribe; onDestroy cancels it so the handling thread
     * receives no more messages.
     */
    private org.reactivestreams.Subscription subscription;
    private final ChatRoomRepository sessionStore;
    private final WalletRepository serviceRepository;

    // 重试次数限制
    private final int maxRetries = 5; // 最多重试5次
    /**
     * Shared by every fetchChatSession call and reset only on success. After five failures in a
     * row, later failed fetches schedule no retry until one succeeds.
     */
    private int retryAttempt = 0; // 当前重试次数

    /**
     * The join-message pipeline is built here, so onChatRoomJoined can deliver messages as soon as
     * the constructor returns.
     */
    public ChatPresenter(Context context, HomeView homeView) {
        this.context = context;
        this.view = homeView;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        messageDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        if (!firstLoaded) {
            delayedDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        }
        sessionStore = ChatRoomRepositoryFactory.create(context);
        serviceRepository = WalletFactory.create(context);
        subscribeChatRoomJoin();
    }

    private void subscribeChatRoomJoin() {
        // Each message is handled on a new-thread scheduler. With the LATEST strategy, once the
        // downstream queue is full, only the newest unsent message is kept and older pending ones
        // are dropped.
        io.reactivex.rxjava3.core.Flowable.<ChatRoomJoinMessage>create(flowable -> setEmitter(flowable), io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .subscribe(new org.reactivestreams.Subscriber<ChatRoomJoinMessage>() {
                    @Override
                    public void onSubscribe(org.reactivestreams.Subscription flowSubscription) {
                        subscription = flowSubscription;
                        // Requests an unbounded number of messages; pacing comes from the sleep in
                        // onNext, not from request counts.
                        flowSubscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ChatRoomJoinMessage roomJoinMessage) {
                        onChatRoomJoin(roomJoinMessage);
                        try {
                            // Blocks the handling thread so successive join messages are processed
                            // at least two seconds apart. For example, three messages arriving
                            // together are handled at about 0 s, 2 s and 4 s.
                            Thread.sleep(2000); // 延迟2秒
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Quits the chat room first and joins again from the callback given to quitChatRoom, so
     * joinChatRoom runs only from that callback.
     */
    private void sendJoinMessage(String chatId, String roomId, String recordId, String type, String sendResult) {
        ChatMessageManager.getInstance().quitChatRoom(chatId, () ->
                joinChatRoom(chatId, roomId, recordId, type, sendResult));
    }

    private void setEmitter(io.reactivex.rxjava3.core.FlowableEmitter<ChatRoomJoinMessage> flowableEmitter) throws Throwable {
        // Stores the emitter so onChatRoomJoined can push messages into the Flowable from outside
        // it.
        messageEmitter = flowableEmitter;
    }

    private void joinChatRoom(String chatId, String roomId, String recordId, String type, String sendResult) {
        // The -1 is passed as the second argument of joinChatRoom without change.
        ChatMessageManager.getInstance().joinChatRoom(chatId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Appends the error code's numeric value to the localized prefix string.
                ToastUtils.showToast(context.getString(R.string.rongErrorPrefix) + errorCode.getValue(), context);
            }

            @Override
            public void onSuccess() {
                // 加入聊天室成功回调
                ChatMessageManager.getInstance().initLibrary();
                // The view is null after onDestroy, so a join that finishes late only
                // reinitializes the library and shows nothing.
                if (view != null) {
                    view.showSendResult(chatId, roomId, recordId, type, sendResult);
                }
            }
        });
    }

    private static void onRedEnvelopeSent() throws Throwable {
    }

    private static void onRedEnvelopeSendError(Throwable th) throws Throwable {
    }

    /**
     * Runs 30 seconds after onCreate when no user id was stored. It marks the first load as done
     * for the whole process and hides the empty view.
     */
    private void onDelayedInit(Integer integer) throws Throwable {
        firstLoaded = true;
        view.hideEmptyView();
    }

    private static void onServiceReady() throws Throwable {
    }

    private static void onServiceError(Throwable th) throws Throwable {
    }

    /**
     * Timer target of startCountdown. The integer is the timer's value and is ignored; the request
     * is repeated with the same z flag.
     */
    private void retryCheck(boolean z, Integer integer) throws Throwable {
        setRefreshing(z);
    }

    /**
     * Runs on the main thread and skips the view once onDestroy has cleared it.
     */
    private void dispatchMessage(ChatRoomJoinMessage chatRoomJoinMessage) throws Throwable {
        if (view != null) {
            view.showRoomJoined(chatRoomJoinMessage);
        }
    }

    /**
     * Fires 2200 ms after a join message, unless a newer message has cleared messageDisposables
     * first.
     */
    private void onJoinDelay(Integer integer) throws Throwable {
        if (view != null) {
            view.showEmptyView();
        }
    }

    /**
     * Queries member flags for chatId and roomId, adding the stored user id only when one exists;
     * on success it stores the flags and rejoins the room. z goes to BaseObserver as its third
     * argument: the first call passes true and retries pass false.
     */
    private void fetchChatSession(String chatId, boolean z, String roomId, String recordId, String type, String sendResult) {
        ChatRoomRequest chatRoomRequest = new ChatRoomRequest();
        chatRoomRequest.setChatId(chatId);
        chatRoomRequest.setRoomId(roomId);
        StringPref stringPref = PrefKeys.userIdPref;
        if (!stringPref.load(context).isEmpty()) {
            chatRoomRequest.setUserId(stringPref.load(context));
        }

        ApiClient.getInstance().getService().queryChatPeopleCount(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), chatRoomRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MemberInfo>(context, false, z) {
                    @Override
                    public void onSuccess(MemberInfo appConfig) {
                        // 成功后重置重试次数
                        retryAttempt = 0;
                        // A null body stores no flags, does not rejoin and schedules no retry.
                        if (appConfig != null) {
                            // These prefs are written before sendJoinMessage, so they are already
                            // stored when the rejoin starts.
                            PrefKeys.adminPref.store(appConfig.getIsAdmin(), context);
                            PrefKeys.speakStatusPref.store(appConfig.getSpeakStatus(), context);
                            PrefKeys.privateChatPref.store(appConfig.getPrivateChat(), context);
                            PrefKeys.customerServicePref.store(appConfig.getIsCustomerService(), context);
                            sendJoinMessage(chatId, roomId, recordId, type, sendResult);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    /**
                     * 支持重试的方法
                     */
                    private void retryFetchChatSession(String chatId, String roomId, String recordId, String type, String sendResult, Integer null_value) throws Throwable {
                        fetchChatSession(chatId, false, roomId, recordId, type, sendResult);
                    }

                    @Override
                    public void onErrorMessage(String str) {
                        // 重试次数限制判断
                        if (retryAttempt < maxRetries) {
                            retryAttempt++; // 增加重试次数
                            // The delay grows with the attempt (1 s, 2 s, 3 s, 4 s, 5 s), so five
                            // failures wait about 15 s in total before retries stop.
                            disposables.add(io.reactivex.rxjava3.core.Observable.just(1).delay(retryAttempt * 1000L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                                    subscribe(integer -> retryFetchChatSession(chatId, roomId, recordId, type, sendResult, integer)));
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                });
    }


    private void loadQuickConversations() {
        DictRequest dictRequest = new DictRequest();
        // Dictionary name of the server-side list used as the quick-conversation items.
        dictRequest.setDictName("QUICK_CONVERSATION_LIST");
        ApiClient.getInstance().getService().queryItemList(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), dictRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<SelectableItemList>(context) {
                    @Override
                    public void onSuccess(SelectableItemList result) {
                        // A null result shows load_failed and leaves the cached items unchanged.
                        if (result != null) {
                            items = result.getItemList();
                            view.showHomeItems(items);
                        } else {
                            ToastUtils.showToast(R.string.load_failed, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String str) {
                        // Shows the server message when there is one, otherwise the generic
                        // network error text.
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showToast(str, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }


    /**
     * The refreshWallet completion is subscribed without keeping its Disposable, which is what the
     * CheckResult suppression covers; both of its handlers do nothing.
     */
    @SuppressLint("CheckResult")
    private void loadServicer() {
        serviceRepository
                .refreshWallet().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(() -> onServiceReady(), th -> onServiceError(th));
        ApiClient.getInstance().getService().queryQrcodesAndServicer(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QrServiceEntity>(context) {
                    @Override
                    public void onSuccess(QrServiceEntity bean) {
                        // The link is opened from the fresh response whether or not it is cached
                        // below.
                        openServicerUrl(bean);
                        // Caches the servicer only when a user id is stored and
                        // skipServicerCachePref is false. The save stamps the current time and app
                        // language, which hideLoading checks before reusing the entry.
                        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(context)) &&
                                !PrefKeys.skipServicerCachePref.load(context)) {
                            if (bean != null) {
                                if (bean.getServicer() != null) {
                                    bean.setTime(System.currentTimeMillis());
                                    bean.setLanguage(LocaleUtil.getAppLanguage(context));
                                    serviceRepository.saveServicer(bean).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                                            subscribe(() -> onDelayedDone(), th -> onDelayedError(th));
                                }
                            }
                        }
                    }

                    private static void onDelayedDone() throws Throwable {
                        // 保存客服成功
                    }

                    private static void onDelayedError(Throwable th) throws Throwable {
                        // 保存客服失败
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String err) {
                        if (TextUtils.isEmpty(err)) {
                            ToastUtils.showToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showToast(err, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }


    /**
     * A null entity or servicer shows noServicer. An empty URL, or one that does not start with
     * "http", does nothing, so a URL without a scheme is ignored.
     */
    private void openServicerUrl(QrServiceEntity qrServiceEntity) {
        if (qrServiceEntity != null && qrServiceEntity.getServicer() != null) {
            if (!TextUtils.isEmpty(qrServiceEntity.getServicer().getUrl())) {
                if (qrServiceEntity.getServicer().getUrl().startsWith("http") || qrServiceEntity.getServicer().getUrl().startsWith("https")) {
                    BrowserLauncher.openUrl(context, qrServiceEntity.getServicer().getUrl());
                }
            }
        } else {
            ToastUtils.showToast(R.string.noServicer, context);
        }
    }

    @Override
    public void showEmptyState() {
        // Reuses items from an earlier load; a null or empty cache triggers a fetch instead.
        if (items != null && items.size() > 0) {
            view.showHomeItems(items);
        } else {
            loadQuickConversations();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void showEnvelopeStatus(String chatId, String roomId, String recordId, String type, String sendResult) {
        // Starts the member-flag fetch with z set to true; its retries pass false.
        fetchChatSession(chatId, true, roomId, recordId, type, sendResult);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void showNoticeToast(String chatId) {
        // Only stores the chat id that setRefreshing sends; nothing is shown.
        this.chatId = chatId;
    }

    // 最多重试3次
    private void startCountdown(boolean z) {
        // The delay grows with the count (1 s, 2 s, then 3 s) before retryCheck calls
        // setRefreshing again. After the third retry nothing more is scheduled until countdown is
        // reset.
        if (countdown < 3) {
            countdown++;
            disposables.add(io.reactivex.rxjava3.core.Observable.just(1).delay(countdown * 1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(integer -> retryCheck(z, integer)));
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Scheduled only by a presenter created before the first load finished, and only when no
        // user id is stored. onLoadComplete can cancel it before the 30 s elapse.
        if (!firstLoaded && delayedDisposables != null) {
            if (PrefKeys.userIdPref.load(context).isEmpty()) {
                // 延时30秒后执行一次
                delayedDisposables.add(io.reactivex.rxjava3.core.Observable.just(1).delay(30, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                        subscribe(integer -> onDelayedInit(integer)));
            }
        }
    }

    @Override
    public void showLoading() {
        // Uses guest headers, unlike the other requests here, and forwards four payment switches
        // from PaymentConfig to the view; a null body shows nothing.
        ApiClient.getInstance().getService().queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(PaymentConfig bean) {
                        if (bean != null) {
                            view.showPayResult(bean.getIsDigiccy(), bean.getIsWechat(), bean.getIsAlipay(), bean.getIsBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String err) {
                        if (TextUtils.isEmpty(err)) {
                            ToastUtils.showToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showToast(err, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void showEnvelopeDetail(RedEnvelopeRoomInfo redEnvelopeRoomInfo, String type) {
        // Saves the room info, built by RoomLauncher with the type, into the chat room repository
        // only when a chat id is present. Both the success and failure handlers do nothing.
        if (redEnvelopeRoomInfo != null && !TextUtils.isEmpty(redEnvelopeRoomInfo.getChatId())) {
            disposables.add(sessionStore.insert(RoomLauncher.buildEnvelopeInfo(redEnvelopeRoomInfo, type))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(() -> onRedEnvelopeSent(), th -> onRedEnvelopeSendError(th)));
        }
    }

    @Override
    public void hideLoading() {
        // Users with a stored id may reuse the servicer cached by loadServicer; without one, it
        // always fetches.
        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(context))) {
            serviceRepository.getCachedServicer().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new io.reactivex.rxjava3.core.SingleObserver<QrServiceEntity>() {
                        @Override
                        public void onSuccess(QrServiceEntity servicerEntity) {
                            // Reuses the cache only when it has a servicer, matches the current
                            // app language and is at most 10 s old. For example, an entry saved at
                            // time T opens the cached link for a call at T+8000 ms, while a call
                            // at T+12000 ms fetches again.
                            if (servicerEntity.getServicer() != null) {
                                if (servicerEntity.getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
                                    if (System.currentTimeMillis() > (servicerEntity.getTime() + 10 * 1000)) {
                                        loadServicer();
                                    } else {
                                        openServicerUrl(servicerEntity);
                                    }
                                } else {
                                    loadServicer();
                                }
                            } else {
                                loadServicer();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed cache read falls back to fetching.
                            loadServicer();
                        }

                        @Override
                        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                            disposables.add(d);
                        }
                    });
        } else {
            loadServicer();
        }
    }

    @Override
    public void setRefreshing(boolean z) {
        // Sends the chatId and typeCode stored by showNoticeToast and showErrorToast; a field not
        // yet set is sent as null.
        ChatTypeRequest chatTypeRequest = new ChatTypeRequest();
        chatTypeRequest.setChatId(chatId);
        chatTypeRequest.setTypeCode(typeCode);
        ApiClient.getInstance().getService().queryHbCurrentGameInfo(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), chatTypeRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnvelopeSetting>(context, false, z) {
                    @Override
                    public void onSuccess(RedEnvelopeSetting result) {
                        if (result != null) {
                            // Flag "1" shows the round; any other value hides it.
                            if ("1".equals(result.getSystemSendFlag())) {
                                view.setLoadingVisible(true);
                                // When the effect time is at or before the server time there is
                                // nothing to count down to, so it polls again without toasts
                                // through startCountdown(false).
                                if (result.getEffectTime() <= result.getSysDate()) {
                                    startCountdown(false);
                                } else {
                                    // A round with a future effect time resets the retry count, so
                                    // later failures get their retries again.
                                    countdown = 0;
                                    String str = null;
                                    String str2 = null;
                                    // Type "01" formats the banker and leisure values with the
                                    // same format string. "02" formats the quantity and uses a
                                    // fixed label, and any other code leaves both texts null.
                                    if ("01".equals(typeCode)) {
                                        str = String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.bankerLeisureFormat), result.getBanker());
                                        str2 = String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.bankerLeisureFormat), result.getLeisure());
                                    } else if ("02".equals(typeCode)) {
                                        str = String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.quantity_format), result.getQuantity());
                                        str2 = context.getString(R.string.quantityLabel);
                                    }
                                    // The remaining time is effectTime minus sysDate, both taken
                                    // from the same response, so the device clock plays no part.
                                    // For example, 1500 and 1000 give 500 in the response's own
                                    // unit.
                                    view.showRedEnvelopeItem(result.getPeriodNo(), (result.getEffectTime() - result.getSysDate()), str, str2, "02".equals(typeCode), result.getThunderNumber());
                                }
                            } else {
                                view.setLoadingVisible(false);
                            }
                        } else {
                            ToastUtils.showToast(R.string.roomInfoError, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String str) {
                        // Shows a toast only when z is true; the retry then passes the same z on.
                        if (z) {
                            if (TextUtils.isEmpty(str)) {
                                ToastUtils.showToast(R.string.network_error, context);
                            } else {
                                ToastUtils.showToast(str, context);
                            }
                        }
                        startCountdown(z);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onLoadComplete() {
        // Cancels the pending 30-second init if it has not fired yet.
        if (delayedDisposables != null) {
            delayedDisposables.clear();
        }
    }

    @Override
    public void showErrorToast(String str) {
        // Only stores the type code, which setRefreshing sends and uses to choose its text
        // formats; no toast is shown.
        this.typeCode = str;
    }

    @Override
    public void onChatRoomJoined(ChatRoomJoinMessage roomJoinMessage) {
        // After onDestroy the emitter is completed, and RxJava ignores later onNext calls on it.
        if (messageEmitter != null) {
            messageEmitter.onNext(roomJoinMessage);
        }
    }

    private void onChatRoomJoin(ChatRoomJoinMessage chatRoomJoinMessage) {
        // Clearing first cancels the previous message's pending timers. For example, with messages
        // A and B handled 2 s apart, A's empty-view call due at 2.2 s is dropped and only B's
        // fires, at about 4.2 s.
        messageDisposables.clear();
        messageDisposables.add(io.reactivex.rxjava3.core.Observable.just(chatRoomJoinMessage).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(join -> dispatchMessage(join)));
        // 延时2200毫秒后通知视图
        messageDisposables.add(io.reactivex.rxjava3.core.Observable.just(1).delay(2200, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> onJoinDelay(integer)));
    }


    @Override
    public void onDestroy() {
        disposables.clear();
        messageDisposables.clear();
        if (delayedDisposables != null) {
            delayedDisposables.clear();
        }
        // Completing the emitter ends the Flowable, and cancelling the subscription stops delivery
        // to the handling thread. The view is nulled last, so late callbacks that check it do
        // nothing.
        if (messageEmitter != null) {
            messageEmitter.onComplete();
        }
        if (subscription != null) {
            subscription.cancel();
        }
        view = null;
    }
}
