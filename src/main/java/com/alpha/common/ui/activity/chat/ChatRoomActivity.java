/*
 * Runs a chat room screen. It reads the room passed in the launching Intent, puts a
 * ChatRoomFragment into the chat container for the IM conversation, and surrounds it with a
 * scrolling lottery tab strip, a record marquee, a notice ticker, a ChatBetFragment2 panel and a
 * bottom menu. A ChatRoomPresenter supplies the data and calls back through the ChatRoomScreen
 * methods here, while EventBus events, RxView click streams and activity results add further
 * input. Room state lives in shared fields such as ryChatRoomId, roomId, bankLevel, banSpeakTime,
 * quickDialogue and hasMarquee. Every room switch rewrites these fields before joinRoom updates or
 * rebuilds the fragment. Two popups, one for history and one for the room list, are tracked by
 * flags that taps and back presses check first.
 */
package com.alpha.common.ui.activity.chat;

import app.base.PrefKeys;

import app.commonbinding.ChatRoomBinding;

import app.chat.ChatMessageManager;

import app.chatroom.ChatRoomPresenter;
import app.chatroom.ChatRoomView;
import app.chatroom.ChatRoomScreen;

import app.event.BalanceEvent;
import app.event.ImAdminEvent;
import app.event.RecentEvent;
import app.event.RongConnSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.helper.EdgeToEdgeHelper;
import app.helper.RoomLauncher;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.holder.PopupContainer;

import app.chat.provider.ReceiveMessageListenerImpl;

import app.chat.listener.ChatRoomMenuListener;

import app.model.GameHallTab;

import app.particle.ParticleBurst;

import app.popup.PopupBuilder;

import com.alpha.book.R;

import com.jakewharton.rxbinding2.view.RxView;

import app.scroll.AutoScroller;

import app.ui.ThemeActivity;
import app.listener.ItemClickListener;

import app.adapter.ChatRoomAdapter2;
import app.adapter.LotteryHistoryAdapter2;
import app.adapter.LotteryListAdapter3;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;

import com.alpha.common.ui.activity.banker.BankerActivity;
import com.alpha.common.ui.activity.dragon.DragonActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.common.ui.activity.recharge.ChatWithdrawGlobalActivity;
import com.alpha.common.ui.fragment.banker.ChatInputDialog;
import com.alpha.common.ui.fragment.chat.BettingTabDialog;
import com.alpha.common.ui.fragment.chat.ChatBetFragment2;
import com.alpha.common.ui.fragment.chat.ChatNoticeDialogFragment;
import com.alpha.common.ui.fragment.chat.ChatRecordDialogFragment;
import com.alpha.common.ui.fragment.chat.ChatRoomFragment;
import com.alpha.common.ui.fragment.chat.ChatTabDialogFragment;
import com.alpha.common.ui.fragment.chat.ConfirmDialogFragment;
import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;
import com.alpha.common.ui.fragment.chat.RedPacketListDialog;
import com.alpha.common.ui.fragment.chat.SignSuccessDialogFragment;
import com.alpha.common.widget.CallMarqueeView;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.chat.ChatNotice;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.LotteryRecord;
import com.alpha.origin.entity.chat.MemberInfo;
import com.alpha.origin.entity.chat.RedPacketMessage2;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.lottery.LotteryResult;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.utilities.ExtensionHistoryUtil;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The activity implements many listener interfaces itself, so adapters, dialogs and the fragment
 * all receive this one instance as their listener. Every callback therefore reads and writes the
 * same room fields below.
 */
