/*
 * Runs the screen for one red-envelope chat room. onCreate reads a RedEnvelopeRoomInfo and a
 * "code" type from the launching intent, stores the room's ids and limits, fills the header, and
 * hands control to a ChatPresenter, which calls back through the HomeView methods here.
 * showSendResult decides from stored preferences whether the input panel is shown, then swaps in a
 * fresh ChatRoomFragment bound to a chatroom URI. Toolbar icons, throttled through RxView, open
 * charge, withdraw, send-envelope and rules pages, each gated on login and account restriction.
 * EventBus delivers grab-status and admin events on the main thread between registration in
 * onCreate and unregistration in onDestroy.
 */
package com.alpha.common.ui.activity.redEnvelope;

import app.helper.ImageLoader;
import app.helper.RoomLauncher;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.ImAdminEvent;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ThemeActivity;

import app.commonbinding.OverlayBinding2;

import app.base.PrefKeys;

import app.chat.ChatMessageManager;

import app.envelope.ChatPresenter;
import app.envelope.HomeView;
import app.envelope.RedEnvelopeView;

import app.model.MessageStatus;

import app.util.Navigator;
import app.util.ToastUtils;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.chat.SendGroupEnvelopesActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.fragment.banker.ChatInputDialog;
import com.alpha.common.ui.fragment.chat.ChatRoomFragment;
import com.alpha.common.ui.fragment.chat.ConfirmDialogFragment;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;

