package app.banker.room;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.banker.BankerBetRecord;
import com.alpha.origin.entity.banker.BankerBond;
import com.alpha.origin.entity.banker.BankerQueueStatus;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.betting.PrizeRecordPage;
import com.alpha.origin.entity.chat.MemberInfo;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.balance.request.ChatRoomRequest;
import app.balance.request.DictRequest;
import app.balance.request.LotteryCountItem;
import app.balance.request.LotteryRecordRoom;
import app.balance.request.LotteryRecordRoomRequest;
import app.balance.request.RecordRoomRef;
import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;
import app.base.PrefKeys;
import app.chat.ChatMessageManager;
import app.event.RecentEvent;
import app.model.ApiResponse;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Loads the grab-banker room: the current period and the prize history, the banker of the room,
 * joining or leaving the banker queue and the chat room, and hands the results to the view.
 */
public class BankerRoomPresenter extends DemoUrlHelper implements LifecycleCallbacks {

    private final Context context;
    private BankerRoomView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String systemRoomFlag = "";
    private String lotteryId = "";
    private String lotteryCode = "";
    private String status = "";
    private String roomNo = "";
    private String roomId = "";
    private String chatTargetId = "";
    private String bankerUserId = "";
    private String bankerRecordId;
    private boolean joined;
    private LotteryRecord currentRecord;
    private List<PrizeHistory> prizeHistoryList;
    private List<SelectableItem> quickItems;

    public BankerRoomPresenter(Context context, BankerRoomView view) {
        this.context = context;
        this.view = view;
    }

    public void setSystemRoomFlag(String systemRoomFlag) {
        this.systemRoomFlag = systemRoomFlag;
    }

    public String getSystemRoomFlag() {
        return systemRoomFlag;
    }

