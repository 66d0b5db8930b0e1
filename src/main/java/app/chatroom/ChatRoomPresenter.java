/*
 * Runs the chat room screen's logic against a ChatRoomScreen view. It sends ApiClient requests on
 * the io scheduler and hands their results to the view on the Android main thread. Each
 * subscription goes into one of several CompositeDisposable groups, and onDestroy clears them all.
 * Join messages pass through a Flowable whose emitter is captured during construction:
 * onUserJoined feeds it, and a worker thread handles one message every 2 seconds. Lottery draws
 * are polled by updateRoomSettings with growing delays. Incoming LotteryRecord messages are shown
 * in batches, and later arrivals are queued until showEmpty reports that the batch has ended.
 */
package app.chatroom;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.betting.PrizeRecordPage;
import com.alpha.origin.entity.banker.BankerResult;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.LotteryRecord;
import com.alpha.origin.entity.chat.MemberInfo;
import com.alpha.origin.entity.chat.RedPacketResult;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.entity.lottery.LotteryListResult;
import com.alpha.origin.entity.lottery.LotteryResult;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.balance.request.BettingRecordQuery;
import app.balance.request.ChatRoomRequest;
import app.balance.request.DictRequest;
import app.balance.request.LotteryCountItem;
import app.balance.request.ChatRoomRequest;
import app.balance.request.ChatRoomRequest;

import app.chat.ChatMessageManager;
import app.chat.room.ChatRoomRepository;
import app.chat.room.ChatRoomRepositoryFactory;

import app.helper.BrowserLauncher;
import app.helper.LotteryUtils;
import app.helper.RoomLauncher;

import app.model.SignInInfo;

import com.alpha.book.R;