import com.jakewharton.rxbinding2.view.RxView;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.ExtensionHistoryUtil;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopeWarActivity extends ThemeActivity implements HomeView, ChatRoomFragment.ChatRoomCallback, View.OnClickListener {
    private OverlayBinding2 binding;

    /**
     * Input panel height, read after layout by scheduleHeightMeasure and passed to
     * ChatInputDialog; it stays 0 until the panel has been shown once.
     */
    private int containerHeight;
    /**
     * Time of the last accepted fund-password confirm click; 0 means none yet, so the first click
     * always passes the one-second guard.
     */
    private long lastClickTime;
    /**
     * Set to a ChatPresenter in onCreate; the lifecycle callbacks below forward to it without a
     * null check.
     */
    private RedEnvelopeView presenter;
    /**
     * Replaced on every showSendResult call; receiveEnvelopeGrab uses it only while it is added.
     */
    private ChatRoomFragment chatFragment;

    private String chatId;   // 红包聊天室ID
    private String targetId; // 对应融云聊天室ID
    /**
     * Taken from the launch data, overwritten by onRoomInfoChanged and reused by refreshRoomState
     * to rebuild the chat.
     */
    private String banLevel;
    private String speechMode;
    /**
     * The fund-password dialog last built by showFundPasswordDialog; both of its buttons dismiss
     * it through this field.
     */
    private AlertDialog dialog;
    /**
     * This and the four text fields below are assigned only when bindRoomInfo inflates the
     * system-room panel, so for other rooms they stay null; showRedEnvelopeItem and its timer
     * check for that.
     */
    private TextView countdownText;
    /**
     * Envelope count limits from the launch data, forwarded to SendGroupEnvelopesActivity under
     * the keys "number" and "count".
     */
    private int minNumber, maxNumber;
    /**
     * Created by showRedEnvelopeItem and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private TextView countText, senderText, blessingText, senderIdText;
    /**
     * Passed to both the login and the register navigation offered by hideEmptyView.
     */
    private final int defaultType = 2;
    /**
     * Set once onRoomInfoChanged matches this room; it makes finishWithResult return RESULT_OK.
     */
    private boolean resultChanged = false;
    /**
     * The "position" extra of the launching intent, -1 when absent, returned in the result intent.
     */
    private int position = -1;
    /**
     * Amount limits for sending an envelope, forwarded under "min" and "max".
     */
    private double minMoney, maxMoney;

    @Override
    public void addMessage(ChatRoomJoinMessage data) {
        // The null check covers a join message that arrives before onCreate has created the
        // presenter.
        if (presenter != null) {
            presenter.onChatRoomJoined(data);
        }
    }

    @Override
    public void showEmptyView() {
        // Hides the title that showRoomJoined reveals.
        ViewAnimator.setVisibleOrGone(binding.titleText, false);
    }

    @Override
    public void hideEmptyView() {
        // Shows a confirm dialog: its confirm button opens login and its cancel button opens
        // registration, both with defaultType. Each path dismisses the dialog before navigating.
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ActionListener() {
            @Override
            public void onConfirm() {
                confirmDialogFragment.dismissAllowingStateLoss();
                Navigator.openLogin(RedEnvelopeWarActivity.this, defaultType);
            }

            @Override
            public void onCancel() {
                confirmDialogFragment.dismissAllowingStateLoss();
                Navigator.openRegister(RedEnvelopeWarActivity.this, defaultType);
            }
        });

        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, at the cost of losing it if the activity is recreated.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(confirmDialogFragment, "tg_chat_login_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onMessagesUpdated() {
        // no-op
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult so that the result is set before the activity
        // finishes.
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, in onCreate.
        if (v.getId() == binding.backButton.getId()) {
            finishWithResult();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK never reach the presenter.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 1 comes from FundPasswordActivity, started in onFundPasswordConfirm. Once
        // the password is set, showLoading runs, which is the same call openWithdraw makes when a
        // fund password already exists.
        if (requestCode == 1) {
            presenter.showLoading();
        } else if (requestCode == 2) {
            presenter.onLoadComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarMode(this, true);
        super.onCreate(savedInstanceState);
        binding = OverlayBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        // The bottom divider is sized to the status bar height so that the content sits below the
        // status bar.
        ViewGroup.LayoutParams params = binding.bottomDivider.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(this);
        binding.bottomDivider.setLayoutParams(params);

        // The presenter must exist before the intent is parsed, because the showX calls and
        // bindRoomInfo below call into it.
        presenter = new ChatPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (getIntent() != null) {
            // Without a "data" extra none of the room fields are filled, so chatId and targetId
            // stay null.
            position = getIntent().getIntExtra("position", -1);
            String type = getIntent().getStringExtra("code");
            presenter.showErrorToast(type);

            RedEnvelopeRoomInfo data = getIntent().getParcelableExtra("data");
            if (data != null) {
                this.chatId = data.getChatId();
                presenter.showNoticeToast(data.getChatId());
                minMoney = data.getMinMoney();
                maxMoney = data.getMaxMoney();
                minNumber = data.getMinNumber();
                maxNumber = data.getMaxNumber();
                banLevel = data.getBanLevel();
                speechMode = data.getSpeechMode();
                bindRoomInfo(data, type);
                this.targetId = data.getRongyunChatId();
                // The ban list starts as null here; onRoomInfoChanged later supplies a real one.
                presenter.showEnvelopeStatus(data.getRongyunChatId(), data.getChatId(), data.getBanLevel(), null, data.getSpeechMode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views and the presenter after
        // destruction; unregister balances the register call in onCreate.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // The same extras are read again on every start, so presenter.showEnvelopeDetail runs each
        // time the screen returns, possibly with null data.
        if (getIntent() != null) {
            RedEnvelopeRoomInfo data = getIntent().getParcelableExtra("data");
            String type = getIntent().getStringExtra("code");
            presenter.showEnvelopeDetail(data, type);
        }
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEnvelopeGrab(MessageStatus messageStatus) {
        // The update is applied only while the fragment is added, since grab events can arrive
        // before showSendResult first adds it.
        if (messageStatus != null && chatFragment != null && chatFragment.isAdded()) {
            chatFragment.updateEnvelopeStatus(messageStatus.getMessageUId(), messageStatus.getStatus());
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            // Toggles contentFrame between VISIBLE and GONE.
            binding.contentFrame.setVisibility(View.VISIBLE);
        } else {
            binding.contentFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentSpannable(SpannableStringBuilder spannable) {
        // no-op
    }

    @Override
    public void showHomeItems(List<SelectableItem> items) {
        // The items are copied into a new list for the dialog; containerHeight is still 0 if the
        // input panel has not been measured yet. The tag "quick_talk_fragment" is the one
        // dismissQuickTalk looks up.
        ChatInputDialog chatInputDialog = ChatInputDialog.newInstance(targetId, new ArrayList<>(items), containerHeight);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(chatInputDialog, "quick_talk_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showRedEnvelopeItem(String msg, long startTime, String headImg, String desc, boolean isReload, int related_id) {
        // Text is set only when the system-room panel exists, but the countdown below starts
        // either way.
        if (senderIdText != null) {
            String str = msg;
            // Keeps only the last four characters: "12345678" becomes "5678", while "abc", empty
            // or null stay as they are.
            if (!TextUtils.isEmpty(msg) && msg.length() > 4) {
                str = msg.substring(msg.length() - 4);
            }
            // The count text changes only when isReload is true, and is then set to related_id.
            if (isReload) {
                countText.setText(String.valueOf(related_id));
            }
            senderIdText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.senderIdFormat), str));
            senderText.setText(headImg);
            blessingText.setText(desc);
        }

        // startTime is used as the countdown length in milliseconds, with a tick every second.
        // Integer division shows whole seconds, so 10500 ms first shows "10".
        countDownTimer = new CountDownTimer(startTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownText != null) {
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000L));
                }
            }

            @Override
            public void onFinish() {
                if (countdownText != null) {
                    countdownText.setText("0");
                }
                // Pairs with setRefreshing(true) in bindRoomInfo, ending the refresh state when
                // the countdown reaches zero.
                presenter.setRefreshing(false);
            }
        }.start();
    }

    @Override
    public void showPayResult(String is_digital, String is_wechat, String is_alipay, String is_bank) {
        Bundle bundle = new Bundle();
        // When exactly one of the four flags equals "1", the user goes straight to that withdraw
        // screen with its type code; bank alone, for example, gives WithdrawActivity with "00".
        // None set, or several, falls through to WithdrawTypeActivity. A null flag counts as not
        // "1".
        if ("1".equals(is_bank) && !"1".equals(is_wechat) && !"1".equals(is_alipay) && !"1".equals(is_digital)) {
            bundle.putString("type", "00");
            goToActivityWithBundle(WithdrawActivity.class, bundle);
        } else if (!"1".equals(is_bank) && !"1".equals(is_wechat) && !"1".equals(is_alipay) && "1".equals(is_digital)) {
            bundle.putString("type", "03");
            goToActivityWithBundle(WithdrawDigitalActivity.class, bundle);
        } else if (!"1".equals(is_bank) && "1".equals(is_wechat) && !"1".equals(is_alipay) && !"1".equals(is_digital)) {
            bundle.putString("type", "01");
            goToActivityWithBundle(WithdrawActivity.class, bundle);
        } else if (!"1".equals(is_bank) && !"1".equals(is_wechat) && "1".equals(is_alipay) && !"1".equals(is_digital)) {
            bundle.putString("type", "02");
            goToActivityWithBundle(WithdrawActivity.class, bundle);
        } else {
            bundle.putString("is_bank", is_bank);
            bundle.putString("is_wechat", is_wechat);
            bundle.putString("is_alipay", is_alipay);
            bundle.putString("is_digital", is_digital);
            goToActivityWithBundle(WithdrawTypeActivity.class, bundle);
        }
    }

    @Override
    public void onRoomInfoChanged(String targetId, String allow_say, String speechMode, String banList) {
        // Updates for other rooms are ignored, as are all updates when this room's targetId is
        // empty.
        if (!TextUtils.isEmpty(this.targetId) && this.targetId.equals(targetId)) {
            resultChanged = true;
            this.banLevel = allow_say;
            this.speechMode = speechMode;
            // Rebuilds the chat with the new speaking list and ban list.
            showSendResult(this.targetId, this.chatId, allow_say, banList, speechMode);
        }
    }

    @Override
    public void showRoomJoined(ChatRoomJoinMessage message) {
        // Reveals the title and fills it with the join message's content.
        ViewAnimator.setVisibleOrGone(binding.titleText, true);
        binding.titleText.setText(message.getContent());
    }

    @Override
    public void showSendResult(String chatroomId, String banLevel, String all_allow_say, String banList, String speechMode) {
        // With no login token or a restricted account, the input panel is always hidden.
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this)) || PrefKeys.accountRestricted.get(this)) {
            ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
        } else {
            // The panel is shown only when all of these hold: speechMode is "1", chatBanned is
            // false, memberRole is "0", the user id is not in all_allow_say, and
            // RoomLauncher.isValidTimeSpan(banList) is true. Every other branch hides it.
            if ("1".equals(speechMode)) {
                String type = PrefKeys.memberRole.get(this);
                Boolean isOpen = PrefKeys.chatBanned.get(this);
                if (isOpen) {
                    ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
                } else if ("0".equals(type)) {
                    if (!TextUtils.isEmpty(all_allow_say)) {
                        // split takes a regex, so the pipe is escaped. For example, all_allow_say
                        // "12|34" with user id "34" hides the panel.
                        List<String> list = Arrays.asList(all_allow_say.split("\\|"));
                        if (list.contains(PrefKeys.userId.get(this))) {
                            ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
                        } else {
                            if (RoomLauncher.isValidTimeSpan(banList)) {
                                ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, true);
                                // Measuring is scheduled only when the panel becomes visible,
                                // since a hidden panel has no height to measure.
                                scheduleHeightMeasure();
                            } else {
                                ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
                            }
                        }
                    } else {
                        if (RoomLauncher.isValidTimeSpan(banList)) {
                            ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, true);
                            scheduleHeightMeasure();
                        } else {
                            ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
                        }
                    }
                } else {
                    ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.includedItem.inputPanel, false);
            }
        }

        // The old fragment is removed and the new one added in one transaction, so the container
        // holds a single chat fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (chatFragment != null && chatFragment.isAdded()) {
            transaction.remove(chatFragment);
        }

        chatFragment = ChatRoomFragment.newInstance(chatroomId, banLevel, all_allow_say, "", false, true, "1", false, "", speechMode, true, "");
        chatFragment.setCallback(this);
        Uri uri =
                Uri.parse("rong://" + getApplicationInfo().packageName)
                        .buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase())
                        .appendQueryParameter("targetId", chatroomId)
                        .build();
        chatFragment.setUri(uri);
        transaction.add(R.id.chatContainer, chatFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onMessageDeleted(String uId) {
        // no-op
    }

    @Override
    public void onMessageRecalled(String uId) {
        // no-op
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    private void finishWithResult() {
        // Without a room change no result is set, so the caller receives the platform default.
        if (resultChanged) {
            Intent data = new Intent();
            data.putExtra("position", position);
            setResult(Activity.RESULT_OK, data);
        }

        // Calls the superclass back handling directly, which finishes the activity without
        // re-entering this class's onBackPressed override.
        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    private void bindRoomInfo(RedEnvelopeRoomInfo data, String type) {
        // Only a system room ("1") gets the inflated panel, and its view references are kept in
        // fields for showRedEnvelopeItem.
        binding.subtitleText.setText(data.getTitle());

        if ("1".equals(data.getSystemRoom())) {
            View view = binding.emptyStub.inflate();
            ImageView roomAvatarImageView = view.findViewById(R.id.roomIcon);
            TextView roomNameTextView = view.findViewById(R.id.roomTypeName);
            ImageView grabImageView = view.findViewById(R.id.roomTypeBadge);
            countText = view.findViewById(R.id.countText);
            senderText = view.findViewById(R.id.senderText);
            blessingText = view.findViewById(R.id.blessingText);
            senderIdText = view.findViewById(R.id.senderIdText);
            countdownText = view.findViewById(R.id.countdownText);
            // The avatar placeholder depends on type: a drawable for "01" or "02", a color for any
            // other value.
            if ("01".equals(type)) {
                ImageLoader.loadCircleImage(roomAvatarImageView, data.getIcon(), R.drawable.room_icon_type_one, this);
            } else if ("02".equals(type)) {
                ImageLoader.loadCircleImage(roomAvatarImageView, data.getIcon(), R.drawable.room_icon_type_two, this);
            } else {
                ImageLoader.loadCircleImage(roomAvatarImageView, data.getIcon(), R.color.roomIconPlaceholder, this);
            }

            roomNameTextView.setText(data.getTypeName());
            // The badge is set only for "01" and "02"; other types keep the layout's image.
            if ("01".equals(type)) {
                grabImageView.setImageResource(R.drawable.room_badge_type_one);
            } else if ("02".equals(type)) {
                grabImageView.setImageResource(R.drawable.room_badge_type_two);
            }

            // Refresh starts here for system rooms and ends in the countdown's onFinish.
            presenter.setRefreshing(true);
        }

        // The send-envelope icon is visible only when the room's user send flag is "1".
        ViewAnimator.setVisibleOrGone(binding.iconFour, "1".equals(data.getUserSendFlag()));

        // throttleFirst passes the first click and drops further clicks for one second, so rapid
        // taps open each page at most once. The lambdas capture type for later use.
        RxView.clicks(binding.iconFive)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> onRefreshClick());

        RxView.clicks(binding.includedItem.quickTalkButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> onQuickTalkToggle());

        RxView.clicks(binding.iconFour)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> openSendEnvelope(type));

        RxView.clicks(binding.iconThree)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> openPlayWebPage(type));

        RxView.clicks(binding.iconTwo)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> openCharge());

        RxView.clicks(binding.iconOne)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> openWithdraw());
    }

    private void joinChatRoom() {
        // Fetches history with -1, then rebuilds the chat state in the completion callback.
        ChatMessageManager.getInstance().fetchChatRoomHistory(targetId, -1, () -> refreshRoomState());
    }

    private void refreshRoomState() {
        // Rebuilds the chat from the stored fields, with a null ban list.
        showSendResult(targetId, chatId, banLevel, null, speechMode);
    }

    // The quick talk dialog is sized from the input panel's height
    private void measureContainerHeight() {
        containerHeight = binding.includedItem.inputPanel.getHeight();
    }

    private void scheduleHeightMeasure() {
        // post defers the read until after layout, because reading the height right after making
        // the panel visible would give 0 or a stale value.
        binding.includedItem.inputPanel.post(this::measureContainerHeight);
    }

    private void onRefreshClick() {
        // The refresh icon only forwards to presenter.hideLoading.
        presenter.hideLoading();
    }

    private void onQuickTalkToggle() {
        // Toggles the quick-talk dialog through dismissQuickTalk.
        dismissQuickTalk();
    }

    private void openPlayWebPage(String type) {
        Bundle bundle = new Bundle();
        // Only "01" and "02" get a title and URL; any other type opens CommonWebViewActivity with
        // an empty bundle.
        if ("01".equals(type)) {
            bundle.putString("title", getString(R.string.playRulesTitleOne));
            bundle.putString("url", PrefKeys.webBaseUrl.get(this) + "#/nnHbPlay?type=android");
        } else if ("02".equals(type)) {
            bundle.putString("title", getString(R.string.playRulesTitleTwo));
            bundle.putString("url", PrefKeys.webBaseUrl.get(this) + "#/thunderHbPlay?type=android");
        }

        goToActivityWithBundle(CommonWebViewActivity.class, bundle);
    }

    private void onFundPasswordConfirm(int type, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {// 防止重复点击
            lastClickTime = System.currentTimeMillis();
            // Only type 1 opens FundPasswordActivity, under request code 1. The dialog is
            // dismissed whenever the guard passes, while a click within one second is ignored and
            // leaves the dialog open.
            if (1 == type) {
                startActivityForResult(new Intent(this, FundPasswordActivity.class), 1);
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onDialogCancel(View view) {
        // Closes the fund-password dialog if it is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void openCharge() {
        // The same gate is used in openSendEnvelope and openWithdraw: with no token a login tip is
        // shown, with a restricted account a restriction tip, and otherwise the action goes ahead.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (PrefKeys.accountRestricted.get(this)) {
                ToastUtils.show(R.string.accountRestrictedTip, this);
            } else {
                goToActivityAnimated(ChargeTypeActivity.class);
            }
        } else {
            ToastUtils.show(R.string.loginRequiredTip, this);
        }
    }

    private void openSendEnvelope(String type) {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (PrefKeys.accountRestricted.get(this)) {
                ToastUtils.show(R.string.accountRestrictedTip, this);
            } else {
                Bundle bundle = new Bundle();
                // Passes the room ids, the type and the limits stored in onCreate.
                bundle.putString("id", chatId);
                bundle.putString("targetId", targetId);
                bundle.putString("type", type);
                bundle.putDouble("min", minMoney);
                bundle.putDouble("max", maxMoney);
                bundle.putInt("number", minNumber);
                bundle.putInt("count", maxNumber);
                goToActivityWithBundle(SendGroupEnvelopesActivity.class, bundle);
            }
        } else {
            ToastUtils.show(R.string.loginRequiredTip, this);
        }
    }

    private void openWithdraw() {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(this))) {
            if (PrefKeys.accountRestricted.get(this)) {
                ToastUtils.show(R.string.accountRestrictedTip, this);
            } else {
                Boolean isOpen = PrefKeys.fundPasswordSet.get(this);
                // With no fund password the dialog is shown with type 1, so confirming it leads to
                // FundPasswordActivity.
                if (!isOpen) {//弹出资金密码的dialog 并设置
                    showFundPasswordDialog(1, R.string.fundPasswordTitle, R.string.fundPasswordMessage);
                } else {
                    presenter.showLoading();
                }
            }
        } else {
            ToastUtils.show(R.string.loginRequiredTip, this);
        }
    }

    /**
     * The dialog is kept in the dialog field so both buttons can dismiss it; being cancelable, it
     * also closes on back or an outside tap.
     */
    private void showFundPasswordDialog(int type, int titleResId, int messageResId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView titleText = customView.findViewById(R.id.dialogTitle);
        titleText.setText(titleResId);
        TextView messageText = customView.findViewById(R.id.dialogMessage);
        messageText.setText(messageResId);
        Button confirmButton = customView.findViewById(R.id.dialogConfirm);
        confirmButton.setText(R.string.confirmSetting);
        confirmButton.setOnClickListener(v -> onFundPasswordConfirm(type, v));
        View cancelButton = customView.findViewById(R.id.dialogCancel);
        cancelButton.setOnClickListener(this::onDialogCancel);

        builder.setView(customView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    private void dismissQuickTalk() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment previousFragment = getSupportFragmentManager().findFragmentByTag("quick_talk_fragment");
        // An open quick-talk dialog is dismissed only if it is showing and not already being
        // removed, so repeated toggles do nothing extra. When no dialog with that tag exists,
        // presenter.showEmptyState is called instead.
        if (previousFragment instanceof ChatInputDialog) {
            ChatInputDialog dialog = (ChatInputDialog) previousFragment;
            if (dialog.getDialog() != null && dialog.getDialog().isShowing() && !dialog.isRemoving()) {
                dialog.dismissAllowingStateLoss();
            }
        } else {
            presenter.showEmptyState();
        }
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMAdminEvent(ImAdminEvent imAdminEvent) {
        // A memberRole of "3" shows a denial tip and closes the screen.
        if ("3".equals(PrefKeys.memberRole.get(this))) {
            ToastUtils.show(R.string.accessDeniedTip, this);
            finish();
        } else {
            // Resets the extension bar state to NORMAL under the key DeviceUtils.ShortMD5 builds
            // from the current user id, targetId and chatroom type. It then quits the room and,
            // once the quit completes, joinChatRoom fetches history and rebuilds the chat
            // fragment.
            ExtensionHistoryUtil.setExtensionBarState(this, DeviceUtils.ShortMD5(0, RongIM.getInstance().getCurrentUserId(), targetId, Conversation.ConversationType.CHATROOM.getName()), Conversation.ConversationType.CHATROOM, ExtensionHistoryUtil.ExtensionBarState.NORMAL);
            ChatMessageManager.getInstance().quitChatRoom(targetId, () -> joinChatRoom());
        }
    }
}
