/*
 * Specializes the shared chat-room conversation screen for a banker room. It reads room settings
 * from the fragment arguments, adds a throttled toggle icon to the input bar, and can lock the
 * input area depending on four things: the user speak mode stored in preferences, the room speak
 * mode, the muted flag and the login state. Incoming text messages are routed by the "type" in
 * their JSON extra: some go to host callbacks, some delete an earlier message by UID, one rebuilds
 * the list with red packets only, and one raises the mention card. Other messages are passed to
 * the base class after the list is trimmed to its cap. A delayed one-shot Rx task appends a
 * locally built system message the first time remote history is requested.
 */
package com.alpha.common.ui.fragment.banker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;

import app.helper.ViewAnimator;

import io.reactivex.rxjava3.schedulers.Schedulers;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alpha.common.ui.fragment.chat.ChatConversationFragment;
import com.alpha.common.ui.fragment.chat.ChatRoomMessageAdapter;
import com.alpha.expansion.iMlib.CustomizeMessage;
import com.alpha.expansion.iMlib.UserInfoHelper;
import com.alpha.expansion.iMlib.message.ChatRoomBettingMessage;
import com.alpha.expansion.iMlib.message.RedPacketMessage;
import com.alpha.origin.entity.banker.BankerBetRecord;
import com.alpha.origin.entity.banker.BankerBond;
import com.alpha.origin.entity.banker.RoomSpeechConfig;
import com.alpha.origin.entity.chat.ChatMessageRequest;
import com.alpha.origin.entity.chat.MentionUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.base.PrefKeys;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.MentionEditText;
import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * Conversation Fragment for the banker chat room
 * <p>
 * Changes from base class:
 * 1. Left-side toggle button to collapse extension panel and notify host
 * 2. Input area made read-only depending on speak mode and user state
 * 3. System message inserted once on room entry
 * 4. Banker and withdrawal messages handled from incoming message extras
 * 5. Message count cap (ring buffer)
 */
public class BankerConversationFragment extends ChatConversationFragment {

    /**
     * Parses the extras into ChatMessageRequest, RoomSpeechConfig, BankerBetRecord and BankerBond
     * objects.
     */
    private final Gson gson = new GsonBuilder().create();
    /**
     * Created in onCreate and cleared, not disposed, in onDestroyView, so the same container can
     * take new subscriptions if the view is created again.
     */
    private CompositeDisposable disposables;

    /**
     * Read from the "type" argument, which newInstance fills from isAdmin, and defaults to true
     * when that key is missing; passed to setToggleEnabled when the bar is built.
     */
    private boolean bankerType; // enables the toggle button
    /**
     * Room-level mode from the arguments, compared with "1" and "2" in configureExtensionBar;
     * separate from the user-level mode read from preferences.
     */
    private String speakMode;
    /**
     * Set on the first chatRoomRemoteHistory call and never reset, so one fragment instance
     * inserts the system message at most once.
     */
    private boolean remoteHistoryRequested; // guard: request history only once
    /**
     * Used as the target of the inserted system message and copied into incoming betting messages,
     * together with roomId and multiple.
     */
    private String targetId;
    private String roomId;
    /**
     * Defaults to 1 when the argument is absent, but stays 0 if the fragment has no arguments at
     * all.
     */
    private int multiple;

    // --- Message ring buffer cap ---
    private static final int MAX_MESSAGES = 400;
    /**
     * Updated only when a send passes the cooldown, so taps that are rejected do not extend the
     * wait.
     */
    private long lastSendTime;  // timestamp of last sent message (ms), 0 = never sent
    /**
     * Time the last type "22" info was forwarded to the host; zero means none yet, and it limits
     * forwarding to one every 1.5 seconds.
     */
    private long lastBankerInfoTime;

    // --- Callback for the host ---
    public interface BankerCallback {
        /**
         * Fired after a tap on the toggle icon has collapsed the extension panel.
         */
        void onBankerPanelClosed();
        /**
         * Receives the whole extra of a type "22" message parsed as RoomSpeechConfig, subject to
         * the start-up and 1.5-second filters.
         */
        void onBankerInfo(RoomSpeechConfig cmdData);
        /**
         * Receives the "data" field of a type "19" extra parsed as BankerBond.
         */
        void onBankerRecord(BankerBond cmdData);
        /**
         * Fired after the list has been rebuilt to hold only red packet messages.
         */
        void onMessagesRefreshed();
        /**
         * Receives the "data" field of a type "18" extra parsed as BankerBetRecord.
         */
        void onBankerUpdate(BankerBetRecord cmdData);