import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.ToastUtils;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChatRoomPresenter extends DemoUrlHelper implements ChatRoomView {
    private final Context context;
    /**
     * Set to null by onDestroy; the join, notice and poll callbacks check it before use.
     */
    private ChatRoomScreen view;
    /**
     * Repository built by ChatRoomRepositoryFactory for this context; onBankerChanged inserts room
     * info through it.
     */
    private final ChatRoomRepository sender;
    /**
     * One-shot requests and their retry timers; cleared in onDestroy.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable requestDisposables;
    /**
     * Holds only the 120 second refresh timer; onRefresh clears it before adding a new one, so at
     * most one timer is pending.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable timerDisposables;
    /**
     * Holds the display and spinner work for the latest join message only; handleJoinMessage
     * clears it for each new message.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable joinDisposables;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Created only while the static loaded flag is still false, so it can stay null; every use
     * checks for that.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable delayDisposables;
    /**
     * Captured synchronously while the constructor subscribes to the Flowable; onUserJoined emits
     * into it and onDestroy completes it.
     */
    private FlowableEmitter<ChatRoomJoinMessage> messageEmitter;
    /**
     * Set by setInputEnabled; gates the lottery list load in onCreate and the recent speakers list
     * in requestChatUser.
     */
    private boolean needsRefresh;
    private String lotteryType;
    private String lastChatId;
    /**
     * Last list loaded by dismissDialog; updateRoomSettings searches it to turn a lottery id into
     * its code.
     */
    private List<LotteryResult> lotteries;
    /**
     * Position in batchMessages; showEmpty advances it, and a value at or past the batch size ends
     * the batch.
     */
    private int batchIndex;
    /**
     * Batch currently on screen while running is true.
     */
    private List<LotteryRecord> batchMessages;
    /**
     * Messages that arrive while a batch is showing; showEmpty turns them into the next batch.
     */
    private List<LotteryRecord> pendingMessages;
    private Subscription subscription;
    /**
     * Cap for loginRetryCount, which both retry paths of requestChatUser increment.
     */
    private final int maxRetryCount = 5;
    private int retryCount = 0;
    private int loginRetryCount = 0;
    /**
     * Cap for retryCount, used by the lottery list retries in dismissDialog.
     */
    private final int maxChargeRetries = 3;
    /**
     * Cap for pollRetryCount, which scheduleRetry and retryDelayOnError both increment, so network
     * retries and closed-draw retries share one budget.
     */
    private final int maxPollRetries = 10;
    private int pollRetryCount = 0;
    /**
     * Delay in milliseconds of the latest poll retry, 2000 for the first and 11000 for the tenth.
     */
    private int retryDelay = 0;
    /**
     * Static, so it is shared by every presenter instance; it is true while a message batch is on
     * screen.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Static; once markLoaded sets it, later presenters create no delayDisposables and onCreate
     * schedules no 30 second timer.
     */
    private static boolean loaded = false;
    /**
     * Prize history from the last successful poll; getBankers returns it.
     */
    private List<PrizeHistory> prizeHistory;
    /**
     * Quick conversation items cached by loadQuickConversationList; loadQuickConversations reuses
     * them.
     */
    private List<SelectableItem> serviceItems;


    public ChatRoomPresenter(Context context, ChatRoomScreen chatRoomView) {
        this.context = context;
        view = chatRoomView;
        requestDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        timerDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        joinDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        if (!loaded) {
            delayDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        }
        sender = ChatRoomRepositoryFactory.create(context);

        // With LATEST, only the newest join message is kept when downstream has no outstanding
        // demand, so a burst can drop older ones. observeOn moves handling to a new thread, so the
        // 2 second sleep in onNext does not block the main thread.
        io.reactivex.rxjava3.core.Flowable.create(ChatRoomPresenter.this::setEmitter, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                .observeOn(Schedulers.newThread())
                .subscribe(new org.reactivestreams.Subscriber<ChatRoomJoinMessage>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        // Requests without limit; pacing comes from the sleep in onNext, not from
                        // demand.
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ChatRoomJoinMessage joinRoom) {
                        handleJoinMessage(joinRoom);
                        try {
                            // onNext calls are serial, so this sleep spaces consecutive join
                            // messages at least 2 seconds apart. handleJoinMessage only schedules
                            // work and returns, so it does not add to that gap.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Static accessors that RoomOperationCallback uses to reach the presenter's context and view;
     * the view may be null after onDestroy.
     */
    static Context getContext(ChatRoomPresenter presenter) {
        return presenter.context;
    }

    static ChatRoomScreen getView(ChatRoomPresenter presenter) {
        return presenter.view;
    }

    /**
     * Called by Flowable.create when the constructor subscribes; it runs on the constructing
     * thread before the constructor returns.
     */
    private void setEmitter(FlowableEmitter<ChatRoomJoinMessage> emitter) throws Throwable {
        this.messageEmitter = emitter;
    }

    /**
     * An empty draw number resets the controls to no result but still passes lotteryTime;
     * otherwise the number is formatted by lottery code.
     */
    private void dispatchNotice(String lotId, String lotNo, long lotteryTime) {
        if (!TextUtils.isEmpty(lotNo)) {
            dispatchMessage(lotId, lotNo, lotteryTime);
        } else if (view != null) {
            view.updateControls(false, false, false, "", null, lotteryTime);
        }
    }

    private void handleJoinMessage(ChatRoomJoinMessage message) {
        // Clearing first cancels the previous message's spinner timer. Example: message A at 0 ms
        // schedules a hide at 2200 ms; message B is handled no earlier than 2000 ms and clears it,
        // so the spinner hides at 4200 ms or later, 2.2 seconds after the last message of a run.
        joinDisposables.clear();

        // handleJoinMessage runs on the worker thread, so the view call is moved to the main
        // thread here.
        joinDisposables.add(Observable.just(message)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::joinChatRoom));
        joinDisposables.add(Observable.just(1).delay(2200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onJoinDone));
    }

    private void cacheUserInfo(String cId, MemberInfo m) {
        // Leaves the room before joining again, so that joinChatRoom runs only after the quit has
        // completed.
        ChatMessageManager.getInstance().quitChatRoom(cId, () -> {
            fetchRoomInfo(cId, m);
        });
    }

    private void fetchRoomInfo(String cId, MemberInfo m) {
        // On success, RoomOperationCallback shows m in the view; on failure it shows a toast with
        // the error code.
        ChatMessageManager.getInstance().joinChatRoom(cId, -1, new RoomOperationCallback(this, m));
    }

    /**
     * Despite its name, this only hands the message to the view on the main thread; it does not
     * contact the chat service.
     */
    private void joinChatRoom(ChatRoomJoinMessage message) throws Throwable {
        if (view != null) {
            view.onJoinMessage(message);
        }
    }

    /**
     * Fires 2.2 seconds after the join message that scheduled it, unless a later message cleared
     * it first.
     */
    private void onJoinDone(Integer aLong) throws Throwable {
        if (view != null) {
            view.hideSpinner();
        }
    }

    /**
     * Loads the member's room flags, stores them in preferences, rejoins the chat room and updates
     * mute and recent speakers. The user id is sent only when one is stored.
     */
    private void requestChatUser(String chatId, boolean dialog, String orderid) {
        ChatRoomRequest request = new ChatRoomRequest();
        request.setChatId(chatId);
        request.setRoomId(orderid);

        if (!PrefKeys.userIdPref.load(context).isEmpty()) {
            request.setUserId(PrefKeys.userIdPref.load(context));
        }

        // The retryWhen handler retries only IOException failures, with delays that grow by one
        // second each time.
        ApiClient.getInstance().getService().queryChatPeopleCount(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context), request)
                .retryWhen(this::applyLoginRetry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberInfo>(context, false, dialog) {
                    @Override
                    public void onSuccess(MemberInfo memberInfo) {
                        // Resetting here gives the next failure a full budget of five retries.
                        loginRetryCount = 0;
                        if (memberInfo != null) {
                            PrefKeys.adminFlagPref.store(memberInfo.getIsAdmin(), context);//聊天室管理员标志
                            PrefKeys.speakStatusPref.store(memberInfo.getSpeakStatus(), context);//聊天室禁言启用状态
                            PrefKeys.privateChatPref.store(memberInfo.getPrivateChat(), context);//聊天室私聊启用状态
                            PrefKeys.customerServicePref.store(memberInfo.getIsCustomerService(), context);//聊天室客服标识
                            // Quits and then rejoins the room through the chat manager; the join
                            // callback shows this member info.
                            cacheUserInfo(chatId, memberInfo);
                            if (view != null) {
                                // The user is shown as muted only when the sign flag is exactly
                                // "0".
                                view.setMuted("0".equals(memberInfo.getSignFlag()));
                                // The recent speakers list is shown only when needsRefresh is set
                                // and the map is non-empty.
                                if (memberInfo.getRspMap() != null && memberInfo.getRspMap().size() > 0 && needsRefresh) {
                                    view.showRecentSpeakers(memberInfo.getRspMap());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // This error path shares loginRetryCount with retryLoginOnError. Example:
                        // after two IOException retries the count is 2, so an error message here
                        // waits 3 seconds; once the count reaches 5, nothing more is retried.
                        if (loginRetryCount < maxRetryCount) {
                            loginRetryCount++;
                            // The retry calls requestChatUser with false for the dialog flag, so
                            // retries run without the dialog.
                            requestDisposables.add(Observable.just(1).delay(loginRetryCount * 1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> retryFetchChatUser(chatId, orderid, aLong)));
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }

                    private void retryFetchChatUser(String chatId, String orderid, Integer aLong) throws Throwable {
                        requestChatUser(chatId, false, orderid);
                    }
                });
    }

    /**
     * retryWhen handler: each upstream error is mapped to a timer that resubscribes, or to an
     * error that ends the chain.
     */
    private ObservableSource applyLoginRetry(Observable errors) throws Throwable {
        return errors.flatMap((Function<Throwable, ObservableSource>) ChatRoomPresenter.this::retryLoginOnError);
    }

    private ObservableSource retryLoginOnError(Throwable throwable) throws Throwable {
        // The counter is incremented before the multiply, so delays run 1, 2, 3, 4 and 5 seconds.
        // A sixth IOException, or any other error, is passed on.
        return throwable instanceof IOException && loginRetryCount < maxRetryCount
                ? Observable.just(1).delay((long) (++loginRetryCount * 1000), TimeUnit.MILLISECONDS)
                : Observable.error(throwable);
    }

    private ObservableSource applyCountRetry(Observable errors) throws Throwable {
        return errors.flatMap((Function<Throwable, ObservableSource>) ChatRoomPresenter.this::retryCountOnError);
    }

    private ObservableSource retryCountOnError(Throwable throwable) throws Throwable {
        // Delays run 1, 2 and 3 seconds; a fourth IOException, or any non-IO error, is passed on.
        return throwable instanceof IOException && retryCount < maxChargeRetries
                ? Observable.just(1).delay((long) (++retryCount * 1000), TimeUnit.MILLISECONDS)
                : Observable.error(throwable);
    }

    private ObservableSource applyDelayRetry(Observable errors) throws Throwable {
        return errors.flatMap((Function<Throwable, ObservableSource>) ChatRoomPresenter.this::retryDelayOnError);
    }

    private ObservableSource retryDelayOnError(Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        // Logs every error. The delay is (++pollRetryCount) * 1000 + 1000, so 2000 ms the first
        // time and 11000 ms the tenth; it is stored in retryDelay as well.
        return throwable instanceof IOException && pollRetryCount < maxPollRetries
                ? Observable.just(1).delay((long) (retryDelay = ++pollRetryCount * 1000 + 1000), TimeUnit.MILLISECONDS)
                : Observable.error(throwable);
    }

    /**
     * Timer target for scheduleRetry; the timer's item is ignored and the poll restarts with the
     * same arguments.
     */
    private void requestLotteryAgain(boolean needsFilter, String lotteryId, int count, boolean toast, boolean update, int unreadCount, Integer aLong) throws Throwable {
        updateRoomSettings(needsFilter, lotteryId, count, toast, update, unreadCount);
    }

    /**
     * Performs a sign-in request. On success it unmutes and clears the view and posts the
     * experience values and sign day on the EventBus; onSuccessData shows any server message as a
     * toast.
     */
    @Override
    public void refreshStatus() {
        ApiClient.getInstance().getService()
                .signIn(demoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildCommonHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignInStatus>(context) {
                    @Override
                    public void onSuccess(SignInStatus s) {
                        view.setMuted(false);
                        view.clearScreen();
                        if (s != null) {
                            SignInInfo info = new SignInInfo();
                            info.setExperienceValue(s.getExperienceValue());
                            info.setExperienceNext(s.getExperienceNext());
                            info.setSignDay(s.getSignDay());
                            org.greenrobot.eventbus.EventBus.getDefault().post(info);
                        }
                    }

                    @Override
                    public void onSuccessData(SignInStatus s, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showSuccessToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });
    }

    /**
     * Chooses a display format from the lottery code. The 6hc numbers are split by the plus
     * expression; all others are split on commas. The pcdd, ksan and ssc types also get a summary
     * text. The three flags are set for 6hc, pcdd and pk10 in that order; for example, a pk10 code
     * gives (false, false, true) with empty text.
     */
    private void dispatchMessage(String lotteryid, String lotNo, long lotteryTime) {
        if (view != null) {
            if (LotteryUtils.is6hcCode(lotteryid)) {
                view.updateControls(true, false, false, "", LotteryUtils.splitPlusExpression(lotNo), lotteryTime);
            } else if (LotteryUtils.isPcddCode(lotteryid)) {
                List<String> lotNos = LotteryUtils.splitCommaList(lotNo);
                String pcddString = LotteryUtils.buildResultText(context, lotNos);
                view.updateControls(false, true, false, pcddString, lotNos, lotteryTime);
            } else if (LotteryUtils.isKsanCode(lotteryid)) {
                List<String> lotNos = LotteryUtils.splitCommaList(lotNo);
                String kuai3String = LotteryUtils.getSummaryPrefix(context, lotNos);
                view.updateControls(false, false, false, kuai3String, lotNos, lotteryTime);
            } else if (LotteryUtils.isSscCode(lotteryid)) {
                List<String> lotNos = LotteryUtils.splitCommaList(lotNo);
                String lhString = LotteryUtils.buildFullResultText(context, lotNos);
                view.updateControls(false, false, false, lhString, lotNos, lotteryTime);
            } else if (LotteryUtils.isPk10Code(lotteryid)) {
                view.updateControls(false, false, true, "", LotteryUtils.splitCommaList(lotNo), lotteryTime);
            } else {
                view.updateControls(false, false, false, "", LotteryUtils.splitCommaList(lotNo), lotteryTime);
            }
        }
    }

    /**
     * Polls the latest draw for lotteryId, updates the result notice and the unread count, and
     * keeps polling while the newest draw has already closed.
     */
    @Override
    public void updateRoomSettings(boolean needsFilter, String lotteryId, int count, boolean toast, boolean update, int unreadCount) {
        LotteryCountItem item = new LotteryCountItem();
        item.setLotteryId(lotteryId);
        item.setNum(count);

        ApiClient.getInstance().getService()
                .queryLotteryRecordListV2(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context), item)
                .retryWhen(this::applyDelayRetry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrizeRecordPage>(context, false, toast) {
                    @Override
                    public void onSuccess(PrizeRecordPage s) {
                        if (s != null) {
                            if (s.getRecordList() != null && s.getRecordList().size() > 0) {
                                // The first record's end time is at or before the server time, so
                                // the draw has closed: poll again. Example: endTime 1000 with
                                // sysDate 1200 schedules a retry in 2 seconds if this is the first
                                // one. An open draw resets both counters.
                                if (s.getRecordList().get(0).getEndTime() <= s.getRecordList().get(0).getSysDate()) {
                                    scheduleRetry(false, lotteryId, count, toast, update, unreadCount);
                                } else {
                                    pollRetryCount = 0;
                                    retryDelay = 0;
                                }
                            } else if ("2".equals(lotteryType)) {
                            }

                            // The notice uses lastChatId, the code ("ssc", "6hc", ...) of the
                            // lottery lotteryId names in the list last loaded, to pick the display
                            // format.
                            lastChatId = null;
                            // When more than one entry matches, the last match wins; with no list
                            // or no match, the code stays null.
                            if (lotteries != null)
                                for (LotteryResult lottery : lotteries)
                                    if (TextUtils.equals(lotteryId, lottery.getLotteryId()))
                                        lastChatId = lottery.getCode();
                            // Uses the first prize history entry only when its number is
                            // non-empty; otherwise the controls are reset with time 0.
                            if (s.getPrizeHistoryList() != null && s.getPrizeHistoryList().size() > 0 && !TextUtils.isEmpty(s.getPrizeHistoryList().get(0).getLotteryNumber())) {
                                dispatchNotice(lastChatId, s.getPrizeHistoryList().get(0).getLotteryNumber(), s.getPrizeHistoryList().get(0).getPrizeTime());
                            } else {
                                dispatchNotice(lastChatId, "", 0);
                            }
                            // May store null; getBankers then replaces it with an empty list.
                            prizeHistory = s.getPrizeHistoryList();
                            // view is null-checked here, as in dispatchNotice.
                            if (view != null) {
                                view.setUnreadCount(unreadCount);
                            }
                        } else {
                            // A null page counts as a closed draw and is retried.
                            scheduleRetry(false, lotteryId, count, toast, update, unreadCount);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // The toast is shown only when the caller asked for toasts, but the poll
                        // retries in either case.
                        if (toast) {
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showResToast(R.string.network_error, context);
                            } else {
                                ToastUtils.showTextToast(msg, context);
                            }
                        }
                        scheduleRetry(false, lotteryId, count, toast, update, unreadCount);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Poll subscriptions go into disposables, which onDestroy clears.
                        disposables.add(d);
                    }
                });
    }

    // Polls again with a growing delay, at most maxPollRetries times
    private void scheduleRetry(boolean needsFilter, String lotteryId, int count, boolean toast, boolean update, int unreadCount) {
        // Delays grow from 2 to 11 seconds over 10 retries. The counter goes back to zero only
        // when a poll finds an open draw, so once it reaches 10 polling stops until
        // updateRoomSettings is called again from outside.
        if (pollRetryCount < maxPollRetries) {
            retryDelay = ++pollRetryCount * 1000 + 1000;
            // The timer goes into disposables, so onDestroy cancels any pending retry.
            disposables.add(Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> requestLotteryAgain(needsFilter, lotteryId, count, toast, update, unreadCount, aLong)));
        }
    }

    /**
     * Queries unclaimed red packets for the room given as lotteryId; a non-empty list is shown in
     * the view, otherwise a no-red-packet toast appears.
     */
    @Override
    public void showTip(String lotteryId) {
        ChatRoomRequest request = new ChatRoomRequest();

        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(context))) {
            request.setUserId(PrefKeys.userIdPref.load(context));
        }
        request.setRoomId(lotteryId);

        ApiClient.getInstance().getService()
                .queryUnclaimedRedpacket(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedPacketResult>(context) {
                    @Override
                    public void onSuccess(RedPacketResult s) {
                        if (s != null && s.getUnclaimedRedpacketRsp() != null && s.getUnclaimedRedpacketRsp().size() > 0) {
                            view.showHistory(s.getType(), s.getUnclaimedRedpacketRsp(), s.getConditionDesc());
                        } else {
                            ToastUtils.showResToast(R.string.no_red_packet, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });
    }

    /**
     * Fetches the payment configuration and passes its four enabled flags to the view; a null
     * result shows nothing.
     */
    @Override
    public void showLoading() {
        ApiClient.getInstance().getService()
                .queryLotUserBankInfo(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildCommonHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(PaymentConfig s) {
                        if (s != null) {
                            view.showRedPacketResult(s.getIsDigiccy(), s.getIsWechat(), s.getIsAlipay(), s.getIsBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });
    }

    /**
     * Runs a password check for room chatId. A true result calls showNotice; a false or null
     * result calls setTabIndex with lotteryType.
     */
    @Override
    public void showRoomStatus(int lotteryType, String chatId, String id, String url) {
        ChatRoomRequest request = new ChatRoomRequest();
        request.setRoomId(chatId);
        ApiClient.getInstance().getService()
                .queryChatRoomPwdCheck(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildCommonHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankerResult>(context) {
                    @Override
                    public void onSuccess(BankerResult s) {
                        if (s != null && s.isResult()) {
                            view.showNotice(lotteryType, chatId, id, url);
                        } else {
                            view.setTabIndex(lotteryType);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });
    }

    /**
     * Fetches the room list for the combo box, sending an empty user id when none is stored; an
     * empty list shows a no-data toast.
     */
    @Override
    public void hideLoading() {
        BettingRecordQuery request = new BettingRecordQuery();

        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(context))) {
            request.setUserId(PrefKeys.userIdPref.load(context));
        } else {
            request.setUserId("");
        }

        ApiClient.getInstance().getService()
                .queryChatRoomComboBox(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChatRoom>>(context) {
                    @Override
                    public void onSuccess(List<ChatRoom> s) {
                        if (s != null && s.size() > 0) {
                            view.showMembers(s);
                        } else {
                            ToastUtils.showResToast(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });
    }

    /**
     * Loads the lottery list, which is also the list updateRoomSettings searches for codes.
     * IOException failures retry through retryWhen, and error messages retry by calling this
     * method again, both capped at 3 by retryCount.
     */
    @Override
    public void dismissDialog() {
        ApiClient.getInstance().getService()
                .queryChatPrizeList(demoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context))
                .retryWhen(this::applyCountRetry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryListResult>(context) {
                    @Override
                    public void onSuccess(LotteryListResult s) {
                        // Reset on success so a later failure gets all 3 retries.
                        retryCount = 0;
                        if (s != null && s.getLotteryList() != null) {
                            view.showLotteryList(s.getLotteryList());
                            lotteries = s.getLotteryList();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Shares retryCount with retryCountOnError; delays are 1, 2 and 3 seconds.
                        if (retryCount < maxChargeRetries) {
                            retryCount++;
                            requestDisposables.add(Observable.just(1).delay(retryCount * 1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::retryLotteryList));
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }

                    private void retryLotteryList(Integer aLong) throws Throwable {
                        dismissDialog();
                    }
                });
    }

    /**
     * Fetches the customer service entry and opens its URL in a browser when the URL starts with
     * "http". A missing servicer shows a toast; an empty URL or any other scheme does nothing.
     */
    @Override
    public void clearMessages() {
        ApiClient.getInstance().getService()
                .queryQrcodesAndServicer(demoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QrServiceEntity>(context) {
                    @Override
                    public void onSuccess(QrServiceEntity s) {
                        if (s != null && s.getServicer() != null) {
                            if (!TextUtils.isEmpty(s.getServicer().getUrl())) {
                                if (s.getServicer().getUrl().startsWith("http") || s.getServicer().getUrl().startsWith("https")) {
                                    BrowserLauncher.open(context, s.getServicer().getUrl());
                                }
                            }
                        } else {
                            ToastUtils.showResToast(R.string.no_customer_service, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });
    }

    /**
     * Called as each message of the batch finishes. Example: a batch of one at index 0 moves to
     * index 1, which is at least the size 1, so the batch ends. If three messages are pending,
     * they become the new batch at index 0 and the queue is cleared. An empty batch just releases
     * running.
     */
    @Override
    public void showEmpty() {
        if (batchMessages == null) {
            batchMessages = new ArrayList<>();
        }

        batchIndex++;
        if (batchMessages.size() > 0) {
            if (batchIndex >= batchMessages.size()) {
                view.hideHistory();
                running.set(false);
                if (pendingMessages != null && pendingMessages.size() > 0) {
                    // Starts the queued batch only if no caller has taken the flag since it was
                    // released; because the flag is static, that includes other presenter
                    // instances.
                    if (running.compareAndSet(false, true)) {
                        batchMessages.clear();
                        batchMessages.addAll(pendingMessages);
                        batchIndex = 0;
                        view.showMessages(batchMessages);
                        pendingMessages.clear();
                    }
                }
            }
        } else {
            running.set(false);
            view.hideHistory();
        }
    }

    /**
     * A message that arrives when no batch is running becomes a batch of one and is shown at once;
     * otherwise it waits in pendingMessages.
     */
    @Override
    public void onMessageReceived(LotteryRecord message) {
        if (pendingMessages == null) {
            pendingMessages = new ArrayList<>();
        }

        if (running.compareAndSet(false, true)) {
            if (batchMessages == null) {
                batchMessages = new ArrayList<>();
            } else {
                batchMessages.clear();
            }
            batchMessages.add(message);
            batchIndex = 0;
            view.showMessages(batchMessages);
        } else {
            // Adds while the queue holds 20 or fewer, so at most 21 messages wait; any further
            // ones are dropped.
            if (pendingMessages.size() <= 20) {
                pendingMessages.add(message);
            }
        }
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }

    @Override
    public void onRoomClosed() {

    }

    /**
     * Returns the stored list itself, so callers see and share later changes; a null value becomes
     * an empty list.
     */
    @Override
    public List<PrizeHistory> getBankers() {
        if (prizeHistory == null) {
            prizeHistory = new ArrayList<>();
        }
        return prizeHistory;
    }

    /**
     * Saves the room built from b through the repository when its room id is non-empty; both the
     * result and any error are ignored.
     */
    @Override
    public void onBankerChanged(ChatRoom b) {
        if (b != null && !TextUtils.isEmpty(b.getRoomId())) {
            requestDisposables.add(sender.insert(RoomLauncher.buildRoomInfo(b))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChatRoomPresenter::doNothing, ChatRoomPresenter::ignoreError));
        }
    }

    @Override
    public void showRedpacket(String lotteryId, String lotNo, long lotteryTime, String period, boolean self, List<LotteryResult> lotteryList) {
        if (lotteryList != null) {
            // The search runs on the computation scheduler. With no match the emitter completes
            // without an item, so updateLotteryPeriod is not called.
            requestDisposables.add(Observable.<Integer>create(emitter -> findLotteryIndex(lotteryList, lotteryId, emitter))
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(idx -> updateLotteryPeriod(lotteryList, self, period, lotNo, lotteryTime, lotteryId, idx)));
        }
    }

    private static void findLotteryIndex(List<LotteryResult> lotteryList, String lotteryId, ObservableEmitter<Integer> emitter) throws Throwable {
        // Emits the index of the first match only.
        for (int i = 0; i < lotteryList.size(); i++) {
            if (lotteryId.equals(lotteryList.get(i).getLotteryId())) {
                emitter.onNext(i);
                break;
            }
        }
        emitter.onComplete();
    }

    private void updateLotteryPeriod(List<LotteryResult> lotteryList, boolean self, String period, String lotNo, long lotteryTime, String lotteryId, Integer idx) throws Throwable {
        // The list was searched off the main thread, so its size is checked again before indexing.
        if (view != null && lotteryList.size() > idx) {
            // For the current user, the entry is updated in place only when the period matches its
            // current period. Otherwise a copy with the new period, number and time goes to the
            // view and the list is left unchanged.
            if (self) {
                if (lotteryList.get(idx).getPeriodNo().equals(period)) {
                    lotteryList.get(idx).setLotteryNumber(lotNo);
                    lotteryList.get(idx).setLastPrizeTime(lotteryTime);
                    view.showOnlineCount(idx);
                }
            } else {
                LotteryResult lr = new LotteryResult();
                lr.setLotteryId(lotteryId);
                lr.setLotteryName(lotteryList.get(idx).getLotteryName());
                lr.setLotteryIcon(lotteryList.get(idx).getLotteryIcon());
                lr.setCode(lotteryList.get(idx).getCode());
                lr.setSelfFlag(lotteryList.get(idx).getSelfFlag());

                lr.setPeriodNo(period);
                lr.setLotteryNumber(lotNo);
                lr.setLastPrizeTime(lotteryTime);

                view.updateLotteryItem(idx, lr);
            }
        }
    }

    private static void doNothing() throws Throwable {
    }

    private static void ignoreError(Throwable err) throws Throwable {
    }

    /**
     * Fires 120 seconds after the most recent onRefresh with no later call.
     */
    private void onRefreshTimeout(Integer aLong) throws Throwable {
        view.showEmptyState();
    }

    /**
     * Sets the static flag, so presenters created after this skip the 30 second timer, and resets
     * the view.
     */
    private void markLoaded(Integer aLong) throws Throwable {
        loaded = true;
        view.resetView();
    }

    @Override
    public void onRefresh() {
        // Clearing first means each call restarts the 120 second countdown.
        timerDisposables.clear();
        timerDisposables.add(Observable.just(1).delay(120, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshTimeout));
    }

    /**
     * Cancels the pending 30 second timer, if any, so markLoaded does not run from it.
     */
    @Override
    public void onReconnect() {
        if (delayDisposables != null) {
            delayDisposables.clear();
        }
    }

    /**
     * Only stores the flag; call this before onCreate for the lottery list load there to take
     * effect.
     */
    @Override
    public void setInputEnabled(boolean refresh) {
        needsRefresh = refresh;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lottery list is loaded here only when setInputEnabled(true) came first.
        if (needsRefresh) {

            dismissDialog();
        }

        // One-time 30 second timer while no user id is stored
        if (!loaded && delayDisposables != null) {
            // The timer is scheduled only when no user id is stored at creation; if the presenter
            // is destroyed before it fires, loaded stays false and the next presenter schedules it
            // again.
            if (PrefKeys.userIdPref.load(context).isEmpty()) {
                delayDisposables.add(Observable.just(1).delay(30, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::markLoaded));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests and timers before view is cleared, so callbacks on these groups cannot
        // reach a null view. Polls in disposables are cleared here too.
        requestDisposables.clear();
        timerDisposables.clear();
        joinDisposables.clear();
        disposables.clear();
        running.set(false);
        if (delayDisposables != null) {
            delayDisposables.clear();
        }

        // Completing the emitter ends the join Flowable; after this, onNext on it is ignored.
        if (messageEmitter != null) {
            messageEmitter.onComplete();
        }

        // Cancels the worker-thread subscriber so no further join messages are handled.
        if (subscription != null) {
            subscription.cancel();
        }
        view = null;
    }

    /**
     * The donate flag becomes the dialog flag of the member request.
     */
    @Override
    public void onUserChanged(String chatId, boolean donate, String chatRoomId) {
        requestChatUser(chatId, donate, chatRoomId);
    }

    /**
     * Messages are handled on the worker thread at least 2 seconds apart, and with LATEST older
     * ones may be dropped.
     */
    @Override
    public void onUserJoined(ChatRoomJoinMessage message) {
        if (messageEmitter != null) {
            messageEmitter.onNext(message);
        }
    }

    /**
     * Uses the cached items when the list is non-empty; a null or empty cache triggers a request.
     */
    @Override
    public void loadQuickConversations() {
        if (serviceItems != null && serviceItems.size() > 0) {
            view.showHomeItems(serviceItems);
        } else {
            loadQuickConversationList();
        }
    }

    /**
     * Requests the dictionary list named QUICK_CONVERSATION_LIST and caches its items; if the item
     * list is null, the next call requests it again.
     */
    private void loadQuickConversationList() {
        DictRequest request = new DictRequest();
        request.setDictName("QUICK_CONVERSATION_LIST");
        ApiClient.getInstance().getService()
                .queryItemList(demoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelectableItemList>(context) {
                    @Override
                    public void onSuccess(SelectableItemList homeItems) {
                        if (homeItems != null) {
                            serviceItems = homeItems.getItemList();
                            view.showHomeItems(serviceItems);
                        } else {
                            ToastUtils.showResToast(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showTextToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        requestDisposables.add(d);
                    }
                });

    }
}