public class ChatRoomActivity extends ThemeActivity
        implements ChatRoomScreen, CallMarqueeView.MarqueeFlippingListener, ChatRoomFragment.ChatRoomCallback, ChatRecordDialogFragment.OnTabSelectedListener, LotteryRecordAdapter.OnConfirmListener, RedPacketListDialog.RedPacketListener, ItemClickListener, View.OnClickListener{
    /**
     * IM target id of the current room. It is used to join, quit, fetch history and open the
     * quick-talk dialog, and every room switch rewrites it. roomId further down is a separate id
     * that is passed to the presenter and the fragments.
     */
    private String ryChatRoomId = "";
    /**
     * Target id that the current chatFragment was built for. joinRoom compares the next target
     * against it to choose between updating the fragment and replacing it, then stores the new
     * target.
     */
    private String currentRoomId = "";
    private String roomName = "";
    /**
     * True for rooms that RoomLauncher.isNotGameType accepts. It gates the marquee, lottery tabs,
     * bottom menu, notices and record events, and it picks which ranking and order buttons show.
     */
    private boolean hasMarquee = true;
    private ChatRoomView presenter;
    private LotteryListAdapter3 tabAdapter;
    private ChatRoomBinding binding;
    private ChatRoomFragment chatFragment;
    private int topHeight;
    private int bottomHeight;
    private AutoScroller autoScroller;
    private ChatBetFragment2 bottomFragment;
    /**
     * Request code for login, register and the charge flow. A RESULT_OK for it makes the presenter
     * reconnect and reload the user for the current room. The more-rooms screen uses the literal
     * 101 instead.
     */
    private final int chargeRequestCode = 2;
    private final int planRequestCode = 3;
    private PopupBuilder popupDialog;
    private LotteryHistoryAdapter2 lotteryAdapter;
    private boolean popupShowing = false;
    private PopupBuilder roomListPopup;
    private ChatRoomAdapter2 roomListAdapter;
    /**
     * Stays true until showMembers delivers a room list. While it is true, a tap on the room name
     * calls presenter.hideLoading instead of toggling the room list popup.
     */
    private boolean showAllRooms = true;
    private String bankLevel;
    private String banSpeakTime;
    private String roomId;
    private String forbidPrivateChat;
    private String sysMessage;
    private String muteStatus;
    /**
     * Position extra from the launching Intent, or -1 when the extra is absent. handleBack returns
     * it in the result when hasResult is set.
     */
    private int position = -1;
    /**
     * Set by onRoomInfoChanged when the update concerns the current room. From then on, handleBack
     * finishes with RESULT_OK and the position.
     */
    private boolean hasResult = false;
    /**
     * dialogShowing tracks the history popup and popupShowing tracks the room list popup. Each
     * dismiss listener clears its flag, and taps and back presses test the flags before opening
     * anything again.
     */
    private boolean dialogShowing = false;
    private List<ChatRoom> roomList;
    private String quickDialogue;
    /**
     * Final and refilled in place by showLotteryList, so the indexes that onItemClick,
     * showLotteryPopup and the refresh helpers use always point into the latest list.
     */
    private final ArrayList<LotteryResult> lotteryList = new ArrayList<>();
    private ChatNoticeDialogFragment popUpFragment;
    /**
     * Lottery id of the tab tapped last. A second tap on the same tab closes its open popup
     * instead of reloading the records.
     */
    private String lastLotteryId = "";
    /**
     * Set by the first joinRoom call. After that, every onResume makes the presenter reconnect and
     * reload the user.
     */
    private boolean needRejoin = false;
    /**
     * onCreate registers this observer for private conversations unless isVx or isVg holds, and
     * onDestroy removes it under the same check. A count of 5 shows "5". A count of 150 first
     * writes "150" and then replaces it with the unread_overflow string. Zero or less hides the
     * badge.
     */
    private final IUnReadMessageObserver unreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            if (count > 0) {
                binding.tvUnreadCount.setText(String.valueOf(count));
                ViewAnimator.setVisibleOrGone(binding.unreadBadge, true);
                if (count > 99) {
                    binding.tvUnreadCount.setText(getString(R.string.unread_overflow));
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.unreadBadge, false);
            }
        }
    };

    @Override
    public void showNotice(int position, String title, String content, String roomPassword) {
        // Opens a password dialog for the room. Only a successful entry switches rooms, by calling
        // selectRoom with position; an error leaves the current room unchanged.
        RoomLauncher.showCreateRoomDialog(getSupportFragmentManager(), title, roomPassword, new PasswordDialogFragment.ResultListener() {
            @Override
            public void onSuccess() {
                selectRoom(position);
            }

            @Override
            public void onError() {

            }
        });

    }

    @Override
    public void addMessage(ChatRoomJoinMessage joinMessage) {
        if (presenter != null)
            presenter.onUserJoined(joinMessage);
    }

    @Override
    public void showUserInfo(MemberInfo memberInfo) {
        // Joins the current room again with needReenter set to true. The fragment receives that
        // flag whether it is updated or rebuilt, and the title is then reset to roomName.
        joinRoom(Conversation.ConversationType.CHATROOM, ryChatRoomId, true);

        binding.tvRoomName.setText(roomName);
    }

    @Override
    public void clearScreen() {
        // Shows the SignSuccessDialogFragment. Every dialog here is committed with
        // commitAllowingStateLoss, which lets the commit run after the activity state has been
        // saved instead of throwing, at the cost that the dialog may not be restored.
        SignSuccessDialogFragment signDialog = SignSuccessDialogFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(signDialog, "tg_chat_sign_success");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void updateControls(boolean isBanned, boolean isOnline, boolean hasPermission, String chatRoomId, List<String> chatRecord, long totalPrize) {
    }


    @Override
    public void hideSpinner() {
        ViewAnimator.setVisibleOrGone(binding.tvJoinMessage, false);
    }

    @Override
    public void setUnreadCount(int count) {
        // The count is passed to showLotteryPopup as an index into lotteryList. Nothing opens
        // while the presenter has no banker list.
        if (presenter.getBankers() != null)
            showLotteryPopup(count);
    }

    @Override
    public void showOnlineCount(int count) {
        // The count is treated as a tab index. Values at or past the adapter's item count are
        // ignored. A value in range redraws that tab and, if the history popup holds rows, reloads
        // its records.
        if (tabAdapter != null && tabAdapter.getItemCount() > count) {
            tabAdapter.notifyItemChanged(count);
            refreshLotteryAt(count);
        }
    }

    @Override
    public void onMessagesUpdated() {
        showEmptyState();
    }

    @Override
    public void onFinished() {
        onRechargeClick();
    }

    @Override
    public void onMessageRecalled(String message) {
        ViewAnimator.fadeOutDefault(binding.topMessageLayout, true);
    }

    @Override
    public void onRefresh() {
        // Joins again without the re-enter flag. If the fragment already shows this target, it is
        // only updated.
        joinRoom(Conversation.ConversationType.CHATROOM, ryChatRoomId, false);
    }

    @Override
    public void onFlipped() {
        // Each finished marquee flip calls presenter.showEmpty, but only in marquee rooms.
        if (hasMarquee)
            presenter.showEmpty();
    }

    @Override
    public void resetView() {
        // Offers login or registration. Confirm opens login and cancel opens register, both under
        // chargeRequestCode, so a successful return refreshes the presenter in onActivityResult.
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setListener(new ConfirmDialogFragment.ActionListener() {
            @Override
            public void onConfirm() {
                dialogFragment.dismissAllowingStateLoss();
                Navigator.openLoginForResult(ChatRoomActivity.this, chargeRequestCode);
            }

            @Override
            public void onCancel() {
                dialogFragment.dismissAllowingStateLoss();
                Navigator.openRegisterForResult(ChatRoomActivity.this, chargeRequestCode);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, "tg_chat_login_fragment");
        transaction.commitAllowingStateLoss();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betWinningsEvent(LotteryRecord lotteryResult2) {
        // Records from EventBus reach the presenter only in marquee rooms and only when the prize
        // is positive. A prize of zero or less is dropped.
        if (hasMarquee) {
            if (lotteryResult2.getPrize() > 0)
                presenter.onMessageReceived(lotteryResult2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connSuccessEvent(RongConnSuccessEvent vo) {
        // After the IM connection comes back, the room is quit first. The quit callback fetches
        // history through checkRejoinRoom, which then joins with needReenter true, so the three
        // steps always run in that order.
        ChatMessageManager.getInstance().quitChatRoom(ryChatRoomId, this::checkRejoinRoom);
    }

    @Override
    public void onResult(boolean isSuccess) {
        // On failure in a marquee room, the ChatBetFragment2 panel opens and the screen stays. In
        // every other failure case the screen is left. The DeviceUtils2 checks run in the order
        // isVg, isVx, isVGolden or isVWhiteBlue, isDf, and the first match picks the next screen.
        // The activity then finishes and posts a GameHallTab event.
        if (!isSuccess) {
            if (hasMarquee) {
                showBottomFragment();
            } else {
                if (DeviceUtils2.isVg(this)) {
                    if (DeviceUtils2.isVx(this)) {
                        Navigator.openHome(this);
                    } else {
                        Navigator.openMain(this);
                    }
                    finish();
                    EventBus.getDefault().post(new GameHallTab(1));
                } else {
                    if (DeviceUtils2.isVx(this)) {
                        Navigator.openHome(this);
                        finish();
                        EventBus.getDefault().post(new GameHallTab(1));
                    } else {
                        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
                            Navigator.openVipPage(ChatRoomActivity.this);
                            finish();
                            EventBus.getDefault().post(new GameHallTab(1));
                        } else {
                            if (DeviceUtils2.isDf(this)) {
                                Navigator.openSplashScreen(this);
                                finish();
                                EventBus.getDefault().post(new GameHallTab(0));
                            } else {
                                Navigator.openGuestPage(this);
                                finish();
                                EventBus.getDefault().post(new GameHallTab(1, 1));
                            }
                        }
                    }


                }

            }
        } else {
            // On success the navigation follows the same order of checks as on failure. No
            // GameHallTab is posted after the VIP page or the splash screen.
            if (DeviceUtils2.isVg(this)) {
                if (DeviceUtils2.isVx(this)) {
                    Navigator.openHome(this);
                } else {
                    Navigator.openMain(this);
                }
                finish();
                EventBus.getDefault().post(new GameHallTab(1));
            } else {
                if (DeviceUtils2.isVx(this)) {
                    Navigator.openHome(this);
                    finish();
                    EventBus.getDefault().post(new GameHallTab(1));
                } else {
                    if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
                        Navigator.openVipPage(ChatRoomActivity.this);
                        finish();

                    } else {
                        if (DeviceUtils2.isDf(this)) {
                            Navigator.openSplashScreen(this);
                            finish();
                        } else {
                            Navigator.openGuestPage(this);
                            finish();
                            EventBus.getDefault().post(new GameHallTab(1, 1));
                        }
                    }
                }

            }

        }
    }

    public void hideInput() {
        // Collapses the input extension, but only while the fragment is attached. It is called
        // before menus, dialogs, the plan screen and the bet panel open.
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.collapseInputExtension();
        }
    }

    public boolean isMarqueeRunning() {
        // Returns false while the binding is null. onDestroy uses it so that the marquee is only
        // stopped when it is flipping.
        return binding != null && binding.marqueeView.isFlipping();
    }

    @Override
    public void onItemClick(int position) {
        hideInput();

        // A tap on the tab tapped last closes the popup if it is open. Otherwise, and for any
        // other tab, the lottery id is recorded and the presenter is asked for 10 records for that
        // tab and position.
        if (lotteryList.get(position).getLotteryId().equals(lastLotteryId)) {
            if (dialogShowing && popupDialog != null) {
                dialogShowing = false;
                popupDialog.dismiss();
            } else {
                lastLotteryId = lotteryList.get(position).getLotteryId();
                presenter.updateRoomSettings(true, lotteryList.get(position).getLotteryId(), 10, true, false, position);
            }

        } else {
            lastLotteryId = lotteryList.get(position).getLotteryId();
            presenter.updateRoomSettings(true, lotteryList.get(position).getLotteryId(), 10, true, false, position);
        }

    }

    @Override
    public void hideHistory() {
        // Stops the record marquee and removes its views. onConfirm from the record adapter and
        // startMarquee in rooms without a marquee both use it too.
        if (binding != null) {
            binding.marqueeView.stopFlipping();
            binding.marqueeView.removeAllViews();
        }
    }

    @Override
    public void showHistory(String title, List<RedPacketMessage2> redPackets, String myId) {
        // The packet list is copied into a new ArrayList for the dialog. The dialog reports back
        // through the RedPacketListener methods of this activity.
        RedPacketListDialog dialog = RedPacketListDialog.newInstance(title, new ArrayList<>(redPackets), myId, roomId);
        dialog.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
        transaction.add(dialog, "tg_chat_red_packet");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showHomeItems(List<SelectableItem> list) {
        // The dialog gets the summed heights of the quick-talk bar and the bottom menu.
        // postViewHeights measures them after layout, so both stay 0 until a room first shows the
        // quick-talk bar. The tag is the one dismissQuickTalk looks up.
        ChatInputDialog dialog = ChatInputDialog.newInstance(ryChatRoomId,
                new ArrayList<>(list),
                topHeight + bottomHeight);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.add(dialog,"quick_talk_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setTabIndex(int index) {
        selectRoom(index);
    }

    @Override
    public void onTabSelected(int tabId) {
        // Tab ids 1, 2, 4, 5 and 6 map to home, plan, recharge, withdraw and banker; any other id
        // does nothing. callOnClick on btnHome runs the RxView listener set in onCreate, so the
        // click passes the 500 ms throttle and reaches showBottomFragment.
        switch (tabId) {
            case 1:
                binding.bottomMenu.btnHome.callOnClick();
                break;
            case 2:
                Intent intent = new Intent(ChatRoomActivity.this, ChatPlanActivity.class);
                startActivityForResult(intent, planRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 4:
                onRechargeClick();
                break;
            case 5:
                onWithdrawClick();
                break;
            case 6:
                onBankerClick();
                break;
        }
    }

    @Override
    public void showLotteryList(List<LotteryResult> lotteryResults) {
        lotteryList.clear();
        lotteryList.addAll(lotteryResults);
        // Scroll duration grows with the list, at 500 ms per tab: 8 tabs give 4000 ms. lotteryList
        // is replaced here, as the adapter is, so repeated calls do not make it longer.
        autoScroller.setDuration(lotteryResults.size() * 500);
        // Visibility changes only in marquee rooms. Shown views use setVisibleOrInvisible and
        // hidden views use setVisibleOrGone.
        if (hasMarquee) {
            if (PrefKeys.lotteryTabsEnabled.get(this)) {
                ViewAnimator.setVisibleOrInvisible(binding.lotteryTabDivider, true);
                ViewAnimator.setVisibleOrInvisible(binding.lotteryTabList, true);
            } else {
                ViewAnimator.setVisibleOrGone(binding.lotteryTabDivider, false);
                ViewAnimator.setVisibleOrGone(binding.lotteryTabList, false);
            }
        }
        // tabAdapter is created by initRoomRecycler during onCreate, so after creation the items
        // are replaced and scrolling restarts with the same duration that is based on the list
        // size.
        if (tabAdapter != null) {
            tabAdapter.replaceItems(lotteryResults);
            autoScroller.start(lotteryResults.size() * 500, false);
        }

    }

    @Override
    public void updateLotteryItem(int index, LotteryResult result) {
        // An index at or past the adapter's item count is ignored. The scroller position is taken
        // modulo the item count: scroller position 13 with 5 items gives 3, so only an update to
        // index 3 redraws the visible tab and reloads its records.
        if (tabAdapter != null && tabAdapter.getItems().size() > index) {
            tabAdapter.setItem(index, result);
            // only refresh when the updated tab is the one currently scrolled into view
            if (autoScroller.getPosition() % tabAdapter.getItems().size() == index) {
                tabAdapter.notifyItemChanged(autoScroller.getPosition());
                refreshLotteryRecords(index);
            }

        }
    }

    @Override
    public void showMessages(List<LotteryRecord> chatRecords) {
        // Each call builds a new LotteryRecordAdapter and makes it the marquee factory. Its
        // confirm callback reaches onConfirm, which clears the marquee. Rooms without a marquee
        // ignore the records.
        if (hasMarquee) {
            LotteryRecordAdapter adapter = new LotteryRecordAdapter(this);
            adapter.setListener(this);
            adapter.setData(chatRecords);
            binding.marqueeView.setMarqueeFactory(adapter);
            binding.marqueeView.startFlipping();
        }
    }

    @Override
    public void onMessageDeleted(String messageId) {
        // A null or empty id is ignored. The id is stored as the jump button's tag, and onClick
        // reads the tag back to scroll the fragment to that message.
        if (!TextUtils.isEmpty(messageId)) {
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.showMessageContent(messageId);
                binding.btnJumpToMessage.setTag(messageId);
            }
        }

    }

    @Override
    public void showMembers(List<ChatRoom> chatRooms) {
        // A null or empty list leaves all state unchanged. The received list itself gets a
        // placeholder room named more_rooms appended, and onRoomItemSelected treats that last
        // entry as the way to the more-rooms screen. showAllRooms becomes false, so later taps on
        // the room name toggle this popup.
        if (chatRooms != null && chatRooms.size() > 0) {
            ChatRoom chatRoom = new ChatRoom();
            chatRoom.setRoomName(getString(R.string.more_rooms));
            showAllRooms = false;
            roomList = chatRooms;
            roomList.add(chatRoom);
            showRoomListPopup();
        }
    }

    @Override
    public void showContentSpannable(SpannableStringBuilder messageContent) {
        // Null content leaves the banner unchanged. Otherwise the top message layout fades in, the
        // presenter is refreshed, and then the text is set.
        if (messageContent != null) {
            ViewAnimator.fadeIn(binding.topMessageLayout);
            presenter.onRefresh();
            binding.tvTopMessage.setText(messageContent);

        }
    }

    @Override
    public void showRedPacketResult(String isDigital, String isWechat, String isAlipay, String isBank) {
        Bundle bundle2 = new Bundle();
        // When exactly one withdraw channel is flagged "1", the user goes straight to that
        // channel's screen with a type code. Bank alone gives "00", digital alone gives "03" on
        // the digital screen, wechat alone gives "01" and alipay alone gives "02". Any other mix,
        // including no flags or two flags such as bank and alipay, opens WithdrawTypeActivity with
        // all four flags.
        if ("1".equals(isBank) && !"1".equals(isWechat) && !"1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle2.putString("type", "00");
            goToActivityWithBundle(WithdrawActivity.class, bundle2);
        } else if (!"1".equals(isBank) && !"1".equals(isWechat) && !"1".equals(isAlipay) && "1".equals(isDigital)) {
            bundle2.putString("type", "03");
            goToActivityWithBundle(WithdrawDigitalActivity.class, bundle2);
        } else if (!"1".equals(isBank) && "1".equals(isWechat) && !"1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle2.putString("type", "01");
            goToActivityWithBundle(WithdrawActivity.class, bundle2);
        } else if (!"1".equals(isBank) && !"1".equals(isWechat) && "1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle2.putString("type", "02");
            goToActivityWithBundle(WithdrawActivity.class, bundle2);
        } else {
            bundle2.putString("is_bank", isBank);
            bundle2.putString("is_wechat", isWechat);
            bundle2.putString("is_alipay", isAlipay);
            bundle2.putString("is_digital", isDigital);
            goToActivityWithBundle(WithdrawTypeActivity.class, bundle2);
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        // btnFollowAlt follows isMuted, while btnFollow is hidden in both cases.
        if (isMuted) {
            ViewAnimator.setVisibleOrGone(binding.btnFollowAlt, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.btnFollowAlt, false);
        }
        ViewAnimator.setVisibleOrGone(binding.btnFollow, false);
    }

    @Override
    public void onRoomInfoChanged(String ryChatRoomId, String bankLevel, String quickDialogue, String banSpeakTime) {
        // Finds the room in roomList whose IM id matches and gives it the new bank level, speech
        // ban time and quick-dialogue flag. index counts the entries before that room, so the
        // adapter row at the same index gets the bank level too, but only while the room list
        // popup is open.
        if (!TextUtils.isEmpty(ryChatRoomId) && roomList != null) {
            int index = 0;

            for (ChatRoom room : roomList) {

                if (ryChatRoomId.equals(room.getRyChatRoomId())) {
                    room.setBankLevel(bankLevel);
                    room.setBanSpeakTime(banSpeakTime);
                    room.setQuickDialogue(quickDialogue);
                    if (popupShowing && roomListAdapter != null && roomListAdapter.getItemCount() > index) {
                        roomListAdapter.getItem(index).setBankLevel(bankLevel);
                        roomListAdapter.notifyItemChanged(index);
                    }
                    break;
                }
                index++;
            }
        }

        // If the update is for the current room, the fields are refreshed and the room is joined
        // again, so the quick-talk bar and the fragment pick up the new values. hasResult makes
        // the later back press report position to the caller.
        if (!TextUtils.isEmpty(this.ryChatRoomId) && this.ryChatRoomId.equals(ryChatRoomId)) {
            hasResult = true;
            this.bankLevel = bankLevel;
            this.banSpeakTime = banSpeakTime;
            this.quickDialogue = quickDialogue;
            joinRoom(Conversation.ConversationType.CHATROOM, this.ryChatRoomId, false);
        }
    }

    @Override
    public void onJoinMessage(ChatRoomJoinMessage joinMessage) {
        // Shows the join notice text. hideSpinner hides it again.
        ViewAnimator.setVisibleOrGone(binding.tvJoinMessage, true);
        binding.tvJoinMessage.setText(joinMessage.getContent());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled login.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // After login, registration or charge returns, the presenter reconnects and reloads
            // the user for the current room with the changed flag set to false.
            case chargeRequestCode:
                presenter.onReconnect();
                presenter.onUserChanged(ryChatRoomId, false, roomId);


                break;
            case planRequestCode:
                // A missing Intent, or a type of 0 or less, does nothing. The types map as in
                // onTabSelected, except that 3 opens the tutorial and 1 clicks btnHomeAlt when
                // isVg holds. Type 2 reopens the plan screen under the same request code.
                if (data != null && data.getIntExtra("type", 0) > 0)
                    switch (data.getIntExtra("type", 0)) {
                        case 1:
                            if (DeviceUtils2.isVg(this))
                                binding.bottomMenu.btnHomeAlt.callOnClick();
                            else
                                binding.bottomMenu.btnHome.callOnClick();
                            break;
                        case 2:
                            Intent intent = new Intent(ChatRoomActivity.this, ChatPlanActivity.class);
                            startActivityForResult(intent, planRequestCode);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            break;
                        case 6:
                            onBankerClick();
                            break;
                        case 5:
                            onWithdrawClick();
                            break;
                        case 4:
                            onRechargeClick();
                            break;
                        case 3:
                            showTutorial();
                            break;
                    }
                break;
            // Result from ChatMoreRoomActivity, which onRoomItemSelected starts with 101. The
            // chosen room's fields replace the current ones, then the input, marquee, views,
            // title, bet panel target and presenter are updated. If the Intent holds no room, the
            // old fields are reused for these steps.
            case 101:
                if (data != null) {
                    showEmptyState();
                    ChatRoom chatRoom = data.getParcelableExtra("data");
                    if (chatRoom != null) {
                        ryChatRoomId = chatRoom.getRyChatRoomId();
                        roomName = chatRoom.getRoomName();
                        bankLevel = chatRoom.getBankLevel();
                        banSpeakTime = chatRoom.getBanSpeakTime();
                        roomId = chatRoom.getRoomId();
                        forbidPrivateChat = chatRoom.getForbidPrivateChat();
                        sysMessage = chatRoom.getSysMessage();
                        muteStatus = chatRoom.getMute();
                        String roomType = chatRoom.getRoomType();
                        quickDialogue = chatRoom.getQuickDialogue();
                        hasMarquee = RoomLauncher.isNotGameType(roomType);
                        presenter.onBankerChanged(chatRoom);

                    }
                    presenter.setInputEnabled(hasMarquee);
                    if (hasMarquee) {
                        presenter.dismissDialog();

                    }

                    startMarquee(true);
                    updateRoomViews(hasMarquee);
                    binding.tvRoomName.setText(roomName);
                    updateRoomFragment(ryChatRoomId, roomId);
                    presenter.onUserChanged(ryChatRoomId, true, roomId);

                }
                break;
        }
    }

    private void initRoomRecycler() {
        // Sets up the horizontal tab strip. Adapter clicks reach onItemClick and reported scroll
        // positions reach onTabScrolled. AutoScroller runs at 5000 ms until showLotteryList sets a
        // duration based on the list size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.lotteryTabList.setLayoutManager(linearLayoutManager);
        tabAdapter = new LotteryListAdapter3();
        tabAdapter.setListener(this);
        binding.lotteryTabList.setOnScrollPositionListener(this::onTabScrolled);
        binding.lotteryTabList.setAdapter(tabAdapter);
        autoScroller = new AutoScroller();
        autoScroller.setSpeed(1.0f);
        autoScroller.setDuration(5000);
        autoScroller.attach(binding.lotteryTabList);
    }

    private void onTabScrolled(int position) {
        // Any reported scroll position closes an open history popup; the position value itself is
        // not used.
        if (dialogShowing && popupDialog != null) {
            dialogShowing = false;
            popupDialog.dismiss();
        }
    }

    private void measureTopHeight() {
        // Runs inside a runnable posted by postViewHeights, after layout, so getHeight returns the
        // laid-out height rather than 0.
        topHeight = binding.quickTalkBar.quickTalkLayout.getHeight();
    }

    private void measureBottomHeight() {
        bottomHeight = binding.bottomMenu.menuLayout.getHeight();
    }

    /**
     * Target of checkJoinRoom's history fetch: it joins without the re-enter flag.
     * joinChatRoomAndShow below is the same with the flag set, for checkRejoinRoom.
     */
    private void joinChatRoom() {

        joinRoom(Conversation.ConversationType.CHATROOM, ryChatRoomId,false);
    }

    private void joinChatRoomAndShow() {

        joinRoom(Conversation.ConversationType.CHATROOM, ryChatRoomId, true);


    }

    private void checkJoinRoom(){
        // Fetches room history with -1 as the second argument, then joins through joinChatRoom. It
        // runs after an admin event has quit the room.
        ChatMessageManager.getInstance().fetchChatRoomHistory(ryChatRoomId, -1, this::joinChatRoom);
    }

    private void checkRejoinRoom(){
        ChatMessageManager.getInstance().fetchChatRoomHistory(ryChatRoomId, -1, this::joinChatRoomAndShow);
    }

    private void joinRoom(Conversation.ConversationType type, String targetId, boolean needReenter) {
        // Marks that a join has happened, so onResume reloads the presenter from now on.
        needRejoin=true;

        // The quick-talk bar shows only when all of these hold: a login token exists, the account
        // is not restricted, quickDialogue is "1", quickTalkHidden is false, chatRole is "0", the
        // value from stringPrefU is not listed in bankLevel, and RoomLauncher.isValidTimeSpan
        // accepts banSpeakTime. Whenever the bar shows, its height is measured after layout.
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this)) || PrefKeys.accountRestricted.get(this)) {
            ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);
        } else if ("1".equals(quickDialogue))
        {
            String level = PrefKeys.chatRole.get(this);
            if (PrefKeys.quickTalkHidden.get(this)) {
                ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);
            } else if ("0".equals(level)) {
                if (!TextUtils.isEmpty(bankLevel)) {
                    // bankLevel is a pipe-separated list, so "2|5" becomes ["2", "5"]. A stored
                    // value of "5" then hides the bar and "3" does not. The pipe is escaped
                    // because split takes a regular expression.
                    List<String> banList = Arrays.asList(bankLevel.split("\\|"));
                    if (banList.contains(PrefKeys.stringPrefU.load(this))) {
                        ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);
                    } else {
                        if (RoomLauncher.isValidTimeSpan(banSpeakTime)) {
                            ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, true);
                            postViewHeights();
                        } else {
                            ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);
                        }
                    }
                } else {
                    if (RoomLauncher.isValidTimeSpan(banSpeakTime)) {
                        ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, true);
                        postViewHeights();
                    } else {
                        ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);
                    }

                }

            } else {
                ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.quickTalkBar.quickTalkLayout, false);

        }

        // For the same target, the attached fragment is kept and receives the new settings. A new
        // target, or no attached fragment, builds a new ChatRoomFragment and replaces the chat
        // container.
        if (chatFragment != null && chatFragment.isAdded()) {
            if (currentRoomId.equals(targetId)) {
                chatFragment.updateRoomConfig(targetId, roomId, bankLevel, banSpeakTime, needReenter, true, forbidPrivateChat, hasMarquee, sysMessage, quickDialogue, false, muteStatus);
                hideInput();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                chatFragment = ChatRoomFragment.newInstance(targetId, roomId, bankLevel, banSpeakTime, needReenter, true, forbidPrivateChat, hasMarquee, sysMessage, quickDialogue, false, muteStatus);
                chatFragment.setCallback(this);
                Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(type.getName().toLowerCase())
                        .appendQueryParameter("targetId", targetId).build();
                chatFragment.setUri(uri);
                transaction.replace(R.id.chat_container, chatFragment);
                transaction.commitAllowingStateLoss();
            }
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            chatFragment = ChatRoomFragment.newInstance(targetId, roomId, bankLevel, banSpeakTime, needReenter, true, forbidPrivateChat, hasMarquee, sysMessage, quickDialogue, false, muteStatus);
            chatFragment.setCallback(this);
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(type.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId).build();
            chatFragment.setUri(uri);
            transaction.replace(R.id.chat_container, chatFragment);
            transaction.commitAllowingStateLoss();
        }
        // Stored last, so the next call compares against the target just shown.
        currentRoomId = targetId;
    }

    private void updateRoomFragment(String targetId, String roomId) {
        // Only an attached bet fragment is retargeted. Before the panel first opens this does
        // nothing, and showBottomFragment later creates the fragment with the current ids.
        if (bottomFragment != null && bottomFragment.isAdded()) {
            bottomFragment.updateTarget(targetId, roomId);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void postViewHeights() {
        // post delays each read until after the next layout pass, so the heights reflect the
        // visibility just set.
        binding.quickTalkBar.quickTalkLayout.post(this::measureTopHeight);
        binding.bottomMenu.menuLayout.post(this::measureBottomHeight);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent vo) {
        // Balance changes reach the bet panel only while it is attached.
        if (bottomFragment != null && bottomFragment.isAdded()) {
            bottomFragment.onBalanceChange(vo);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the views that use this activity as their click listener.
        if (view.getId() == binding.btnBack.getId()) {
            handleBack();
        } else if (view.getId() == binding.btnCloseTopMessage.getId()) {
            ViewAnimator.fadeOutDefault(binding.topMessageLayout, true);
        } else if (view.getId() == binding.btnJumpToMessage.getId()) {
            if (chatFragment != null && chatFragment.isAdded() && binding.btnJumpToMessage.getTag() != null)
                chatFragment.scrollToMessage((String) binding.btnJumpToMessage.getTag());
        } else if (view.getId() == binding.bottomMenu.btnPlan.getId() || view.getId() == binding.bottomMenu.btnPlanAlt.getId()) {
            hideInput();
            Intent intent = new Intent(ChatRoomActivity.this, ChatPlanActivity.class);
            startActivityForResult(intent, planRequestCode);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (view.getId() == binding.bottomMenu.btnTutorial.getId()) {
            hideInput();
            showTutorial();
        } else if (view.getId() == binding.bottomMenu.btnRecharge.getId() || view.getId() == binding.bottomMenu.btnRechargeAlt.getId()) {
            hideInput();
            onRechargeClick();
        } else if (view.getId() == binding.bottomMenu.btnWithdraw.getId() || view.getId() == binding.bottomMenu.btnWithdrawAlt.getId()) {
            hideInput();
            onWithdrawClick();
        } else if (view.getId() == binding.btnCloseBet.getId()) {
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.requestListFocus();
            }
            ViewAnimator.setVisibleOrGone(binding.betContainer, false);
            if (bottomFragment != null && bottomFragment.isAdded()) {
                bottomFragment.setOrderEnabled(false);
            }
        } else if (view.getId() == binding.btnMore.getId() || view.getId() == binding.btnMoreAlt.getId()) {
            // Opening makes the menu visible and slides it up from one parent height below into
            // place. fillAfter keeps it at the final position.
            if (!ViewAnimator.isVisible(binding.moreMenuLayout)) {
                ViewAnimator.setVisibleOrGone(binding.moreMenuLayout, true);
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 1.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f
                );
                animation.setDuration(500);
                animation.setFillAfter(true);
                binding.moreMenuLayout.startAnimation(animation);
            } else {
                // Closing slides the menu down by its own height and hides it only when the
                // animation ends.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f
                );
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (binding != null)
                            ViewAnimator.setVisibleOrGone(binding.moreMenuLayout, false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.moreMenuLayout.startAnimation(animation);
            }
        } else if (view.getId() == binding.bottomMenu.btnBanker.getId()) {
            onBankerClick();
        } else if (view.getId() == binding.tvRoomName.getId()) {
            // A tap on the room name first closes the history popup if it is open. Otherwise,
            // before any room list exists, it calls presenter.hideLoading; once a list exists, it
            // toggles the room list popup.
            hideInput();

            if (dialogShowing && popupDialog != null) {
                dialogShowing = false;
                popupDialog.dismiss();
            } else {
                if (showAllRooms) {
                    presenter.hideLoading();
                } else {
                    if (popupShowing && roomListPopup != null) {
                        popupShowing = false;
                        roomListPopup.dismiss();
                    } else {
                        showRoomListPopup();
                    }
                }
            }


        }
    }

    /**
     * Banker, charge and withdraw share one gate. Without a login token, login opens under
     * chargeRequestCode. A restricted account gets a toast. Only past both checks does the action
     * run.
     */
    private void onBankerClick() {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {

            if (!PrefKeys.accountRestricted.get(this)) {
                goToActivityAnimated(BankerActivity.class);
            } else {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            }

        } else {
            Navigator.openLoginForResult(this, chargeRequestCode);
        }
    }

    private void onRechargeClick() {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (!PrefKeys.accountRestricted.get(this)) {
                // isVg, isVGolden, isVWhiteBlue and isDf open ChatChargeGlobalActivity; all other
                // cases open ChargeTypeActivity.
                if (DeviceUtils2.isVg(this) || DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
                    goToActivityAnimated(ChatChargeGlobalActivity.class);
                } else {
                    goToActivityAnimated(ChargeTypeActivity.class);
                }
            } else {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            }
        } else {
            Navigator.openLoginForResult(this, chargeRequestCode);
        }
    }

    private void onWithdrawClick() {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (!PrefKeys.accountRestricted.get(this)) {

                // When isVg or isVGolden holds, ChatWithdrawGlobalActivity opens whether or not
                // withdrawAllowed is set. In other cases a not-allowed state gives a toast and an
                // allowed state calls presenter.showLoading.
                if (!PrefKeys.withdrawAllowed.get(this)) {
                    if (DeviceUtils2.isVg(this) || DeviceUtils2.isVGolden(this)) {
                        goToActivityAnimated(ChatWithdrawGlobalActivity.class);
                    } else {
                        ToastUtils.showToast(R.string.withdraw_unavailable, ChatRoomActivity.this);
                    }
                } else {
                    if (DeviceUtils2.isVg(this) || DeviceUtils2.isVGolden(this)) {
                        goToActivityAnimated(ChatWithdrawGlobalActivity.class);
                    } else {
                        presenter.showLoading();
                    }


                }
            } else {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            }


        } else {
            Navigator.openLoginForResult(this, chargeRequestCode);
        }
    }

    private void showLotteryPopup(int position) {
        // Switches the tab strip to expanded mode and builds a history popup for the tab at
        // position. position must be a valid lotteryList index. A null or empty banker list leaves
        // the popup list empty.
        List<PrizeHistory> bankers = presenter.getBankers();
        tabAdapter.setExpanded(true);
        tabAdapter.notifyDataSetChanged();
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_lottery_history, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lotteryAdapter = new LotteryHistoryAdapter2();
        lotteryAdapter.setLotteryType(lotteryList.get(position).getCode());
        if (bankers != null && !bankers.isEmpty()) {
            // the first entry is skipped, at most ten are shown
            if (bankers.size() > 10) {
                // With 15 entries, rows 1 to 10 show. With 4 entries, rows 1 to 3 show. With a
                // single entry, subList(1, 1) is empty.
                lotteryAdapter.replaceItems(bankers.subList(1, 11));
            } else {
                lotteryAdapter.replaceItems(bankers.subList(1, bankers.size()));
            }
        }

        recyclerView.setAdapter(lotteryAdapter);
        PopupContainer container = new PopupContainer(view);
        // The popup is placed 165 dp plus the status bar height from the top. When the top message
        // banner is visible, it moves further down by the banner's height.
        int popupOffset = ViewAnimator.dpToPxRounded(165, this) + StatusBarHelper.getStatusBarHeight(this);
        if (ViewAnimator.isVisible(binding.topMessageLayout)) {
            popupOffset = ViewAnimator.dpToPxRounded(165, this) + StatusBarHelper.getStatusBarHeight(this) + binding.topMessageLayout.getHeight();
        }
        int dialogHeight = ViewAnimator.dpToPxRounded(150.0f, this);
        // However the popup closes, onPopupDismiss resets its state. onPopupViewClick closes it
        // only for the view with id popup_close.
        popupDialog = PopupBuilder
                .create(this)
                .setContentView(container)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setOverlayResource(R.color.popup_overlay)
                .setHeight(dialogHeight)
                .setOnDismissListener(this::onPopupDismiss)
                .setOnViewClickListener(ChatRoomActivity::onPopupViewClick)
                .setOutsideTouchable(true)
                .setBackgroundResource(android.R.color.transparent)
                .setOffset(0, popupOffset, 0, 0)
                .build();
        dialogShowing = true;
        popupDialog.show();


    }

    /**
     * This helper and refreshLotteryAt below reload only while the history popup has rows, because
     * onPopupDismiss sets lotteryAdapter to null. The request matches a tap except that the fourth
     * argument is false.
     */
    private void refreshLotteryRecords(int position) {
        if (lotteryAdapter != null && lotteryAdapter.getItemCount() > 0) {
            presenter.updateRoomSettings(true, lotteryList.get(position).getLotteryId(), 10, false, false, position);
        }
    }

    private void refreshLotteryAt(int position) {
        if (lotteryAdapter != null && lotteryAdapter.getItemCount() > 0) {
            presenter.updateRoomSettings(true, lotteryList.get(position).getLotteryId(), 10, false, false, position);
        }
    }

    /**
     * Each back press closes one layer, in this order: room list popup, history popup, bet panel.
     * Only when none of these is open does the activity finish, first setting RESULT_OK with
     * position if hasResult is set.
     */
    private void handleBack() {

        if (popupShowing && roomListPopup != null) {
            popupShowing = false;
            roomListPopup.dismiss();
        } else if (dialogShowing && popupDialog != null) {
            dialogShowing = false;
            popupDialog.dismiss();
        } else if (ViewAnimator.isVisible(binding.betContainer)) {
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.requestListFocus();
            }
            ViewAnimator.setVisibleOrGone(binding.betContainer, false);
            if (bottomFragment != null && bottomFragment.isAdded()) {
                bottomFragment.setOrderEnabled(false);
            }
        } else {
            if (hasResult) {
                Intent data = new Intent();
                data.putExtra("position", position);
                setResult(RESULT_OK, data);
            }
            super.onBackPressed();
        }
    }

    private void showTutorial() {
        // The dialog's tab choices come back through onTabSelected.
        ChatRecordDialogFragment dialog = ChatRecordDialogFragment.newInstance();
        dialog.setTabListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
        transaction.add(dialog, "tg_chat_tutorial");
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMAdminEvent(ImAdminEvent vo) {
        // Role "3" shows a toast and leaves the screen. For other roles, the stored extension bar
        // state for this user and room is reset to NORMAL. The room is then quit, and
        // checkJoinRoom fetches history and joins again without the re-enter flag.
        if ("3".equals(PrefKeys.chatRole.get(this))) {
            ToastUtils.showToast(R.string.removed_by_admin, ChatRoomActivity.this);
            ChatRoomActivity.this.finish();
        } else {
            ExtensionHistoryUtil.setExtensionBarState(ChatRoomActivity.this, DeviceUtils.ShortMD5(0, RongIM.getInstance().getCurrentUserId(), ryChatRoomId, Conversation.ConversationType.CHATROOM.getName()), Conversation.ConversationType.CHATROOM, ExtensionHistoryUtil.ExtensionBarState.NORMAL);
            ChatMessageManager.getInstance().quitChatRoom(ryChatRoomId, this::checkJoinRoom);
        }


    }

    private void onEnterRoomClick(Object s) throws Exception {
        // Both tip buttons call presenter.showTip with roomId.
        presenter.showTip(roomId);
    }

    private void onHomeClick(Object s) throws Exception {
        showBottomFragment();
    }

    private void onHomeSwitchClick(Object s) throws Exception {
        showBottomFragment();
    }

    private void showBottomFragment() {
        // The container is shown before the commit. The first call adds a new ChatBetFragment2
        // with the current ids. Later calls reset the same instance with goBack, enable ordering
        // and show it.
        ViewAnimator.setVisibleOrGone(binding.betContainer, true);
        hideInput();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.panel_exit);
        if (bottomFragment == null) {
            bottomFragment = ChatBetFragment2.newInstance(ryChatRoomId, roomId);
            transaction.add(R.id.bet_container, bottomFragment);

        } else {
            bottomFragment.goBack();
            bottomFragment.setOrderEnabled(true);
            transaction.show(bottomFragment);
        }
        transaction.commitAllowingStateLoss();

    }

    private void onConversationClick(Object s) throws Exception {
        // When conversationDisabled is set, presenter.clearMessages is called. Otherwise the
        // conversation list opens only while ChatMessageManager reports a connection, with
        // ReceiveMessageListenerImpl notifications switched off first. Without a connection, a
        // toast shows instead.
        if (PrefKeys.conversationDisabled.get(this)) {
            presenter.clearMessages();
        } else {
            if (ChatMessageManager.getInstance().isConnected()) {
                Bundle bundle = new Bundle();
                bundle.putString("targetId", ryChatRoomId);
                bundle.putString("id", roomId);
                bundle.putString("restrict", forbidPrivateChat);
                ReceiveMessageListenerImpl.setNotificationEnabled(false);
                goToActivityWithBundle(ChatConversationListActivity.class, bundle);
            } else {
                ToastUtils.showToast(R.string.im_not_connected, ChatRoomActivity.this);
            }

        }
    }

    private void onQuickTalkClick(Object s) throws Exception {
        dismissQuickTalk();
    }

    private void onLeaveRoomClick(Object s) throws Exception {
        presenter.showTip(roomId);
    }

    private void onGiftClick(Object s) throws Exception {

        // Unlike banker and charge, the gift buttons do not open login when no token exists; they
        // only show a toast.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (!PrefKeys.accountRestricted.get(this)) {

                goToActivityAnimated(GiftActivity.class);
            } else {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            }

        } else {
            ToastUtils.showToast(R.string.login_required, ChatRoomActivity.this);
        }
    }

    private void onGiftButtonClick(Object s) throws Exception {

        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (!PrefKeys.accountRestricted.get(this)) {

                goToActivityAnimated(GiftActivity.class);
            } else {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            }

        } else {
            ToastUtils.showToast(R.string.login_required, ChatRoomActivity.this);
        }
    }

    private void onRankingClick(Object s) throws Exception {
        ChatTabDialogFragment dialog = ChatTabDialogFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
        transaction.add(dialog, "tg_chat_ranking");
        transaction.commitAllowingStateLoss();
    }

    private void onRankingButtonClick(Object s) throws Exception {
        ChatTabDialogFragment dialog = ChatTabDialogFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
        transaction.add(dialog, "tg_chat_ranking");
        transaction.commitAllowingStateLoss();
    }

    private void onFollowClick(Object s) throws Exception {

        // Without a token, login opens under chargeRequestCode. A restricted account gets a toast.
        // Otherwise presenter.refreshStatus runs. The Alt button below does the same.
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            Navigator.openLoginForResult(this, chargeRequestCode);
        } else {

            if (PrefKeys.accountRestricted.get(this)) {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            } else {
                presenter.refreshStatus();
            }

        }
    }

    private void onFollowButtonClick(Object s) throws Exception {

        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            Navigator.openLoginForResult(this, chargeRequestCode);
        } else {

            if (PrefKeys.accountRestricted.get(this)) {
                ToastUtils.showToast(R.string.account_restricted, ChatRoomActivity.this);
            } else {
                presenter.refreshStatus();
            }

        }
    }

    private void onLotteryOrderButtonClick(Object s) throws Exception {

        // Both order buttons need only a login token; the restricted flag is not checked before
        // BettingTabDialog opens.
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            Navigator.openLoginForResult(this, chargeRequestCode);
        } else {
            BettingTabDialog dialog = BettingTabDialog.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
            transaction.add(dialog, "tg_chat_lottery_order");
            transaction.commitAllowingStateLoss();
        }
    }

    private void onLotteryOrderClick(Object s) throws Exception {

        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            Navigator.openLoginForResult(this, chargeRequestCode);
        } else {
            BettingTabDialog dialog = BettingTabDialog.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
            transaction.add(dialog, "tg_chat_lottery_order");
            transaction.commitAllowingStateLoss();
        }
    }

    private void dismissQuickTalk(){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // The tag matches the one showHomeItems uses, so the quick-talk button toggles. An open
        // dialog is dismissed. If no dialog is found, the presenter loads quick conversations. A
        // dialog that is found but not showing is left alone.
        Fragment fragment=getSupportFragmentManager().findFragmentByTag("quick_talk_fragment");
        if(fragment instanceof ChatInputDialog){
            ChatInputDialog dialog= (ChatInputDialog) fragment;
            if(dialog.getDialog()!=null&& dialog.getDialog().isShowing()&&!dialog.isRemoving()){
                dialog.dismissAllowingStateLoss();
            }
        }
        else
        {
            presenter.loadQuickConversations();
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else runs, because every view access goes through
        // it.
        binding = ChatRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starts with the Alt button set. updateQuickButtons at the end then sets the plan buttons
        // again from planEnabled.
        updateMenuVisibility(true);
        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnTutorial, PrefKeys.tutorialEnabled.get(this));

        // A tipSwitch of "0" hides both tip buttons, whichever set updateMenuVisibility chose.
        if(PrefKeys.tipSwitch.get(this).equals("0")){
            binding.btnTip.setVisibility(View.GONE);
            binding.btnTipAlt.setVisibility(View.GONE);
        }

        binding.btnBack.setOnClickListener(this);
        binding.btnCloseTopMessage.setOnClickListener(this);
        binding.btnJumpToMessage.setOnClickListener(this);
        binding.btnCloseBet.setOnClickListener(this);
        binding.tvRoomName.setOnClickListener(this);
        StatusBarHelper.setLightStatusBar(this, true);
        EdgeToEdgeHelper.applyEdgeToEdge(this, findViewById(android.R.id.content));

        // The title bar height is 44 dp plus the status bar height. This matches the room list
        // popup offset, so that popup opens just below the bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44, this) + StatusBarHelper.getStatusBarHeight(this));
        binding.titleBar.setLayoutParams(layoutParams);
        // initRoomRecycler runs before the presenter is created, so tabAdapter and autoScroller
        // already exist when showLotteryList is called.
        initRoomRecycler();
        // Registered here and unregistered in onDestroy. Every @Subscribe handler in this class
        // runs on the main thread.
        EventBus.getDefault().register(this);
        // Intent extras seed the room fields, and a missing room name falls back to
        // default_room_name. Without a ChatRoom extra, the fields keep their defaults and
        // hasMarquee stays true.
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", -1);
            ryChatRoomId = getIntent().getStringExtra("targetId");
            ChatRoom chatRoom = getIntent().getParcelableExtra("data");
            if (chatRoom != null) {
                roomName = TextUtils.isEmpty(chatRoom.getRoomName()) ? getString(R.string.default_room_name) : chatRoom.getRoomName();
                bankLevel = chatRoom.getBankLevel();
                banSpeakTime = chatRoom.getBanSpeakTime();
                roomId = chatRoom.getRoomId();
                forbidPrivateChat = chatRoom.getForbidPrivateChat();
                hasMarquee = RoomLauncher.isNotGameType(chatRoom.getRoomType());
                sysMessage = chatRoom.getSysMessage();
                muteStatus = chatRoom.getMute();
                quickDialogue = chatRoom.getQuickDialogue();
            }
        }
        updateRoomViews(hasMarquee);
        // The presenter is created after updateRoomViews and before anything that calls it. The
        // animation listeners set by startMarquee below call presenter.isRunning.
        presenter = new ChatRoomPresenter(this, this);
        ExtensionHistoryUtil.setEnableHistory(true);
        // Resets the stored extension bar state to NORMAL under a ShortMD5 key built from the
        // current user id, the room id and the type name. IMAdminEvent uses the same key.
        ExtensionHistoryUtil.setExtensionBarState(ChatRoomActivity.this, DeviceUtils.ShortMD5(0, RongIM.getInstance().getCurrentUserId(), ryChatRoomId, Conversation.ConversationType.CHATROOM.getName()), Conversation.ConversationType.CHATROOM, ExtensionHistoryUtil.ExtensionBarState.NORMAL);
        presenter.setInputEnabled(hasMarquee);
        presenter.onCreate(savedInstanceState);
        presenter.onUserChanged(ryChatRoomId, false, roomId);
        binding.tvRoomName.setText(roomName);
        // updateMenuVisibility(true) has already hidden btnDragon. Here it is shown again from
        // dragonEnabled, unless isVg holds.
        if (!DeviceUtils2.isVg(this)) {
            ViewAnimator.setVisibleOrGone(binding.btnDragon, PrefKeys.dragonEnabled.get(this));
        }
        binding.btnDragon.setOnClickListener(this::onDragonClick);

        // throttleFirst passes the first click in each 500 ms window and drops the rest. The
        // conversation and quick-talk buttons use a 1000 ms window.
        RxView.clicks(binding.btnTip).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onEnterRoomClick);

        RxView.clicks(binding.btnTipAlt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onLeaveRoomClick);

        RxView.clicks(binding.btnGift).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onGiftClick);

        RxView.clicks(binding.btnGiftAlt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onGiftButtonClick);

        RxView.clicks(binding.btnRanking).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRankingClick);

        RxView.clicks(binding.btnRankingAlt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRankingButtonClick);

        RxView.clicks(binding.btnFollow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onFollowClick);

        RxView.clicks(binding.btnFollowAlt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onFollowButtonClick);

        RxView.clicks(binding.btnLotteryOrder).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onLotteryOrderButtonClick);

        RxView.clicks(binding.btnLotteryOrderAlt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onLotteryOrderClick);

        RxView.clicks(binding.bottomMenu.btnHome).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onHomeClick);

        RxView.clicks(binding.bottomMenu.btnHomeAlt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onHomeSwitchClick);

        RxView.clicks(binding.btnConversation).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onConversationClick);

        RxView.clicks(binding.quickTalkBar.btnQuickTalk).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onQuickTalkClick);

        // false attaches the listeners now but leaves flipping to onStart.
        startMarquee(false);
        if (DeviceUtils2.isVg(this)) {
            binding.bottomMenu.btnHomeAlt.requestFocus();
        } else {
            binding.bottomMenu.btnHome.requestFocus();
        }

        // The unread observer is added only when neither isVx nor isVg holds. When either holds,
        // the conversation button gets the conversation_alt label instead.
        if (!DeviceUtils2.isVx(this) && !DeviceUtils2.isVg(this)) {
            if (unreadObserver != null)
                RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
        } else {
            binding.btnConversation.setText(getString(R.string.conversation_alt));
        }
        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
            binding.bottomMenu.btnHome.setImageResource(R.drawable.ic_home_alt);
            binding.bottomMenu.btnPlan.setImageResource(R.drawable.ic_plan_alt);
            binding.bottomMenu.btnWithdraw.setImageResource(R.drawable.ic_withdraw_alt);
            binding.bottomMenu.btnRecharge.setImageResource(R.drawable.ic_recharge_alt);
        }

        // conversationDisabled overrides whichever label was set; onConversationClick checks the
        // same preference.
        if (PrefKeys.conversationDisabled.get(this)) {
            binding.btnConversation.setText(R.string.conversation_restricted);
        }

        updateQuickButtons(true);

    }


    @Override
    protected void onDestroy() {
        // Teardown stops the marquee and the ticker, destroys the presenter, unregisters from
        // EventBus, removes the unread observer under the same check as onCreate, and quits the
        // room with no callback.
        if (isMarqueeRunning())
            hideHistory();
        binding.moreMenuLayout.clearAnimation();
        binding.tvNotice.setText("");
        binding.tvNotice.stopScroll();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        if (!DeviceUtils2.isVx(this) && !DeviceUtils2.isVg(this) && unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        }
        ChatMessageManager.getInstance().quitChatRoom(ryChatRoomId, null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeEvent(ChatNotice noticeVO) {
        // Only marquee rooms show notices. Type "1" goes to the scrolling ticker and type "2" to a
        // popup dialog; other types are ignored.
        if (noticeVO != null && hasMarquee) {

            if ("1".equals(noticeVO.getType())) {
                if (binding != null) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    // New content goes in front of the current ticker text, padded with spaces on
                    // both sides, so earlier notices still scroll after it. The content is parsed
                    // twice: the first pass turns escaped entities such as &lt;b&gt; back into tag
                    // text, and the second pass parses that text.
                    if (!TextUtils.isEmpty(noticeVO.getContent())) {
                        ssb.append("         ");
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ssb.append(Html.fromHtml(Html.fromHtml(noticeVO.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            Spanned res = Html.fromHtml(noticeVO.getContent());
                            ssb.append(Html.fromHtml(res.toString()));
                        }
                        ssb.append("          ");
                        if (!TextUtils.isEmpty(binding.tvNotice.getText()))
                            ssb.append(binding.tvNotice.getText());
                        binding.tvNotice.stopScroll();
                        binding.tvNotice.setText(ssb.toString());
                        binding.tvNotice.startScroll();
                    }
                }

            } else if ("2".equals(noticeVO.getType())) {
                // An attached earlier notice popup is removed in the same transaction, so only the
                // newest one is shown.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (popUpFragment != null && popUpFragment.isAdded()) {
                    transaction.remove(popUpFragment);
                }
                popUpFragment = ChatNoticeDialogFragment.newInstance(noticeVO);
                transaction.add(popUpFragment, "tg_chat_pop_up");
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onPause() {
        // onPause forwards to presenter.onStop, while onStop below forwards to presenter.onPause.
        presenter.onStop();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLottery(RecentEvent vo) {
        if (vo != null) {
            // The presenter hears of a draw only when it has both a lottery id and a period number
            // and the tab strip already has items; the current tab items are passed along. The bet
            // panel gets the event whenever it is attached, even when vo is null.
            if (!TextUtils.isEmpty(vo.getLotteryId()) && !TextUtils.isEmpty(vo.getPeriodNo()) && tabAdapter != null && tabAdapter.getItemCount() > 0) {
                if (presenter != null)
                    presenter.showRedpacket(vo.getLotteryId(), vo.getLotteryNumber(), vo.getPrizeTime(), vo.getPeriodNo(), vo.isPreLottery(), tabAdapter.getItems());
            }
        }

        if (bottomFragment != null && bottomFragment.isAdded()) {
            bottomFragment.applyCoupon(vo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // No reload happens on the first resume after creation unless a join has already run.
        // After that, every return reconnects and reloads.
        if(needRejoin){
            presenter.onReconnect();
            presenter.onUserChanged(ryChatRoomId, false, roomId);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // Marquee flipping runs only while the activity is started, matching onStop. The launching
        // room, possibly null, is passed to the presenter again on every start.
        if (hasMarquee)
            binding.marqueeView.startFlipping();
        if (getIntent() != null) {
            ChatRoom chatRoom = getIntent().getParcelableExtra("data");
            presenter.onBankerChanged(chatRoom);
        }
    }

    @Override
    public void onStop() {
        presenter.onPause();
        if (hasMarquee)
            binding.marqueeView.stopFlipping();
        super.onStop();
    }

    @Override
    public void showEmptyState() {
        ViewAnimator.fadeOutDefault(binding.topMessageLayout, true);
    }

    @Override
    public void onConfirm() {
        hideHistory();
    }

    private void selectRoom(int position) {
        // Clears the top banner first. An index outside the room list adapter is ignored.
        // Otherwise the room's fields replace the current ones, the bet panel is retargeted, the
        // room type is applied, the presenter is notified, and the room list popup is closed.
        showEmptyState();

        if (roomListAdapter != null && roomListAdapter.getItemCount() > position && position > -1) {
            ryChatRoomId = roomListAdapter.getItem(position).getRyChatRoomId();
            roomId = roomListAdapter.getItem(position).getRoomId();
            forbidPrivateChat = roomListAdapter.getItem(position).getForbidPrivateChat();
            updateRoomFragment(ryChatRoomId, roomId);
            roomName = roomListAdapter.getItem(position).getRoomName();
            bankLevel = roomListAdapter.getItem(position).getBankLevel();
            banSpeakTime = roomListAdapter.getItem(position).getBanSpeakTime();
            sysMessage = roomListAdapter.getItem(position).getSysMessage();
            muteStatus = roomListAdapter.getItem(position).getMute();
            quickDialogue = roomListAdapter.getItem(position).getQuickDialogue();
            applyRoomType(RoomLauncher.isNotGameType(roomListAdapter.getItem(position).getRoomType()));


            presenter.onBankerChanged(roomListAdapter.getItem(position));
            presenter.onUserChanged(ryChatRoomId, true, roomId);
            popupShowing = false;
            roomListPopup.dismiss();
        }
    }

    /**
     * Uses no activity state: only the view with id popup_close dismisses the popup.
     */
    private static void onPopupViewClick(PopupBuilder dialog, View view) {
        if (view.getId() == R.id.popup_close) {
            dialog.dismiss();
        }
    }

    private void onPopupDismiss(PopupBuilder dialog) {
        // Undoes what showLotteryPopup set: the flag, the adapter (which stops the refresh
        // helpers) and the tab strip's expanded mode.
        dialogShowing = false;
        lotteryAdapter = null;
        popupDialog = null;
        tabAdapter.setExpanded(false);
        tabAdapter.notifyDataSetChanged();
    }

    private void onDragonClick(View view) {
        // The dragon button checks only for a login token; restricted accounts are not checked
        // here.
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(ChatRoomActivity.this))) {
            Navigator.openLoginForResult(this, chargeRequestCode);
        } else {
            goToActivityAnimated(DragonActivity.class);
        }
    }

    private void showRoomListPopup() {
        // Rebuilds the room list popup from roomList on every open, in a two-column grid, with the
        // current IM id passed to the adapter. It opens 44 dp plus the status bar height from the
        // top, which is the title bar's height.
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_room_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        roomListAdapter = new ChatRoomAdapter2(ryChatRoomId);
        roomListAdapter.replaceItems(roomList);
        recyclerView.setAdapter(roomListAdapter);
        roomListAdapter.setListener(this::onRoomItemSelected);
        PopupContainer container = new PopupContainer(view);
        int popupOffset = ViewAnimator.dpToPxRounded(44, this) + StatusBarHelper.getStatusBarHeight(this);
        roomListPopup = PopupBuilder
                .create(this)
                .setContentView(container)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this::onRoomPopupDismiss)
                .setOutsideTouchable(true)
                .setBackgroundResource(android.R.color.transparent)
                .setOffset(0, popupOffset, 0, 0)
                .build();
        popupShowing = true;
        roomListPopup.show();

    }

    private void onRoomItemSelected(int index) {
        // Out-of-range indexes are ignored, and choosing the room already shown does nothing.
        if (roomListAdapter.getItemCount() > index && index > -1) {
            // the last entry is the "more rooms" item
            if (index == roomListAdapter.getItemCount() - 1) {
                Bundle bundle = new Bundle();
                bundle.putString("targetId", ryChatRoomId);
                bundle.putBoolean("type", false);
                startActivityForResultWithBundle(ChatMoreRoomActivity.class, 101, bundle);
                roomListPopup.dismiss();

            } else if (!roomListAdapter.getItem(index).getRyChatRoomId().equals(ryChatRoomId)) {
                // The new room's bank level and type take effect before
                // RoomLauncher.checkRoomAccess answers. The old values are kept so that the denial
                // callbacks can restore them through applyRoomType.
                ChatRoom chatRoom = roomListAdapter.getItem(index);
                final String previousBankLevel = bankLevel;
                final boolean previousMarquee = hasMarquee;
                bankLevel = chatRoom.getBankLevel();
                hasMarquee = RoomLauncher.isNotGameType(chatRoom.getRoomType());
                presenter.setInputEnabled(hasMarquee);
                updateRoomViews(hasMarquee);
                if (hasMarquee)
                    presenter.dismissDialog();
                startMarquee(true);
                RoomLauncher.checkRoomAccess(this, getSupportFragmentManager(), chatRoom.getRyChatRoomId(), chatRoom, new ChatRoomMenuListener() {
                    @Override
                    public void onPasswordError() {
                        // A password error restores the old room type and closes the popup. The
                        // two level-denied callbacks also restore it but leave the popup open, and
                        // one of them passes the room details to presenter.showRoomStatus.
                        popupShowing = false;
                        bankLevel = previousBankLevel;
                        applyRoomType(previousMarquee);
                        if (roomListPopup != null)
                            roomListPopup.dismiss();
                    }

                    @Override
                    public void onAccessGranted() {
                        // All four success outcomes complete the switch through selectRoom with
                        // this index.
                        selectRoom(index);
                    }

                    @Override
                    public void onOpenLevelMissing() {
                        selectRoom(index);
                    }

                    @Override
                    public void onRoomPasswordMissing() {
                        selectRoom(index);
                    }

                    @Override
                    public void onPasswordSuccess() {
                        selectRoom(index);
                    }

                    @Override
                    public void onPasswordLevelDenied() {
                        bankLevel = previousBankLevel;
                        applyRoomType(previousMarquee);
                        presenter.showRoomStatus(index, chatRoom.getRoomId(), chatRoom.getBankLevel(), chatRoom.getRoomName());
                    }

                    @Override
                    public void onLevelDenied() {
                        bankLevel = previousBankLevel;
                        applyRoomType(previousMarquee);
                    }
                });
            }


        }
    }

    private void onRoomPopupDismiss(PopupBuilder popupBuilder) {
        // Clears what showRoomListPopup set, so the next tap builds a fresh popup.
        popupShowing = false;
        roomListAdapter = null;
        roomListPopup = null;
    }

    private void applyRoomType(boolean marquee) {
        // Applies a room type: stores hasMarquee and updates the input, views and marquee. Marquee
        // rooms also get presenter.dismissDialog. startMarquee(true) starts flipping in marquee
        // rooms and clears the marquee in all others.
        hasMarquee = marquee;
        presenter.setInputEnabled(hasMarquee);
        updateRoomViews(hasMarquee);
        if (hasMarquee)
            presenter.dismissDialog();
        startMarquee(true);
    }

    /**
     * true selects the "Alt" set of buttons and hides the standard set. Only the visible set and
     * the tutorial button get click listeners, and the banker button is hidden in Alt mode whatever
     * the preference says.
     */
    private void updateMenuVisibility(boolean toggle) {
        ViewAnimator.setVisibleOrInvisible(binding.bottomMenu.btnHome, !toggle);
        ViewAnimator.setVisibleOrInvisible(binding.bottomMenu.btnPlan, !toggle);
        ViewAnimator.setVisibleOrInvisible(binding.bottomMenu.btnRecharge, !toggle);
        ViewAnimator.setVisibleOrInvisible(binding.bottomMenu.btnWithdraw, !toggle);

        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnHomeAlt, toggle);
        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnPlanAlt, toggle);
        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnRechargeAlt, toggle);
        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnWithdrawAlt, toggle);
        // bankerEnabled sets the banker button here, but the Alt branch below hides it again.
        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnBanker, PrefKeys.bankerEnabled.get(this));

        ViewAnimator.setVisibleOrGone(binding.btnMore, !toggle);
        ViewAnimator.setVisibleOrGone(binding.btnMoreAlt, toggle);

        ViewAnimator.setVisibleOrGone(binding.btnTip, !toggle);
        ViewAnimator.setVisibleOrGone(binding.btnTipAlt, toggle);

        ViewAnimator.setVisibleOrGone(binding.btnDragon, !toggle);

        ViewAnimator.setVisibleOrGone(binding.btnGift, !toggle);
        ViewAnimator.setVisibleOrGone(binding.btnGiftAlt, toggle);

        ViewAnimator.setVisibleOrGone(binding.btnRanking, !toggle);
        ViewAnimator.setVisibleOrGone(binding.btnRankingAlt, toggle);

        ViewAnimator.setVisibleOrGone(binding.btnFollow, !toggle);
        ViewAnimator.setVisibleOrGone(binding.btnFollowAlt, toggle);

        ViewAnimator.setVisibleOrGone(binding.btnLotteryOrder, !toggle);
        ViewAnimator.setVisibleOrGone(binding.btnLotteryOrderAlt, toggle);

        ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnTutorial, !toggle);


        if (toggle) {
            binding.bottomMenu.btnHomeAlt.setOnClickListener(this);
            binding.bottomMenu.btnPlanAlt.setOnClickListener(this);
            binding.bottomMenu.btnRechargeAlt.setOnClickListener(this);
            binding.bottomMenu.btnWithdrawAlt.setOnClickListener(this);
            binding.bottomMenu.btnTutorial.setOnClickListener(this);
            binding.btnMoreAlt.setOnClickListener(this);
            ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnBanker, false);

        } else {
            binding.bottomMenu.btnPlan.setOnClickListener(this);
            binding.bottomMenu.btnTutorial.setOnClickListener(this);
            binding.bottomMenu.btnRecharge.setOnClickListener(this);
            binding.bottomMenu.btnWithdraw.setOnClickListener(this);
            binding.bottomMenu.btnBanker.setOnClickListener(this);
            binding.btnMore.setOnClickListener(this);
        }

        // The logo is also chosen here, based on isVg alone.
        if (DeviceUtils2.isVg(this)) {
            binding.ivLogo.setImageResource(R.drawable.logo_vg);
        } else {
            binding.ivLogo.setImageResource(R.drawable.logo_default);
        }
    }

    private void updateQuickButtons(boolean toggle) {
        // When planEnabled is false, both plan buttons are hidden whichever set is active.
        if (PrefKeys.planEnabled.get(this)) {
            ViewAnimator.setVisibleOrInvisible(binding.bottomMenu.btnPlan, !toggle);
            ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnPlanAlt, toggle);
        } else {
            ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnPlan, false);
            ViewAnimator.setVisibleOrGone(binding.bottomMenu.btnPlanAlt, false);
        }
    }

    private void updateRoomViews(boolean hasMarquee) {
        // Lottery tabs need both the preference and a marquee room. Marquee rooms show the
        // marquee, the bottom menu and the Alt ranking and order buttons. Other rooms show the
        // standard ranking and order buttons instead.
        boolean showHistory = PrefKeys.lotteryTabsEnabled.get(this) && hasMarquee;
        ViewAnimator.setVisibleOrGone(binding.lotteryTabLayout, showHistory);
        ViewAnimator.setVisibleOrGone(binding.lotteryTabList, showHistory);
        ViewAnimator.setInvisibleOrGone(binding.lotteryTabDivider, showHistory);
        ViewAnimator.setVisibleOrGone(binding.marqueeView, hasMarquee);
        ViewAnimator.setVisibleOrGone(binding.marqueeLayout, hasMarquee);
        ViewAnimator.setVisibleOrGone(binding.bottomMenu.menuLayout, hasMarquee);
        ViewAnimator.setVisibleOrGone(binding.btnRankingAlt, hasMarquee);
        ViewAnimator.setVisibleOrGone(binding.btnLotteryOrderAlt, hasMarquee);

        ViewAnimator.setVisibleOrGone(binding.btnRanking, !hasMarquee);

        ViewAnimator.setVisibleOrGone(binding.btnLotteryOrder, !hasMarquee);
    }

    private void startMarquee(boolean resume) {
        if (hasMarquee) {
            // Each finished flip reaches onFlipped. Every call sets a new listener on the
            // in-animation, which replaces the earlier one.
            binding.marqueeView.setMarqueeFlippingListener(this);
            binding.marqueeView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Bursts fire only while presenter.isRunning returns true. Three drawables
                    // fire at the start of each in-animation and three at its end.
                    if (presenter.isRunning()) {
                        new ParticleBurst(ChatRoomActivity.this, 50, R.drawable.particle_start_1, 600)
                                .setScaleRange(0.7f, 1.3f)
                                .setSpeedRange(0.10f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(binding.marqueeView, 40);
                        new ParticleBurst(ChatRoomActivity.this, 50, R.drawable.particle_start_2, 600)
                                .setScaleRange(0.7f, 1.3f)
                                .setSpeedRange(0.10f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(binding.marqueeView, 40);
                        new ParticleBurst(ChatRoomActivity.this, 50, R.drawable.particle_start_3, 600)
                                .setScaleRange(0.7f, 1.3f)
                                .setSpeedRange(0.10f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(binding.marqueeView, 40);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (presenter.isRunning()) {
                        new ParticleBurst(ChatRoomActivity.this, 50, R.drawable.particle_end_1, 900)
                                .setScaleRange(0.7f, 1.3f)
                                .setSpeedRange(0.10f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(binding.marqueeView, 40);
                        new ParticleBurst(ChatRoomActivity.this, 50, R.drawable.particle_end_2, 900)
                                .setScaleRange(0.7f, 1.3f)
                                .setSpeedRange(0.10f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(binding.marqueeView, 40);
                        new ParticleBurst(ChatRoomActivity.this, 50, R.drawable.particle_end_3, 900)
                                .setScaleRange(0.7f, 1.3f)
                                .setSpeedRange(0.10f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(binding.marqueeView, 40);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Flipping starts here only when resume is true. onCreate passes false and leaves the
            // start to onStart.
            if (resume)
                binding.marqueeView.startFlipping();
        } else {
            hideHistory();
        }
    }

    @Override
    public void showRecentSpeakers(List<ChatNotice> chatRecords) {
        // Builds one ticker string from all notices that have content. Padding goes before the
        // first notice and wider padding after each one, and the content is parsed twice as in
        // onNoticeEvent. A list with no content leaves the ticker unchanged. Unlike onNoticeEvent,
        // this replaces the old text instead of adding in front of it.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        int i = 0;
        for (ChatNotice notice : chatRecords) {
            if (!TextUtils.isEmpty(notice.getContent())) {
                if (i == 0) {
                    ssb.append("         ");
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ssb.append(Html.fromHtml(Html.fromHtml(notice.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    Spanned res = Html.fromHtml(notice.getContent());
                    ssb.append(Html.fromHtml(res.toString()));
                }
                ssb.append("                         ");
                i++;
            }


        }
        if (binding != null && !TextUtils.isEmpty(ssb)) {
            binding.tvNotice.setText(ssb.toString());
            binding.tvNotice.startScroll();
        }
    }
}