        /**
         * Receives the messageUId of a type "105" request; that value is passed on without an
         * emptiness check.
         */
        void onMessageCancelled(String redPacketId);
    }

    /**
     * May be null; every call site checks for null before calling it.
     */
    private BankerCallback callback;

    /**
     * The room id is stored under "id" and isAdmin under "type"; onCreate reads them back under
     * those keys, so the keys must stay in sync.
     */
    public static BankerConversationFragment newInstance(String targetId, String roomId, int multiple, boolean isAdmin, String speakMode) {
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putString("id", roomId);
        args.putInt("multiple", multiple);
        args.putBoolean("type", isAdmin);
        args.putString("speakMode", speakMode);
        BankerConversationFragment fragment = new BankerConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its Java default (false, 0, null), not the
        // fallbacks given to the getters below.
        if (getArguments() != null) {
            targetId = getArguments().getString("targetId");
            roomId = getArguments().getString("id");
            multiple = getArguments().getInt("multiple", 1);
            bankerType = getArguments().getBoolean("type", true);
            speakMode = getArguments().getString("speakMode");
        }
        // Must exist before chatRoomRemoteHistory or loadRedPacketMessages add a subscription.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so a pending delayed insert or red-packet refresh cannot touch the
        // adapter after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the chat background colour on the root view.
        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.chatBackground));
        // Apply permission-based extension bar configuration
        configureExtensionBar(view, PrefKeys.userSpeakMode.get(requireActivity()));
    }

    // ========== MESSAGE WITHDRAWAL ==========

    /**
     * Delete the message with the given UID together with the withdrawal message itself.
     *
     */
    private void deleteMessageByUid(Message message, String witdrawalUid) {
        // First try to find message by UID from the list
        int messageId = 0;
        // Linear scan of the adapter; the first item whose UID matches is taken and the loop
        // stops.
        for (int i = 0; i < getMessageAdapter().getCount(); i++) {
            // Callers pass a non-empty UID, so equals is never called on null here.
            if (witdrawalUid.equals(getMessageAdapter().getItem(i).getUId())) {
                messageId = getMessageAdapter().getItem(i).getMessageId();
                // A local id of 0 means no stored message was found, so the mention check and the
                // paired deletion need a positive id.
                if (messageId > 0) {// Update mention card if this @mention message is being deleted
                    // If the deleted message is the one the mention card points to, the card is
                    // hidden so it cannot refer to a removed item.
                    if (messageId == mentionMeMsgId) {
                        ViewAnimator.setVisibleOrGone(mentionMeCard, false);
                    }
                }
                break;
            }
        }

        // If found, delete it together with the withdrawal message
        if (messageId > 0) {
            // Deletes the target and the withdrawal notice in one call; the null callback means
            // the result is not observed here.
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId(), messageId}, null);
        } else {
            // If not found in list, just delete the withdrawal message
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        }
    }

    /**
     * The speakMode parameter is the user-level mode from preferences, while this.speakMode is the
     * room-level mode from the arguments; both are tested below.
     */
    @SuppressLint("CheckResult")
    private void configureExtensionBar(View view, String speakMode) {
        // Looks up the extension bar and its main bar; the icon is added only if the main bar
        // exists.
        RongExtension extension = view.findViewById(R.id.rc_extension);
        ViewGroup container = extension.findViewById(R.id.ext_main_bar);
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        imageView.setPadding(ViewAnimator.dpToPxRounded(5.0F, requireContext()), 0, ViewAnimator.dpToPxRounded(5.0F, requireContext()), 0);
        imageView.setImageResource(R.drawable.banker_toggle);
        imageView.setContentDescription(getString(R.string.chat_bet));
        if (container != null) {
            // Inserted at index 0; setVoiceToggleEnabled relies on this position to find the icon
            // again.
            container.addView(imageView, 0);
            // throttleFirst passes the first click and drops further clicks for one second, so
            // rapid taps collapse and notify only once.
            com.jakewharton.rxbinding2.view.RxView.clicks(imageView)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(this::collapseExtensionAndNotify);
            // The icon is greyed out and unclickable when bankerType is false.
            setToggleEnabled(imageView, bankerType);
        }
        // The input field must be a MentionEditText because of the cast.
        MentionEditText editText = (MentionEditText) extension.findViewById(R.id.rc_edit_text);
        editText.setMentionTextColor(ContextCompat.getColor(requireContext(), R.color.mention_text)); // 自定义 @XYZ 文字颜色
        // Highlights "@" followed by CJK ideographs, word characters or asterisks as one mention.
        editText.setPattern("@", "@[\\u4e00-\\u9fa5\\w\\*]+"); // 中文和字母输入@符号
        // Entered when the user mode is anything but "0", including null, when chat is muted, or
        // when the room mode is "2". For example, user "0", not muted, room "1" skips this branch
        // and reaches the else-if below.
        if (!"0".equals(speakMode) || PrefKeys.chatMuted.get(requireActivity()) || "2".equals(this.speakMode)) {
            view.findViewById(R.id.rc_voice_toggle).setVisibility(View.GONE);
            // Hint priority is muted first, then user mode "1", then user mode "2", then room mode
            // "2". A user mode such as "3" matches none of them, so the hint is left unchanged and
            // configureExtension is not called in this chain.
            if (PrefKeys.chatMuted.get(requireActivity())) {
                editText.setHint(R.string.hintChatMuted);
                configureExtension(extension,false);
            } else if ("1".equals(speakMode)) {
                editText.setHint(R.string.hintSpeakMode1);
                configureExtension(extension,false);
            } else if ("2".equals(speakMode)) {
                editText.setHint(R.string.hintSpeakMode2);
                configureExtension(extension,false);
            } else if ("2".equals(this.speakMode)) {
                editText.setHint(R.string.hintRoomSpeakMode2);
                configureExtension(extension,false);
            }
            // The next steps make the field read-only: grey text, no focus, no background, no key
            // listener and no input type, so neither touch nor keyboard can enter text.
            editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.readOnlyInputText));
            editText.clearFocus();      // 清除焦点
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setBackground(null);
            editText.setKeyListener(null);           // 禁用键盘输入（彻底防写入）
            editText.setInputType(InputType.TYPE_NULL);
            // For a logged-in, non-guest user the emoticon toggle loses its click handler and its
            // icon is reset.
            if (!TextUtils.isEmpty(PrefKeys.userToken.get(view.getContext())) && !PrefKeys.guestMode.get(view.getContext())) {
                ImageView emoticonToggle = (ImageView) extension.findViewById(R.id.rc_emoticon_toggle);
                emoticonToggle.setOnClickListener(null);
                emoticonToggle.setImageResource(R.drawable.rc_emotion_toggle);
            }
            // The send toggle loses its click handler in every read-only case.
            FrameLayout rc_send_toggle = (FrameLayout) extension.findViewById(R.id.rc_send_toggle);
            rc_send_toggle.setOnClickListener(null);
            rc_send_toggle.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rc_send_toggle));
            // For logged-out or guest users the menu is also hidden and the bar mode is switched,
            // even when a hint branch above has already run configureExtension with false.
            if (TextUtils.isEmpty(PrefKeys.userToken.get(view.getContext())) || PrefKeys.guestMode.get(view.getContext())) {
                configureExtension(extension, true);
            }
        }else if("1".equals(this.speakMode) && !TextUtils.isEmpty(PrefKeys.userToken.get(view.getContext())) && !PrefKeys.guestMode.get(view.getContext())){
            ViewAnimator.setVisibleOrGone(extension, false);
        }
    }

    /**
     * With mute true, the menu is hidden and the bar mode is changed; the plugin layout is hidden
     * and the no-op listener is installed in either case.
     */
    private void configureExtension(RongExtension extension, final boolean mute) {
        if (mute) {
            extension.setMenuVisibility(View.GONE);
            extension.setExtensionBarMode(CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE);
        }
        LinearLayout pluginLayout = extension.findViewById(R.id.rc_plugin_layout);
        ViewAnimator.setVisibleOrGone(pluginLayout, false);
        // Every callback of the new listener does nothing, so extension events reported through
        // this listener cause no action.
        extension.setExtensionClickListener(new IExtensionClickListener() {
            @Override
            public void onSendToggleClick(View v, String text) {
            }

            @Override
            public void onImageResult(LinkedHashMap<String, Integer> selectedImages, boolean origin) {
            }

            @Override
            public void onLocationResult(double latitude, double longitude, String imgUri, Uri poi) {
            }

            @Override
            public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
            }

            @Override
            public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
            }

            @Override
            public void onSwitchToggleClick(View v, ViewGroup extensionBoard) {
            }

            @Override
            public void onEditTextClick(EditText editText) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Returning false leaves key events unconsumed for other handlers.
                return false;
            }

            @Override
            public void onVoiceInputToggleTouch(View v, MotionEvent event) {
            }

            @Override
            public void onPluginClicked(IPluginModule pluginModule, int position) {
            }

            @Override
            public void onPhrasesClicked(String content, int totalUnreadCount) {
            }

            @Override
            public void onMenuClick(int cmdType, int groupId) {
            }

            @Override
            public void onExtensionExpanded(int index) {
            }

            @Override
            public void onExtensionCollapsed() {
            }
        });
    }

    /**
     * Setting saturation to 1 keeps the icon's normal colours and setting it to 0 renders it grey;
     * the enabled and clickable flags change together with the colour.
     */
    private void setToggleEnabled(ImageView toggle, boolean enabled) {
        ColorMatrix matrix = new ColorMatrix();
        if (enabled) {
            toggle.setEnabled(true);
            toggle.setClickable(true);
            matrix.setSaturation(1f);
        } else {
            toggle.setEnabled(false);
            toggle.setClickable(false);
            matrix.setSaturation(0f);
        }
        toggle.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * The Object parameter is the click item emitted by RxView.clicks and is ignored; the throws
     * clause matches the Consumer signature used in the subscription.
     */
    private void collapseExtensionAndNotify(Object v) throws Exception {
        // The extension may not exist yet; the host callback still fires in that case.
        if (mRongExtension != null) {
            mRongExtension.collapseExtension();
        }
        if (callback != null) {
            callback.onBankerPanelClosed();
        }
    }

    // ========== REMOTE HISTORY ==========

    @Override
    public void chatRoomRemoteHistory() {
        // Later calls return at once, so the system message is not added twice.
        if (remoteHistoryRequested) return;
        remoteHistoryRequested = true;
        // Waits one second on a new thread, then delivers on the main thread, because the adapter
        // must be changed on the UI thread. Adding the task to disposables lets onDestroyView
        // cancel it.
        disposables.add(Observable.just(1).delay(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer n) {
                        // Uses the fragment's targetId field.
                        insertSystemMessage(Conversation.ConversationType.CHATROOM, BankerConversationFragment.this.targetId);
                    }
                }));
    }

    /**
     * Builds a message locally and adds it only to the adapter; it is not sent. Does nothing if
     * the adapter does not exist yet.
     */
    public void insertSystemMessage(Conversation.ConversationType conversationType, String targetId) {
        if (getMessageAdapter() != null) {
            // 获取系统头像 Uri
            Resources res = getResources();
            UserInfo sysUser = new UserInfo(UserInfoHelper.getCurrentUserId(), getString(R.string.system_sender_name), Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(R.drawable.system_avatar) + '/' + res.getResourceTypeName(R.drawable.system_avatar) + '/' + res.getResourceEntryName(R.drawable.system_avatar)));

            // 创建 TextMessage
            TextMessage textMessage = TextMessage.obtain(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.systemMessageFormat), getString(R.string.systemMessageArg)));
            textMessage.setUserInfo(sysUser);

            Message rongMessage = Message.obtain(targetId, conversationType, textMessage);
            // Marked as received so it is drawn as an incoming message.
            rongMessage.setMessageDirection(Message.MessageDirection.RECEIVE);

            UIMessage uiMessage = UIMessage.obtain(rongMessage);
            uiMessage.setUserInfo(sysUser);
            // The sender id is set to the display name string, not to a user id.
            uiMessage.setSenderUserId(getString(R.string.system_sender_name));
            // Stamped with the current time, since no server time exists for a local message.
            uiMessage.setSentTime(System.currentTimeMillis());

            // 添加到 adapter
            getMessageAdapter().add(uiMessage);
            // Refreshes the list so the appended item is drawn at once.
            getMessageAdapter().notifyDataSetChanged();
        }
    }

    // ========== PUBLIC API ==========

    /**
     * Request focus on message list.
     */
    public void requestListFocus() {
        // Does nothing before the list view exists.
        if (mList != null) {
            mList.requestFocus();
        }
    }

    /**
     * Set callback for host notifications.
     */
    public void setCallback(BankerCallback callback) {
        // Replaces any earlier callback; pass null to stop notifications.
        this.callback = callback;
    }

    /**
     * Collapse the extension panel if it's currently expanded.
     */
    public void collapseExtensionIfExpanded() {
        // Collapses only an expanded panel; a collapsed or missing extension is left alone.
        if (mRongExtension != null && mRongExtension.isExtensionExpanded()) {
            mRongExtension.collapseExtension();
        }
    }

    /**
     * Enable or disable the toggle button at the start of the extension bar.
     */
    public void setVoiceToggleEnabled(boolean enabled) {
        // Acts on the first child of the main bar, where configureExtensionBar put the toggle
        // icon, and only if that child is an ImageView.
        if (mRongExtension != null) {
            ViewGroup mainBar = mRongExtension.findViewById(R.id.ext_main_bar);
            if (mainBar != null && mainBar.getChildCount() > 0 && mainBar.getChildAt(0) != null && mainBar.getChildAt(0) instanceof ImageView) {
                setToggleEnabled((ImageView) mainBar.getChildAt(0), enabled);
            }
        }
    }

    // ========== OVERRIDDEN METHODS ==========

    /**
     * Create the message adapter for the banker room.
     */
    @Override
    public ChatRoomMessageAdapter onResolveAdapter(Context context) {
        // Flags the adapter for banker-room rendering before the base class uses it.
        ChatRoomMessageAdapter adapter = new ChatRoomMessageAdapter(context);
        adapter.setBankerRoom(true);
        return adapter;
    }

    /**
     * Message send cooldown period in milliseconds.
     */
    private static final long SEND_COOLDOWN_MS = 2000;

    @Override
    public void onSendToggleClick(View v, String text) {
        // Example: if the last send was at 10000 ms, a tap at 11500 ms (gap 1500 ≤ 2000) shows a
        // toast and is dropped, and a tap at 12001 ms goes through. A gap of exactly 2000 ms is
        // still blocked.
        long now = System.currentTimeMillis();
        // A lastSendTime of zero means no send yet, so the first tap always passes.
        if (lastSendTime != 0 && (now - lastSendTime) <= SEND_COOLDOWN_MS) {
            ToastUtils.show(R.string.sendTooFrequent, requireContext());
            return;
        }
        lastSendTime = now;
        super.onSendToggleClick(v, text);
    }

    /**
     * Override to intercept withdrawal messages.
     * When a withdrawal message arrives, delete the original message.
     */
    @Override
    public void onEventMainThread(Message message) {
        // Check for withdrawal message
        if (message.getContent() instanceof TextMessage) {
            // Only text messages with a non-empty extra are checked for a withdrawal request.
            TextMessage textMessage = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(textMessage.getExtra())) {
                try {
                    // Extras that are valid JSON but have a type other than "100" fall through to
                    // the content check below.
                    ChatMessageRequest request = gson.fromJson(textMessage.getExtra(), ChatMessageRequest.class);
                    if (request != null && !TextUtils.isEmpty(request.getType())) {
                        switch (request.getType()) {
                            // Type "100" deletes the message with the given UID together with this
                            // notice; the notice itself is never shown.
                            case "100":
                            if (!TextUtils.isEmpty(request.getMessageUId())) {
                                deleteMessageByUid(message, request.getMessageUId());
                            }
                            // Returns even when the UID is empty, so a withdrawal notice without a
                            // UID is dropped without any deletion.
                            return;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A malformed extra is logged, and the message goes on to normal handling.
                    e.printStackTrace();
                }
            }

            // Skip empty text messages
            if (TextUtils.isEmpty(textMessage.getContent())) {
                // Text messages with empty content are not passed to the base class.
                return;
            }
        }
        super.onEventMainThread(message);
    }

    /**
     * Parses the extra first as a JSONObject to read the raw "type"; only types not handled in the
     * first switch are parsed again as ChatMessageRequest.
     */
    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        // 记录首次收到消息的时间，3 秒内的 22 类型消息视为拉取的历史消息丢弃
        if (startTime == 0) {
            // Set on the first received event and never reset, so the 3-second window below
            // applies only after the fragment starts receiving.
            startTime = System.currentTimeMillis();
        }

        // Check for banker and withdrawal messages carried in the extra
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(textMessage.getExtra())) {
                try {
                    JSONObject jsonObject = new JSONObject(textMessage.getExtra());
                    if (jsonObject.has("type")) {
                        // Types "18", "19", "101" and "22" are consumed here and never shown in
                        // the list.
                        switch (jsonObject.getString("type")) {
                            case "18":
                                if (jsonObject.has("data")) {
                                    // The "data" value is read as a string holding JSON and parsed
                                    // into a bet record; the host gets it only if parsing gives a
                                    // non-null value.
                                    BankerBetRecord redData = gson.fromJson(jsonObject.getString("data"), new TypeToken<BankerBetRecord>(){}.getType());
                                    if (redData != null && callback != null) {
                                        callback.onBankerUpdate(redData);
                                    }
                                    return;
                                }
                                // A type "18" message without "data" is still consumed.
                                return;
                            case "19":
                                if (jsonObject.has("data")) {
                                    // Same pattern as type "18", but the data is parsed as a
                                    // BankerBond and sent to onBankerRecord.
                                    BankerBond redData = gson.fromJson(jsonObject.getString("data"), new TypeToken<BankerBond>(){}.getType());
                                    if (redData != null && callback != null) {
                                        callback.onBankerRecord(redData);
                                    }
                                    return;
                                }
                                return;
                            case "101":
                                // Type "101" is dropped without any action.
                                return;
                            case "22":
                                // Example: with the first event at 0 ms, a type "22" message at
                                // 2500 ms is dropped and one at 3000 ms is processed.
                                if ((System.currentTimeMillis() - startTime) < 3000L)
                                    return;
                                // Example: after a forward at 10000 ms, a message at 11400 ms is
                                // ignored and one at 11600 ms is forwarded.
                                if (lastBankerInfoTime == 0 || (System.currentTimeMillis() - lastBankerInfoTime) > 1500) {
                                    try {
                                        // The timestamp is updated before parsing, so a failed
                                        // parse still starts the 1.5-second window.
                                        lastBankerInfoTime = System.currentTimeMillis();
                                        // Parses the whole extra, not its "data" field, into the
                                        // config object.
                                        RoomSpeechConfig roomSpeechConfig = gson.fromJson(textMessage.getExtra(), RoomSpeechConfig.class);
                                        if (callback != null) {
                                            callback.onBankerInfo(roomSpeechConfig);
                                        }
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                        }
                        // Reached only for types not handled above; the extra is parsed again as a
                        // ChatMessageRequest.
                        try {
                            ChatMessageRequest request = gson.fromJson(textMessage.getExtra(), ChatMessageRequest.class);
                            if (request != null && !TextUtils.isEmpty(request.getType())) {
                                switch (request.getType()) {
                                    case "100":
                                        if (!TextUtils.isEmpty(request.getMessageUId())) {
                                            // Same withdrawal handling as the other
                                            // onEventMainThread overload.
                                            deleteMessageByUid(message, request.getMessageUId());
                                        }
                                        break;
                                    case "110":
                                        // Type "110" replaces the visible list with its red packet
                                        // messages only.
                                        loadRedPacketMessages();
                                        break;
                                    case "105":
                                        // Type "105" only notifies the host; nothing is removed
                                        // from the list here.
                                        if (callback != null) {
                                            callback.onMessageCancelled(request.getMessageUId());
                                        }
                                        break;
                                    // For each recipient whose id equals the current user id, the
                                    // card is shown if hidden and remembers this message id; a
                                    // card that is already visible keeps its earlier id.
                                    case "104": // mention notification
                                        if (request.getToUser() != null && request.getToUser().size() > 0) {
                                            for (MentionUser user : request.getToUser()) {
                                                if (user != null && !TextUtils.isEmpty(user.getId()) && user.getId().equals(UserInfoHelper.getCurrentUserId())) {
                                                    if (!ViewAnimator.isVisible(mentionMeCard)) {
                                                        mentionMeMsgId = message.getMessageId();
                                                        ViewAnimator.setVisibleOrGone(mentionMeCard, true);
                                                        mentionMeText.setText("@" + getString(R.string.mentionMe));
                                                    }
                                                }
                                            }
                                        }
                                        // Of the types handled in this switch, only a mention
                                        // message is also added to the list, after the cap check.
                                        removeOldestMessage();
                                        super.onEventMainThread(message);
                                        break;
                                }
                                // Any request with a non-empty type returns here, so unknown types
                                // such as one not listed above are dropped too.
                                return;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    // An extra that is not valid JSON is logged, and the message continues to the
                    // normal display path.
                    e.printStackTrace();
                }
            }
        }
        // --- Custom message types ---
        else if (message.getContent() instanceof CustomizeMessage) {
            // Custom messages are never shown in this room.
            return;
        }
        // --- Betting messages ---
        else if (message.getContent() instanceof ChatRoomBettingMessage) {
            ((ChatRoomBettingMessage) message.getContent()).setBankerRoom(true);
            ((ChatRoomBettingMessage) message.getContent()).setTargetId(targetId);
            ((ChatRoomBettingMessage) message.getContent()).setRoomId(roomId);
            ((ChatRoomBettingMessage) message.getContent()).setRoomMultiple(multiple);
        }
        // The trim happens before the add, so the list can hold 401 items. At 400 nothing is
        // removed and the add makes 401; at 401 one is removed and the add returns it to 401.
        removeOldestMessage();
        super.onEventMainThread(message);
    }

    // ========== MESSAGE BUFFER CAP ==========
    private long startTime;

    /**
     * Remove oldest message if count exceeds MAX_MESSAGES (ring buffer behavior).
     */
    private void removeOldestMessage() {
        // Removes at most one item per call, which is enough since each call comes before a single
        // add.
        if (getMessageAdapter() != null && getMessageAdapter().getCount() > MAX_MESSAGES) {
            getMessageAdapter().remove(0);
            getMessageAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Keep only red packet messages in the list, filtering them on the main thread.
     */
    private void loadRedPacketMessages() {
        // Both subscribeOn and observeOn use the main thread, so filtering and replacing both run
        // there, in a later main-thread task rather than synchronously.
        if (getMessageAdapter() != null) {
            disposables.add(Observable.<List<UIMessage>>create(this::queryRedPacketMessages).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::refreshRedPacketMessages));
        }
    }

    /**
     * Collect red packet messages from the adapter.
     */
    private void queryRedPacketMessages(ObservableEmitter emitter) throws Throwable {
        // Filter the adapter's messages
        List<UIMessage> redPacketMessages = new ArrayList<>();
        // Walks the current adapter contents in order, so the red packets keep their list order.
        for (int i = 0; i < getMessageAdapter().getCount(); i++) {
            // Null items, messages or contents are skipped before the type check.
            if (getMessageAdapter().getItem(i) != null && getMessageAdapter().getItem(i).getMessage() != null && getMessageAdapter().getItem(i).getMessage().getContent() != null && getMessageAdapter().getItem(i).getMessage().getContent() instanceof RedPacketMessage) {
                redPacketMessages.add(getMessageAdapter().getItem(i));
            }
        }
        // Emits one list and completes, so refreshRedPacketMessages runs once per request.
        emitter.onNext(redPacketMessages);
        emitter.onComplete();
    }

    /**
     * Replace the list contents with the given messages.
     */
    private void refreshRedPacketMessages(List<UIMessage> redPacketMessages) throws Throwable {
        if (getMessageAdapter() != null) {
            // The collected items were taken from this adapter before it was emptied and are added
            // back as the same objects.
            getMessageAdapter().removeAll();
            getMessageAdapter().addCollection(redPacketMessages);
            getMessageAdapter().notifyDataSetChanged();
            // The mention card is hidden because the message it pointed to may no longer be in the
            // list.
            ViewAnimator.setVisibleOrGone(mentionMeCard, false);
            if (callback != null) {
                // Notifies the host only when the adapter still exists and the list was actually
                // replaced.
                callback.onMessagesRefreshed();
            }
        }
    }
}