    // A room that is not a system room is a player's own banker room
    public boolean isSystemRoomEmpty() {
        return TextUtils.isEmpty(systemRoomFlag);
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public String getLotteryCode() {
        return lotteryCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setChatTargetId(String chatTargetId) {
        this.chatTargetId = chatTargetId;
    }

    public String getChatTargetId() {
        return chatTargetId;
    }

    public String getBankerUserId() {
        return bankerUserId;
    }

    public boolean isJoined() {
        return joined;
    }

    // Everyone but the banker of the room watches
    public boolean isViewer() {
        return !PrefKeys.accountUserId.load(context).equals(bankerUserId);
    }

    public LotteryRecord getCurrentRecord() {
        return currentRecord;
    }

    public List<PrizeHistory> getPrizeHistoryList() {
        return prizeHistoryList;
    }

    /**
     * Stores the user's speak status in the room's chat room, as the chat rooms store it, then joins
     * the chat room and opens its conversation once joined.
     */
    public void loadChatUser(final String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        ChatRoomRequest request = new ChatRoomRequest();
        request.setChatId(chatId);
        new ToastObserver<MemberInfo>(context, disposables) {
            @Override
            public void onSuccess(MemberInfo memberInfo) {
                if (memberInfo != null) {
                    PrefKeys.speakStatusPref.store(memberInfo.getSpeakStatus(), context);
                }
                joinChatRoom(chatId);
            }
        }.send(ApiClient.getInstance().getService()
                .queryChatPeopleCount(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context), request));
    }

    private void joinChatRoom(final String chatId) {
        ChatMessageManager.getInstance().joinChatRoom(chatId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.openConversation(Conversation.ConversationType.CHATROOM, chatId, isViewer());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showRes(R.string.request_failed, context);
            }
        });
    }

    /**
     * Loads the current period and the prize history, then the period's banker. showToast makes the view tell a new period.
     */
    public void requestLotteryRecord(boolean showLoading, String lotteryId, int num, boolean keepLoading,
                                     final boolean showToast) {
        if (lotteryId != null) {
            this.lotteryId = lotteryId;
        }
        LotteryCountItem item = new LotteryCountItem();
        item.setLotteryId(this.lotteryId);
        item.setNum(num);
        new ToastObserver<PrizeRecordPage>(context, keepLoading, showLoading, disposables) {
            @Override
            public void onSuccess(PrizeRecordPage page) {
                if (page == null || view == null) {
                    return;
                }
                prizeHistoryList = page.getPrizeHistoryList();
                if (page.getRecordList() != null && page.getRecordList().size() > 0) {
                    currentRecord = page.getRecordList().get(0);
                    String periodNo = currentRecord.getPeriodNo();
                    view.onPeriodStarted(new SpannableStringBuilder(periodNo == null ? "" : periodNo),
                            periodNo == null ? "" : periodNo,
                            currentRecord.getEndTime() - currentRecord.getSysDate(), showToast);
                }
                showLastPrize();
                view.onLotteryRefreshed();
                requestBankerInfo(false);
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.stopRefreshing();
                }
            }
        }.send(ApiClient.getInstance().getService()
                .queryLotteryRecordListV2(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), item));
    }

    // The newest prize of the history is shown as the last period's numbers
    private void showLastPrize() {
        if (prizeHistoryList == null || prizeHistoryList.isEmpty()) {
            view.updateLotteryPeriod(false, false, "", null, 0L, new SpannableStringBuilder());
            return;
        }
        PrizeHistory last = prizeHistoryList.get(0);
        List<String> numbers = TextUtils.isEmpty(last.getLotteryNumber())
                ? new ArrayList<String>() : Arrays.asList(last.getLotteryNumber().split(","));
        String periodNo = last.getPeriodNo() == null ? "" : last.getPeriodNo();
        view.updateLotteryPeriod(false, false, "", numbers, last.getPrizeTime(),
                new SpannableStringBuilder(periodNo));
    }

    /**
     * Loads the banker of the room for the current period.
     */
    public void requestBankerInfo(boolean showLoading) {
        LotteryRecordRoom request = new LotteryRecordRoom();
        request.setRoomNo(roomNo);
        if (currentRecord != null) {
            request.setLotteryRecordId(currentRecord.getLotteryRecordId());
        }
        new ToastObserver<BankerBetRecord>(context, false, showLoading, disposables) {
            @Override
            public void onSuccess(BankerBetRecord record) {
                onBankerRoomUpdated(record);
            }
        }.send(ApiClient.getInstance().getService()
                .queryLotteryRoomBankerInfo(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request));
    }

    /**
     * The countdown of the period ended: the next period and its banker are loaded.
     */
    public void resetRound() {
        requestLotteryRecord(false, lotteryId, 1, false, true);
    }

    /**
     * Joins ("1") or leaves ("0") the banker queue of the room. Leaving closes the room.
     */
    public void handleActionType(final String type) {
        LotteryRecordRoomRequest request = new LotteryRecordRoomRequest();
        request.setRoomId(roomId);
        request.setSystemRoom(systemRoomFlag);
        request.setType(type);
        if (currentRecord != null) {
            request.setLotteryRecordId(currentRecord.getLotteryRecordId());
        }
        new ToastObserver<BankerQueueStatus>(context, disposables) {
            @Override
            public void onSuccess(BankerQueueStatus result) {
                joined = "1".equals(type);
                if (view != null && !joined) {
                    view.closeRoom();
                }
            }
        }.send(ApiClient.getInstance().getService()
                .joinOrQuitBankerQueue(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request));
    }

    /**
     * Loads the quick talk phrases once and hands them to the view.
     */
    public void loadHomeItems() {
        if (quickItems != null && quickItems.size() > 0) {
            view.onQuickConversations(quickItems);
            return;
        }
        DictRequest request = new DictRequest();
        request.setDictName("QUICK_CONVERSATION_LIST");
        new ToastObserver<SelectableItemList>(context, disposables) {
            @Override
            public void onSuccess(SelectableItemList items) {
                if (items != null && items.getItemList() != null) {
                    quickItems = items.getItemList();
                    if (view != null) {
                        view.onQuickConversations(quickItems);
                    }
                } else {
                    ToastUtils.showRes(R.string.no_data, context);
                }
            }
        }.send(ApiClient.getInstance().getService()
                .queryItemList(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeaders(context), request));
    }

    /**
     * The banker keeps the bank for the next period.
     */
    public void closeLotteryRecord() {
        RecordRoomRef request = new RecordRoomRef();
        request.setRoomId(roomId);
        if (currentRecord != null) {
            request.setLotteryRecordId(currentRecord.getLotteryRecordId());
        }
        new ToastObserver<ApiResponse>(context, disposables) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.dismissContinueDialog();
                }
                requestBankerInfo(false);
            }
        }.send(ApiClient.getInstance().getService()
                .becomeRoomBanker(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request));
    }

    /**
     * The banker gives up the bank.
     */
    public void exitRoom(final boolean showLoading) {
        ChatRoomRequest request = new ChatRoomRequest();
        request.setRoomId(roomId);
        request.setChatId(chatTargetId);
        new ToastObserver<ApiResponse>(context, false, showLoading, disposables) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view == null) {
                    return;
                }
                view.dismissContinueDialog();
                requestBankerInfo(false);
            }
        }.send(ApiClient.getInstance().getService()
                .giveUpBecomeBanker(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request));
    }

    /**
     * A bond message of the chat room: the banker's bond is shown as the balance.
     */
    public void onBankerBondChanged(BankerBond bond) {
        if (view != null && bond.getUserId() != null && bond.getUserId().equals(bankerUserId)) {
            view.setBalance(MoneyFormatter.format(2, bond.getBond()));
        }
    }

    /**
     * A new banker of the room; the banker himself is asked whether he keeps the bank.
     */
    public void onBankerRoomUpdated(BankerBetRecord record) {
        if (view == null) {
            return;
        }
        if (record == null || TextUtils.isEmpty(record.getUserId())) {
            bankerUserId = "";
            view.onSpeakStateChanged(isViewer(), bankerUserId);
            view.showBankerInfo(null, null, null, null);
            return;
        }
        bankerUserId = record.getUserId();
        view.onSpeakStateChanged(isViewer(), bankerUserId);
        view.showBankerInfo(record.getUserId(), record.getUserIcon(), record.getUserName(), record.getMoney());
        if (bankerRecordId != null && !bankerRecordId.equals(record.getLotteryRecordId()) && !isViewer()) {
            view.showContinueDialog();
        }
        bankerRecordId = record.getLotteryRecordId();
    }

    /**
     * A prize was drawn: the history and the current period are loaded again.
     */
    public void onRecentEventReceived(RecentEvent event) {
        requestLotteryRecord(false, lotteryId, 1, false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed before the view is dropped.
        disposables.dispose();
        view = null;
    }
}
