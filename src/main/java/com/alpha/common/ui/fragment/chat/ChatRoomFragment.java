/*
 * Runs a chat-room screen on top of a shared conversation fragment. Room settings come from the
 * arguments or from a later updateRoomConfig call. From stored preferences, the room's speaking
 * mode and a daily muted time window, it decides whether the input bar is usable, and it filters
 * incoming IM messages before handing the rest to the parent. Text messages whose extra field
 * holds a JSON control type are handled here rather than shown: removals, deletions, mention
 * alerts, room-info changes, join notices and keeping only red packets. Timers and adapter
 * searches run through RxJava and are held in a CompositeDisposable that onCreate creates and
 * onDestroyView clears, so onCreate must run before anything adds to it. A ChatRoomCallback set by
 * the host receives refresh, deletion, recall, room-change and join notices.
 */
package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.expansion.iMlib.CustomizeMessage;
import com.alpha.expansion.iMlib.UserInfoHelper;
import com.alpha.expansion.iMlib.message.ChatFollowingSlipsMessage;
import com.alpha.expansion.iMlib.message.ChatPlanBotMessage;
import com.alpha.expansion.iMlib.message.ChatRoomBettingMessage;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.expansion.iMlib.message.ChatTodayWinningMessage;
import com.alpha.expansion.iMlib.message.EnvelopeNiuniuMessage;
import com.alpha.expansion.iMlib.message.RedPacketMessage;
import com.alpha.expansion.iMlib.message.StickerMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.BettingMessageExtra;
import com.alpha.origin.entity.chat.ChatMessageExtra;
import com.alpha.origin.entity.chat.ChatMessageInfo;
import com.alpha.origin.entity.chat.ChatMessageRequest;
import com.alpha.origin.entity.chat.RoomConfig;
import com.alpha.origin.entity.chat.RoomSettings;
import com.alpha.origin.entity.chat.StickerChatExtra;
import com.alpha.origin.entity.chat.TodayWinningExtra;
import com.alpha.origin.entity.chat.SendMessageExtra;
import com.alpha.origin.entity.chat.MentionUser;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeInfo;

import app.base.PrefKeys;

import app.util.DateUtils;
import app.util.ToastUtils;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.MentionEditText;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.ExtensionHistoryUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天-聊天室fragment
 */
public class ChatRoomFragment extends ChatConversationFragment
{
    /**
     * Wait in milliseconds between chatRoomRemoteHistory and inserting the welcome line or sending
     * the join notice.
     */
    private static final int DELAY_MILLIS = 1500;
    /**
     * Upper bound on adapter items. trimOldMessages drops one oldest item each time the count is
     * above this, so the list stays close to 401 entries rather than exactly 400.
     */
    private static final int CHAT_MAX_COUNT = 400;
    /**
     * Minimum gap in milliseconds between two sends accepted by onSendToggleClick. A click at
     * exactly 2000 ms after the last send is still rejected.
     */
    private static final int CHAT_INTERVAL = 2000;
    /**
     * Host listener installed by setCallback. It is null until then, and several handlers skip
     * their notice when it is null.
     */
    private ChatRoomCallback callback;
    /**
     * Conversation target id used to send the join notice, to insert the local system message, and
     * in the session key that resets the extension bar.
     */
    private String roomId;
    /**
     * Room id handed to the adapter in onResolveAdapter and stamped onto incoming betting,
     * following-slips and plan-bot messages.
     */
    private String chatRoomId;
    //房间类型
    private String roomType;
    /**
     * Root view kept from onViewCreated so that updateRoomConfig can re-evaluate the input state.
     * It is null before the view exists.
     */
    private View rootView;
    private CompositeDisposable disposables;
    /**
     * Custom hint text shown when the stored speak status is "1". When empty, a fixed string
     * resource is shown instead.
     */
    private String muteSetting;
    /**
     * Per-room private-chat flag. When it equals "0" and the room-level private chat preference is
     * "1", long-pressing an avatar may open the user dialog. It is also passed on to that dialog.
     */
    private String forbidPrivateChat;
    /**
     * Time of the last accepted send in epoch milliseconds. Zero means nothing has been sent yet,
     * so the first send always passes.
     */
    private long lastSendTime;
    /**
     * Daily muted window in the "start-end" form parsed by isSpeakTimeAllowed. Empty or malformed
     * values mean no window.
     */
    private String scheduleTime;
    /**
     * When true, the system message in sysMessage is inserted locally after the history delay.
     */
    private boolean insertWelcome;
    /**
     * When true, an empty text message carrying a type "101" extra is sent so that other members
     * see this user join.
     */
    private boolean sendJoinMessage;
    /**
     * Guard that makes the delayed welcome and join step run at most once per fragment instance.
     */
    private boolean historyRequested;
    /**
     * Set by sendEnterNotice. Other users' join notices are only shown once this user's own join
     * notice has been sent.
     */
    private boolean joined = false;
    //是否显示彩票
    private boolean lotteryVisible;
    //是否开启投注消息
    private boolean bettingEnabled = true;
    /**
     * Text of the local system message. When empty, insertLocalMessage inserts nothing.
     */
    private String sysMessage;
    /**
     * Room speaking mode. When speaking is otherwise allowed, "1" hides the whole input bar. In a
     * red-envelope room, "2" disables input before any other mode is checked.
     */
    private String speakMode;
    /**
     * Selects the red-envelope behaviour: the "2" speak-mode check, and parsing room-info changes
     * as RoomSettings instead of RoomConfig.
     */
    private boolean redEnvelopeRoom;
    /**
     * UId last reported as deleted by a type "105" message in the Message handler. A later type
     * "100" removal of the same UId also triggers onMessageRecalled.
     */
    private String recalledMessageUId;
    //用户进入聊天室时间戳
    private long enterTime;


    /**
     * Packs room settings into arguments under the keys that onCreate reads back. type, sysMessage
     * and mute are stored only when non-empty, so onCreate reads null for them otherwise. Key
     * "value" carries insertWelcome, and because it is always written here, onCreate's default of
     * true applies only to arguments built some other way.
     */
    public static ChatRoomFragment newInstance(String targetId, String id, String type, String time, boolean insertWelcome, boolean sendJoinMessage, String forbidPrivateChat, boolean lotteryVisible, String sysMessage, String speakMode, boolean redEnvelopeRoom, String muteSetting)
    {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("id", id);
        if (!TextUtils.isEmpty(type))
        {
            bundle.putString("type", type);
        }
        bundle.putString("time", time);
        bundle.putBoolean("value", insertWelcome);
        bundle.putBoolean("isSendJoinMessage", sendJoinMessage);
        bundle.putString("forbidPrivateChat", forbidPrivateChat);
        bundle.putBoolean("canShowLottery", lotteryVisible);
        if (!TextUtils.isEmpty(sysMessage))
        {
            bundle.putString("sysMessage", sysMessage);
        }
        if (!TextUtils.isEmpty(muteSetting))
        {
            bundle.putString("mute", muteSetting);
        }
        bundle.putString("speakMode", speakMode);
        bundle.putBoolean("redEnvelopeRoom", redEnvelopeRoom);
        ChatRoomFragment fragment = new ChatRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs when a timer scheduled from isSpeakTimeAllowed fires. It does nothing when no callback
     * is set.
     */
    private void requestRoomRefresh()
    {
        if (callback != null)
        {
            callback.onRefresh();
        }
    }

    /**
     * Removes at most one item per call, always index 0, the oldest. Callers run it just before
     * the parent adds a new message. For example, a count of 401 becomes 400, and the parent's add
     * brings it back to 401.
     */
    private void trimOldMessages()
    {
        if (getMessageAdapter() == null)
        {
            return;
        }
        if (getMessageAdapter().getCount() > CHAT_MAX_COUNT)
        {
            getMessageAdapter().remove(0);
            getMessageAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Sends this user's join notice to the room as an empty text message whose extra is JSON with
     * type "101" and the display name as content.
     */
    private void sendEnterNotice(Conversation.ConversationType conversationType)
    {
        // Set before sending and regardless of the send result, so join notices from others are
        // accepted from this point on.
        joined = true;
        ChatMessageExtra chatMessageExtra = new ChatMessageExtra();
        chatMessageExtra.setSendUserLevelIcon(PrefKeys.userLevelIcon.get(requireContext()));
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(requireContext())))
        {
            chatMessageExtra.setkUserMarkType("kUserMarkType_UnLogin");
        }
        else
        {
            if (PrefKeys.isGuest.get(requireContext()))
            {
                chatMessageExtra.setkUserMarkType("kUserMarkType_Guest");
            }
            else
            {
                chatMessageExtra.setkUserMarkType("kUserMarkType_Login");
            }
        }
        chatMessageExtra.setUserCode(ChatRoomUtil.maskName((PrefKeys.userCode.load(requireContext()))));
        // Uses the stored nickname when one exists. Otherwise it uses the current user name passed
        // through ChatRoomUtil.maskName, and both login branches take that same path.
        String showName;
        if (!TextUtils.isEmpty(PrefKeys.nickName.get(requireContext())))
        {
            showName = PrefKeys.nickName.get(requireContext());
        }
        else
        {
            if (TextUtils.isEmpty(PrefKeys.loginToken.get(requireContext())))
            {
                showName = ChatRoomUtil.maskName(UserInfoHelper.getCurrentUserName());
            }
            else
            {
                showName = ChatRoomUtil.maskName(UserInfoHelper.getCurrentUserName());
            }
        }

        // The body is empty and everything travels in the extra. Receivers running this class turn
        // it into a join line, and empty-bodied text is never shown as a normal message.
        TextMessage ryMessage = TextMessage.obtain("");
        SendMessageExtra sendMessageExtra = new SendMessageExtra();
        sendMessageExtra.setType("101");
        sendMessageExtra.setUserCode(ChatRoomUtil.maskName((PrefKeys.userCode.load(requireContext()))));
        sendMessageExtra.setContent(showName);
        ryMessage.setExtra(gson.toJson(sendMessageExtra));
        // All three send callbacks are empty, so the outcome of the send has no effect on this
        // fragment.
        if (RongIM.getInstance() != null)
        {
            RongIM.getInstance().sendMessage(Message.obtain(roomId,
                            conversationType, ryMessage),
                    null,
                    null,
                    new IRongCallback.ISendMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message)
                        {
                        }

                        @Override
                        public void onSuccess(Message message)
                        {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode)
                        {
                        }
                    });
        }
    }

    /**
     * Emits one item after the given delay on the computation scheduler, delivers it on the main
     * thread, and then calls onTimerTick. Each call adds a separate timer to disposables, so
     * onDestroyView cancels any that are still pending.
     */
    private void delayRefresh(long delay)
    {
        disposables.add(Observable.just(1).delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onTimerTick(integer)));
    }

    /**
     * Inserts sysMessage into local storage as an incoming message from a system sender, with the
     * send time set to now. Nothing is sent to the server, and nothing happens when sysMessage is
     * empty.
     */
    public void insertLocalMessage(Conversation.ConversationType conversationType, String targetId)
    {
        Resources resources = getResources();
        // The avatar is addressed as an android.resource URI built from the drawable's package,
        // type and entry names, so it points into the app's own resources without copying any
        // file.
        UserInfo userInfo = new UserInfo(UserInfoHelper.getCurrentUserId(),
                getString(R.string.system_sender_name),
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        resources.getResourcePackageName(R.drawable.system_avatar)
                        + '/' + resources.getResourceTypeName(R.drawable.system_avatar)
                        + '/' + resources.getResourceEntryName(R.drawable.system_avatar)));

        if (!TextUtils.isEmpty(sysMessage))
        {
            MessageContent messageContent = TextMessage.obtain(sysMessage);
            messageContent.setUserInfo(userInfo);
            String senderUserId = getString(R.string.system_sender_name);
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
            long sentTime = System.currentTimeMillis();
            RongIM.getInstance().insertIncomingMessage(
                    conversationType,
                    targetId,
                    senderUserId,
                    receivedStatus,
                    messageContent,
                    sentTime, new RongIMClient.ResultCallback<Message>()
                    {
                        @Override
                        public void onSuccess(Message message)
                        {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e)
                        {

                        }
                    });
        }
    }

    /**
     * Closes any open emoji or plugin board below the input. It does nothing before the extension
     * view has been bound.
     */
    public void collapseInputExtension()
    {
        if (mRongExtension != null)
        {
            mRongExtension.collapseExtension();
        }
    }


    /**
     * Sets up the input bar in priority order. A restricted-chat preference comes first, then
     * red-envelope room with speakMode "2", then the speak status passed in ("0" open, "1" muted,
     * "2" all muted). Any other status leaves the views as they were.
     */
    private void updateInputState(View root, String speakModeType)
    {
        RongExtension rongExtension = root.findViewById(R.id.chat_extension);
        MentionEditText editText = rongExtension.findViewById(R.id.chat_edit_text);
        editText.setMentionTextColor(ContextCompat.getColor(requireContext(), R.color.mention_text));
        // Mention spans are "@" followed by CJK characters, word characters or asterisks, drawn in
        // the mention colour.
        editText.setPattern("@", "@[\\u4e00-\\u9fa5\\w\\*]+");
        // Restriction stored in preferences overrides every room setting.
        if (PrefKeys.chatRestricted.get(requireContext()))
        {
            editText.setHint(R.string.hint_input_restricted);
            setInputEnabled(false, root, rongExtension, editText);
        }
        else if (redEnvelopeRoom && "2".equals(speakMode))
        {
            editText.setHint(R.string.hint_speak_closed);
            setInputEnabled(false, root, rongExtension, editText);
        }
        else
        {
            // A speakModeType of "0" means speaking is open subject to group list, time window and
            // speakMode.
            if ("0".equals(speakModeType))
            {
                if (!TextUtils.isEmpty(roomType))
                {
                    // roomType is a "|"-separated list of user groups. A user whose stored group
                    // is in the list gets the group-muted hint. For example, roomType "3|5" with
                    // group "5" disables input, while group "7" continues to the time check.
                    List<String> roomTypeList = Arrays.asList(roomType.split("\\|"));
                    //不在指定群组名单内
                    if (!roomTypeList.contains(PrefKeys.userGroup.get(requireContext())))
                    {
                        if (isSpeakTimeAllowed())
                        {
                            // In this mode the extension is hidden rather than disabled, and
                            // setInputEnabled is not called, so the views inside keep whatever
                            // state they had before.
                            if ("1".equals(speakMode))
                            {
                                ViewAnimator.setVisibleOrGone(rongExtension, false);
                            }
                            else
                            {
                                ViewAnimator.setVisibleOrGone(rongExtension, true);
                                setInputEnabled(true, root, rongExtension, editText);
                            }
                        }
                        else
                        {
                            editText.setHint(R.string.hint_speak_closed);
                            setInputEnabled(false, root, rongExtension, editText);
                        }
                    }
                    else
                    {
                        editText.setHint(R.string.hint_group_muted);
                        setInputEnabled(false, root, rongExtension, editText);
                    }
                }
                else
                {
                    // Without a group list, only the time window and speakMode decide.
                    if (isSpeakTimeAllowed())
                    {
                        if ("1".equals(speakMode))
                        {
                            ViewAnimator.setVisibleOrGone(rongExtension, false);
                        }
                        else
                        {
                            ViewAnimator.setVisibleOrGone(rongExtension, true);
                            setInputEnabled(true, root, rongExtension, editText);
                        }
                    }
                    else
                    {
                        editText.setHint(R.string.hint_speak_closed);
                        setInputEnabled(false, root, rongExtension, editText);
                    }
                }
            }
            else if ("1".equals(speakModeType))
            {
                // Individually muted. The room's own mute text is preferred as the hint.
                if (!TextUtils.isEmpty(muteSetting))
                {
                    editText.setHint(muteSetting);
                }
                else
                {
                    editText.setHint(R.string.hint_muted);
                }
                setInputEnabled(false, root, rongExtension, editText);
            }
            else if ("2".equals(speakModeType))
            {
                editText.setHint(R.string.hint_all_muted);
                setInputEnabled(false, root, rongExtension, editText);
            }
        }

    }

    /**
     * scheduleTime 形如 "HH:mm:ss-HH:mm:ss"，处于该时段内返回 false，并在时段边界到达时安排刷新
     */
    private boolean isSpeakTimeAllowed()
    {
        if (!TextUtils.isEmpty(scheduleTime))
        {
            // Spaces are removed before splitting on "-". Anything other than exactly two parts
            // leaves speaking allowed with no timer.
            String[] times = scheduleTime.replaceAll(" ", "").split("-");
            if (times.length == 2)
            {
                Calendar checkCalendar = Calendar.getInstance();
                Calendar nowCalendar = Calendar.getInstance();
                Calendar nextDayCalendar = Calendar.getInstance();
                // The check time is five seconds ahead of now, so a window starting within the
                // next five seconds already counts as started. Delays are still measured from the
                // real current time in nowCalendar.
                checkCalendar.add(Calendar.SECOND, 5);
                Date checkTime = checkCalendar.getTime();
                // Start and end are anchored to the date of the check time. Within five seconds of
                // midnight, that is already the next day's date.
                String today = DateUtils.format(checkTime, "yyyy-MM-dd");
                String startText = times[0];
                Date startDate = DateUtils.parse(today + " " + startText, "yyyy-MM-dd HH:mm:ss");
                String endText = times[1];
                Date endDate = DateUtils.parse(today + " " + endText, "yyyy-MM-dd HH:mm:ss");
                // An unparsable start allows speaking. A start equal to the end mutes the whole
                // day without scheduling any refresh.
                if (startDate == null)
                {
                    return true;
                }
                if (startDate.equals(endDate))
                {
                    return false;
                }
                // With a valid start but an unparsable end, no branch runs and the method falls to
                // the final allowed result.
                if (endDate != null)
                {
                    //时段跨越零点
                    if (startDate.after(endDate))
                    {
                        if (checkTime.before(endDate))
                        {
                            long delay = endDate.getTime() - nowCalendar.getTimeInMillis();
                            if (delay > 0L)
                            {
                                delayRefresh(delay);
                            }
                            return false;
                        }
                        Calendar tomorrowCalendar = Calendar.getInstance();
                        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        endDate = DateUtils.parse(DateUtils.format(tomorrowCalendar.getTime(), "yyyy-MM-dd") + " " + endText, "yyyy-MM-dd HH:mm:ss");
                        if (endDate == null)
                        {
                            return true;
                        }
                    }
                    // Both bounds are strict. With "12:00:00-13:00:00" at 12:30, this branch mutes
                    // and schedules a refresh about 30 minutes later, at 13:00.
                    if (checkTime.after(startDate) && checkTime.before(endDate))
                    {
                        long delay = endDate.getTime() - nowCalendar.getTimeInMillis();
                        if (delay > 0L)
                        {
                            delayRefresh(delay);
                        }
                        return false;
                    }
                    // Outside the window. If today's start is still ahead, the refresh is set for
                    // it. If it has passed, the refresh is set for tomorrow's start, for example
                    // 22 hours from 14:00 with a 12:00 start.
                    long delay = startDate.getTime() - nowCalendar.getTimeInMillis();
                    if (delay > 0L)
                    {
                        delayRefresh(delay);
                    }
                    else
                    {
                        nextDayCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nextStartDate = DateUtils.parse(DateUtils.format(nextDayCalendar.getTime(), "yyyy-MM-dd") + " " + startText,
                                "yyyy-MM-dd HH:mm:ss");
                        if (nextStartDate != null)
                        {
                            nextDayCalendar.setTime(nextStartDate);
                            long nextDelay = nextDayCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();
                            if (nextDelay > 0L)
                            {
                                delayRefresh(nextDelay);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Toggles every interactive part of the input bar together: text field, input toggle icon,
     * plugin container, menu, bar mode and click listener. Callers set the hint before disabling,
     * because the disabled path leaves the hint alone while the enabled path clears it.
     */
    private void setInputEnabled(boolean enabled, View root, RongExtension rongExtension, MentionEditText editText)
    {
        if (enabled)
        {
            editText.setHint("");
            editText.setTextColor(Color.BLACK);
            editText.requestFocus();
            editText.setClickable(true);
            editText.setFocusable(true);
            editText.setLongClickable(true);
            // setContextClickable exists only from API 23, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                editText.setContextClickable(true);
            }
            editText.setFocusableInTouchMode(true);
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.input_background);
            editText.setBackground(drawable);
            ImageView imageView = rongExtension.findViewById(R.id.chat_input_toggle);
            imageView.setClickable(true);
            imageView.setFocusable(true);
            imageView.setImageResource(R.drawable.input_toggle_icon);
            FrameLayout mPluginContain = rongExtension.findViewById(R.id.plugin_container);
            mPluginContain.setClickable(true);
            mPluginContain.setFocusable(true);
            Drawable pluginDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.plugin_container_background);
            mPluginContain.setBackground(pluginDrawable);
            rongExtension.setMenuVisibility(View.VISIBLE);
            rongExtension.setExtensionBarMode(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN_FIRST);
            // Routing clicks back to this fragment restores the inherited handlers, including the
            // rate-limited onSendToggleClick.
            rongExtension.setExtensionClickListener(this);
        }
        else
        {
            //设置字体颜色
            editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.input_disabled_text));
            editText.setFocusable(false);
            editText.setClickable(false);
            editText.setLongClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                editText.setContextClickable(false);
            }
            editText.setFocusableInTouchMode(false);
            editText.clearFocus();
            // Removing the background is what makes the disabled field look flat. Enabling puts
            // the input_background drawable back.
            editText.setBackground(null);
            ImageView imageView = rongExtension.findViewById(R.id.chat_input_toggle);
            imageView.setClickable(false);
            imageView.setFocusable(false);
            imageView.setImageResource(R.drawable.input_toggle_icon);
            FrameLayout mPluginContain = rongExtension.findViewById(R.id.plugin_container);
            mPluginContain.setClickable(false);
            mPluginContain.setFocusable(false);
            Drawable pluginDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.plugin_container_background);
            mPluginContain.setBackground(pluginDrawable);
            rongExtension.setMenuVisibility(View.GONE);
            rongExtension.setExtensionBarMode(CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE);
            // The board is collapsed before the no-op listener goes in, so an open emoji or plugin
            // panel does not stay on screen while input is off.
            rongExtension.collapseExtension();
            // Every callback is empty, so taps on send, plugins, emoji, voice or text changes have
            // no effect while input is disabled.
            rongExtension.setExtensionClickListener(new IExtensionClickListener()
            {
                @Override
                public void onExtensionCollapsed()
                {
                }

                @Override
                public void onExtensionExpanded(int extensionInputHeight)
                {
                }

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    return false;
                }

                @Override
                public void onEmoticonToggleClick(View v, ViewGroup extensionBoard)
                {
                }

                @Override
                public void onPluginToggleClick(View v, ViewGroup extensionBoard)
                {
                }

                @Override
                public void onSwitchToggleClick(View v, ViewGroup extensionBoard)
                {
                }

                @Override
                public void onSendToggleClick(View v, String text)
                {
                }

                @Override
                public void onEditTextClick(EditText editText)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                }

                @Override
                public void onPhrasesClicked(String content, int index)
                {
                }

                @Override
                public void onVoiceInputToggleTouch(View v, MotionEvent event)
                {
                }

                @Override
                public void onPluginClicked(IPluginModule pluginModule, int position)
                {
                }

                @Override
                public void onMenuClick(int position, int index)
                {
                }

                @Override
                public void onLocationResult(double lat, double lng, String poi, Uri mapShotPath)
                {
                }

                @Override
                public void onImageResult(LinkedHashMap<String, Integer> list, boolean origin)
                {
                }

                @Override
                public void beforeTextChanged(CharSequence text, int before, int start, int count)
                {
                }

            });

        }
    }

    /**
     * Replaces the message list with only its red-packet messages. The trampoline scheduler runs
     * the query and the apply step synchronously on the calling thread, so the adapter is read and
     * rewritten before this method returns.
     */
    private void loadRedPackets()
    {
        if (getMessageAdapter() == null)
        {
            return;
        }
        disposables.add(Observable.<List<UIMessage>>create(emitter -> queryRedPackets(emitter))
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe(list -> applyRedPackets(list)));
    }

    /**
     * Walks the adapter in order and skips items whose message or content is null. It always emits
     * exactly one list, which may be empty, and then completes.
     */
    private void queryRedPackets(ObservableEmitter<List<UIMessage>> emitter) throws Throwable
    {
        List<UIMessage> redMessages = new ArrayList<>();
        for (int i = 0; i < getMessageAdapter().getCount(); i++)
        {
            if (getMessageAdapter().getItem(i) == null
                    || getMessageAdapter().getItem(i).getMessage() == null
                    || getMessageAdapter().getItem(i).getMessage().getContent() == null)
            {
                continue;
            }
            if (getMessageAdapter().getItem(i).getMessage().getContent() instanceof RedPacketMessage)
            {
                redMessages.add(getMessageAdapter().getItem(i));
            }
        }
        emitter.onNext(redMessages);
        emitter.onComplete();
    }

    /**
     * After the swap, the mention card is hidden because the message it pointed to may no longer
     * be listed. The host is then told that the list changed.
     */
    private void applyRedPackets(List<UIMessage> list) throws Throwable
    {
        if (getMessageAdapter() == null)
        {
            return;
        }
        getMessageAdapter().removeAll();
        getMessageAdapter().addCollection(list);
        getMessageAdapter().notifyDataSetChanged();
        ViewAnimator.setVisibleOrGone(mentionMeCard, false);
        if (callback != null)
        {
            callback.onMessagesUpdated();
        }
    }

    /**
     * Finds the first adapter item with the given UId and deletes both the control message and
     * that item from local storage. For example, control id 88 and matched id 42 give
     * deleteMessages([88, 42]), while no match or id 0 gives [88]. This method does not edit the
     * adapter list itself.
     */
    private void removeMessageByUId(Message mRyMessage, String uId)
    {
        int mentionMessageId = 0;
        for (int i = 0; i < getMessageAdapter().getCount(); i++)
        {
            if (uId.equals(getMessageAdapter().getItem(i).getUId()))
            {
                int messageId = getMessageAdapter().getItem(i).getMessageId();
                mentionMessageId = messageId;
                // Hides the "@you" card when the removed message is the one it was raised for.
                if (messageId > 0 && messageId == mentionMeMsgId)
                {
                    ViewAnimator.setVisibleOrGone(mentionMeCard, false);
                }
                // A UId previously announced by a "105" deletion in the Message handler is now
                // reported as recalled as well.
                if (uId.equals(recalledMessageUId))
                {
                    callback.onMessageRecalled(uId);
                }
                break;
            }
        }
        int[] deleteMessageIds = mentionMessageId > 0 ? new int[]{mRyMessage.getMessageId(), mentionMessageId} : new int[]{mRyMessage.getMessageId()};
        RongIM.getInstance().deleteMessages(deleteMessageIds, null);
    }

    private void onTimerTick(Integer it) throws Throwable
    {
        requestRoomRefresh();
    }

    /**
     * The local welcome line goes in before the join notice is sent. Both use the CHATROOM type
     * and roomId.
     */
    private void onHistoryTimer(Integer it) throws Throwable
    {
        if (insertWelcome)
        {
            insertLocalMessage(Conversation.ConversationType.CHATROOM, roomId);
        }
        if (sendJoinMessage)
        {
            sendEnterNotice(Conversation.ConversationType.CHATROOM);
        }

    }


    /**
     * Emits the index of the first item whose UId matches, or nothing when there is none, and then
     * always completes. It runs on the io scheduler and reads the adapter from there.
     */
    private void findIndexForContent(String contentUId, ObservableEmitter<Integer> emitter) throws Throwable
    {
        if (getMessageAdapter() != null && getMessageAdapter().getCount() > 0)
        {
            for (int i = 0; i < getMessageAdapter().getCount(); i++)
            {
                if (contentUId.equals(getMessageAdapter().getItem(i).getUId()))
                {
                    emitter.onNext(i);
                    break;
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * When a match exists, the host receives that item's content spannable on the main thread.
     * When there is no match, onNext never runs, so the host receives no call at all, not a null.
     */
    public void showMessageContent(String messageUid)
    {
        if (TextUtils.isEmpty(messageUid))
        {
            return;
        }
        Observable.<Integer>create(emitter -> findIndexForContent(messageUid, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onComplete()
                    {
                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Integer integer)
                    {
                        if (callback != null)
                        {
                            SpannableStringBuilder showSpannable = null;
                            if (integer > -1 && getMessageAdapter().getItem(integer) != null)
                            {
                                showSpannable = getMessageAdapter().getItem(integer).getContentSpannable();
                            }
                            callback.showContentSpannable(showSpannable);
                        }
                    }
                });
    }

    /**
     * Same search as findIndexForContent, used for scrolling. An empty adapter or a missing UId
     * completes without emitting.
     */
    private void findIndexForScroll(String scrollUUId, ObservableEmitter<Integer> emitter) throws Throwable
    {
        if (getMessageAdapter() != null && getMessageAdapter().getCount() > 0)
        {
            for (int i = 0; i < getMessageAdapter().getCount(); i++)
            {
                if (scrollUUId.equals(getMessageAdapter().getItem(i).getUId()))
                {
                    emitter.onNext(i);
                    break;
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * Selects the row just above the match so that it shows below one message of context. A match
     * at index 5 selects row 4, and a match at 0 selects row 0.
     */
    public void scrollToMessage(String messageUid)
    {
        if (TextUtils.isEmpty(messageUid))
        {
            return;
        }
        Observable.<Integer>create(emitter -> findIndexForScroll(messageUid, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onComplete()
                    {
                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Integer integer)
                    {
                        if (integer == 0)
                        {
                            mList.setSelection(integer);
                        }
                        else if (integer > 0)
                        {
                            mList.setSelection(integer - 1);
                        }
                    }
                });
    }

    /**
     * Same first-match search, used to locate an envelope message by UId.
     */
    private void findIndexForEnvelope(String contentUUId, ObservableEmitter<Integer> emitter) throws Throwable
    {
        if (getMessageAdapter() != null && getMessageAdapter().getCount() > 0)
        {
            for (int i = 0; i < getMessageAdapter().getCount(); i++)
            {
                if (contentUUId.equals(getMessageAdapter().getItem(i).getUId()))
                {
                    emitter.onNext(i);
                    break;
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * Rewrites the status inside an EnvelopeNiuniuMessage's JSON extra and refreshes the list. The
     * extra is parsed into RedEnvelopeInfo, the status is set, and it is serialized back into the
     * same message object.
     */
    public void updateEnvelopeStatus(String contentUid, String status)
    {
        if (TextUtils.isEmpty(contentUid))
        {
            return;
        }
        Observable.<Integer>create(emitter -> findIndexForEnvelope(contentUid, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>()
                {
                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Integer integer)
                    {
                        // The bounds are checked again on the main thread because the adapter can
                        // change between the io-thread search and delivery.
                        if (getMessageAdapter() != null && getMessageAdapter().getCount() > integer && integer > -1)
                        {
                            if (getMessageAdapter().getItem(integer).getContent() != null
                                    && getMessageAdapter().getItem(integer).getContent() instanceof EnvelopeNiuniuMessage)
                            {
                                String extra = ((EnvelopeNiuniuMessage) getMessageAdapter().getItem(integer).getContent()).getExtra();
                                if (!TextUtils.isEmpty(extra))
                                {
                                    try
                                    {
                                        RedEnvelopeInfo envelopeInfo = gson.fromJson(extra, RedEnvelopeInfo.class);
                                        if (envelopeInfo != null)
                                        {
                                            envelopeInfo.setStatus(status);
                                            ((EnvelopeNiuniuMessage) getMessageAdapter().getItem(integer).getContent()).setExtra(gson.toJson(envelopeInfo));
                                            getMessageAdapter().notifyDataSetChanged();
                                        }
                                    }
                                    catch (com.google.gson.JsonSyntaxException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Overrides the parent's history hook to schedule the welcome and join step once, after
     * DELAY_MILLIS. When both flags are false, nothing is scheduled and the guard stays unset, so
     * a later call with new flags can still schedule it.
     */
    @Override
    public void chatRoomRemoteHistory()
    {
        if (historyRequested)
        {
            return;
        }
        //插入欢迎信息
        if (insertWelcome || sendJoinMessage)
        {
            historyRequested = true;
            disposables.add(Observable.just(1).delay(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> onHistoryTimer(integer)));
        }

    }

    /**
     * Replaces all room settings in one call, for example after a room change. It does not reset
     * historyRequested, joined or enterTime. The adapter keeps the room id it got in
     * onResolveAdapter, and only later incoming messages are stamped with the new chatRoomId.
     */
    public void updateRoomConfig(String roomId, String ryRoomId, String roomTypeValue, String scheduleTimeValue, boolean welcomeMessageEnabled, boolean autoJoinMessageEnabled, String forbidPrivateChatValue, boolean lotteryVisibleValue, String sysMessageValue, String speakModeValue, boolean redEnvelopeRoomValue, String muteSettingValue)
    {
        this.roomId = roomId;
        this.chatRoomId = ryRoomId;
        this.roomType = roomTypeValue;
        this.scheduleTime = scheduleTimeValue;
        this.insertWelcome = welcomeMessageEnabled;
        this.sendJoinMessage = autoJoinMessageEnabled;
        this.forbidPrivateChat = forbidPrivateChatValue;
        this.lotteryVisible = lotteryVisibleValue;
        this.sysMessage = sysMessageValue;
        this.muteSetting = muteSettingValue;
        this.speakMode = speakModeValue;
        this.redEnvelopeRoom = redEnvelopeRoomValue;
        // The input bar is re-evaluated only once the view exists. Before that, onViewCreated does
        // it using these same fields.
        if (rootView != null)
        {
            updateInputState(rootView, PrefKeys.speakStatus.get(requireContext()));
        }
        collapseInputExtension();
    }

    public void requestListFocus()
    {
        if (mList != null)
        {
            mList.requestFocus();
        }
    }

    public void setCallback(ChatRoomCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Reads arguments back with defaults: welcome on, join notice off, lottery visible, not a
     * red-envelope room. enterTime and disposables are set here even when there are no arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            this.roomId = getArguments().getString("targetId");
            this.chatRoomId = getArguments().getString("id");
            this.roomType = getArguments().getString("type");
            this.scheduleTime = getArguments().getString("time");
            this.insertWelcome = getArguments().getBoolean("value", true);
            this.sendJoinMessage = getArguments().getBoolean("isSendJoinMessage", false);
            this.forbidPrivateChat = getArguments().getString("forbidPrivateChat");
            this.lotteryVisible = getArguments().getBoolean("canShowLottery", true);
            this.sysMessage = getArguments().getString("sysMessage");
            this.muteSetting = getArguments().getString("mute");
            this.speakMode = getArguments().getString("speakMode");
            this.redEnvelopeRoom = getArguments().getBoolean("redEnvelopeRoom", false);

        }
        enterTime = System.currentTimeMillis();
        disposables = new CompositeDisposable();
    }

    /**
     * clear() rather than dispose() cancels pending timers and searches while leaving the
     * container usable, so a recreated view can add new subscriptions.
     */
    @Override
    public void onDestroyView()
    {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Handles locally stored messages. A text message with a "100" extra removes its target, and
     * one with "105" reports a deletion and remembers the UId. Other extras, or extras that fail
     * to parse, fall through. Text with an empty body never reaches the parent, while non-text
     * messages always do.
     */
    @Override
    public void onEventMainThread(Message message)
    {
        if (message.getContent() instanceof TextMessage)
        {
            TextMessage ryMessage = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(ryMessage.getExtra()))
            {
                try
                {
                    ChatMessageRequest chatMessageRequest = gson.fromJson(ryMessage.getExtra(), ChatMessageRequest.class);
                    if (chatMessageRequest != null && !TextUtils.isEmpty(chatMessageRequest.getType()))
                    {
                        switch (chatMessageRequest.getType())
                        {
                            //移除指定消息
                            case "100":
                                if (!TextUtils.isEmpty(chatMessageRequest.getMessageUId()))
                                {
                                    removeMessageByUId(message, chatMessageRequest.getMessageUId());
                                }
                                return;
                            //消息被删除
                            case "105":
                                callback.onMessageDeleted(chatMessageRequest.getMessageUId());
                                // Remembered so that a later "100" removal of this same UId also
                                // reports a recall.
                                recalledMessageUId = chatMessageRequest.getMessageUId();
                                return;
                        }
                    }
                }
                catch (com.google.gson.JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(ryMessage.getContent()))
            {
                return;
            }
        }
        super.onEventMainThread(message);
    }

    /**
     * The adapter is tied to the room id current at the moment it is created.
     */
    @Override
    public ChatMessageAdapter onResolveAdapter(Context context)
    {
        ChatMessageAdapter chatAdapter = new ChatMessageAdapter(context);
        chatAdapter.setRoomId(chatRoomId);
        return chatAdapter;
    }

    /**
     * Rate limit on sending. For example, with the last send at 10,000 ms, a click at 11,500 ms
     * shows a toast, while one at 12,001 ms is sent and becomes the new lastSendTime. The time is
     * recorded before the parent handles the text.
     */
    @Override
    public void onSendToggleClick(View v, String text)
    {
        if (lastSendTime == 0 || System.currentTimeMillis() - lastSendTime > CHAT_INTERVAL)
        {
            lastSendTime = System.currentTimeMillis();
            super.onSendToggleClick(v, text);
        }
        else
        {
            ToastUtils.show(R.string.send_too_often, requireContext());
        }
    }

    /**
     * Opens a user profile dialog from a long-pressed avatar. Private chat must be enabled
     * globally, or at room level with forbidPrivateChat "0". The viewer must be logged in and not
     * a guest, and the target must have an id and name and be neither this user nor the system
     * user.
     */
    @Override
    public void onUserIconLongClick(Conversation.ConversationType conversationType, UserInfo userInfo, String targetId, MessageContent messageContent)
    {
        if (!("1".equals(PrefKeys.privateChatEnabled.get(requireContext()))
                || ("1".equals(PrefKeys.roomPrivateChatEnabled.get(requireContext())) && "0".equals(forbidPrivateChat))))
        {
            return;
        }
        if (userInfo == null || TextUtils.isEmpty(PrefKeys.loginToken.get(requireContext()))
                || PrefKeys.isGuest.get(requireContext()) || TextUtils.isEmpty(userInfo.getUserId())
                || TextUtils.isEmpty(userInfo.getName()) || UserInfoHelper.getCurrentUserId()
                .equals(userInfo.getUserId()) || getString(R.string.system_user_name).equals(userInfo.getName()))
        {
            return;
        }
        if (messageContent == null)
        {
            return;
        }
        // Defaults used for the dialog when the message type has no matching extra or the JSON
        // fails to parse: no level icon, user code or hit rate, and the name and portrait from
        // userInfo.
        String extra = null;
        String betName = userInfo.getName();
        String uriString = userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
        String userCode = null;
        String hitRate = null;
        try
        {
            // Each supported content type keeps user code and level icon in its own extra format.
            // Any other content type ends here without opening the dialog.
            if (messageContent instanceof TextMessage)
            {
                TextMessage textMessage = (TextMessage) messageContent;
                ChatMessageExtra textMessageExtra = gson.fromJson(textMessage.getExtra(), ChatMessageExtra.class);
                if (textMessageExtra != null)
                {
                    userCode = textMessageExtra.getUserCode();
                    extra = textMessageExtra.getSendUserLevelIcon();
                }

            }
            else if (messageContent instanceof VoiceMessage)
            {
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                ChatMessageExtra voiceMessageExtra = gson.fromJson(voiceMessage.getExtra(), ChatMessageExtra.class);
                if (voiceMessageExtra != null)
                {
                    userCode = voiceMessageExtra.getUserCode();
                    extra = voiceMessageExtra.getSendUserLevelIcon();
                }
            }
            else if (messageContent instanceof ChatRoomBettingMessage)
            {
                ChatRoomBettingMessage bettingMessage = (ChatRoomBettingMessage) messageContent;
                BettingMessageExtra bettingMessageExtra = gson.fromJson(bettingMessage.getExtra(), BettingMessageExtra.class);
                if (bettingMessageExtra != null && bettingMessageExtra.getData() != null)
                {
                    // Betting extras nest the bet data one level further down. A non-empty
                    // nickname in them replaces the display name.
                    BetMessage betMessage = ChatRoomUtil.parseBetMessage(requireContext(), bettingMessageExtra.getData().getData());
                    hitRate = betMessage.getHitRate();
                    userCode = betMessage.getRealUserCode();
                    if (!TextUtils.isEmpty(betMessage.getNickName()))
                    {
                        betName = betMessage.getNickName();
                    }
                    extra = betMessage.getUserLevelIcon();
                }
            }
            else if (messageContent instanceof ChatFollowingSlipsMessage)
            {
                ChatFollowingSlipsMessage followingSlipsMessage = (ChatFollowingSlipsMessage) messageContent;
                BettingMessageExtra bettingMessageExtra = gson.fromJson(followingSlipsMessage.getExtra(), BettingMessageExtra.class);
                if (bettingMessageExtra != null && bettingMessageExtra.getData() != null)
                {
                    BetMessage betMessage = ChatRoomUtil.parseBetMessage(requireContext(), bettingMessageExtra.getData().getData());
                    hitRate = betMessage.getHitRate();
                    userCode = betMessage.getRealUserCode();
                    if (!TextUtils.isEmpty(betMessage.getNickName()))
                    {
                        betName = betMessage.getNickName();
                    }
                    extra = betMessage.getUserLevelIcon();
                }
            }
            else if (messageContent instanceof ChatTodayWinningMessage)
            {
                ChatTodayWinningMessage todayWinningMessage = (ChatTodayWinningMessage) messageContent;
                TodayWinningExtra winningExtra = gson.fromJson(todayWinningMessage.getExtra(), TodayWinningExtra.class);
                // Today-winning extras fill the dialog only when both the user and data parts are
                // present.
                if (winningExtra != null && winningExtra.getUser() != null)
                {
                    if (winningExtra.getData() != null)
                    {
                        hitRate = winningExtra.getData().getHitRate();
                        extra = winningExtra.getUser().getIcon();
                        userCode = winningExtra.getUser().getUserCode();
                        if (!TextUtils.isEmpty(winningExtra.getUser().getName()))
                        {
                            betName = winningExtra.getUser().getName();
                        }
                    }
                }

            }
            else if (messageContent instanceof ImageMessage)
            {
                ImageMessage imageMessage = (ImageMessage) messageContent;
                ChatMessageExtra imageMessageExtra = gson.fromJson(imageMessage.getExtra(), ChatMessageExtra.class);
                if (imageMessageExtra != null)
                {
                    userCode = imageMessageExtra.getUserCode();
                    extra = imageMessageExtra.getSendUserLevelIcon();
                }
            }
            else if (messageContent instanceof RedPacketMessage)
            {
                RedPacketMessage packetMessage = (RedPacketMessage) messageContent;
                ChatMessageInfo packetMessageInfo = gson.fromJson(packetMessage.getExtra(), ChatMessageInfo.class);
                if (packetMessageInfo != null)
                {
                    userCode = packetMessageInfo.getUserCode();
                    extra = packetMessageInfo.getSendUserLevelIcon();
                }
            }
            else if (messageContent instanceof StickerMessage)
            {
                StickerMessage stickerMessage = (StickerMessage) messageContent;
                StickerChatExtra stickerChatExtra = gson.fromJson(stickerMessage.getExtra(), StickerChatExtra.class);
                if (stickerChatExtra != null)
                {
                    userCode = stickerChatExtra.getUserCode();
                    extra = stickerChatExtra.getSendUserLevelIcon();
                }
            }
            else
            {
                return;
            }
        }
        catch (com.google.gson.JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // Added through the child fragment manager under a fixed tag. commitAllowingStateLoss lets
        // the commit go through even after state has been saved instead of throwing.
        UserInfoDialogFragment userInfoFragment = UserInfoDialogFragment.newInstance(userInfo.getUserId(), betName, uriString, userCode, extra, hitRate, forbidPrivateChat);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(userInfoFragment, "tg_chat_user_info");
        transaction.commitAllowingStateLoss();
    }

    /**
     * bettingEnabled is read once per view creation, so a change to that preference applies only
     * after the view is rebuilt. The input bar is then set up from the stored speak status.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        bettingEnabled = PrefKeys.bettingMessageEnabled.get(requireContext());
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.chat_room_background));
        updateInputState(view, PrefKeys.speakStatus.get(requireContext()));
    }

    /**
     * Main filter for live incoming messages. JSON-typed text extras are handled as control
     * messages. Betting, following-slips and plan-bot messages are stamped with chatRoomId and
     * dropped when empty or hidden. Everything that survives trims the list by one and goes to the
     * parent for display.
     */
    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event)
    {
        Message message = event.getMessage();
        if (message.getContent() instanceof TextMessage)
        {
            TextMessage ryMessage = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(ryMessage.getExtra()))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(ryMessage.getExtra());
                    if (jsonObject.has("type"))
                    {
                        String type = jsonObject.getString("type");
                        switch (type)
                        {
                            //房间信息变更
                            case "20":
                                // Room-info change. Offline and pre-entry copies are ignored so
                                // that history does not replay old settings.
                                if (event.isOffline())
                                {
                                    return;
                                }
                                if (message.getSentTime() < enterTime)
                                {
                                    return;
                                }
                                // The session key is ShortMD5 over current user id, roomId and the
                                // CHATROOM type name. Resetting its bar state to NORMAL clears any
                                // remembered input-bar mode for this room.
                                String sessionId = DeviceUtils.ShortMD5(0, RongIM.getInstance().getCurrentUserId(), roomId, Conversation.ConversationType.CHATROOM.getName());
                                ExtensionHistoryUtil.setExtensionBarState(requireContext(), sessionId, Conversation.ConversationType.CHATROOM, ExtensionHistoryUtil.ExtensionBarState.NORMAL);
                                // Red-envelope rooms send RoomSettings, whose speech mode fills
                                // the third argument and whose fourth is empty. Other rooms send
                                // RoomConfig with quick dialogue and ban-speak time. The message
                                // is never displayed in either case.
                                if (redEnvelopeRoom)
                                {
                                    RoomSettings roomSettings = gson.fromJson(ryMessage.getExtra(), RoomSettings.class);
                                    if (roomSettings != null && callback != null)
                                    {
                                        callback.onRoomInfoChanged(roomSettings.getRongyunChatId(),
                                                roomSettings.getBankLevel(),
                                                roomSettings.getSpeechMode(),
                                                "");
                                    }
                                }
                                else
                                {
                                    RoomConfig roomInfo = gson.fromJson(ryMessage.getExtra(),
                                            RoomConfig.class);
                                    if (roomInfo != null && callback != null)
                                    {
                                        callback.onRoomInfoChanged(roomInfo.getRyRoomId(),
                                                roomInfo.getBankLevel(),
                                                roomInfo.getQuickDialogue(),
                                                roomInfo.getBanSpeakTime());
                                    }
                                }
                                return;
                            //进入聊天室提示
                            case "101":
                                if (event.isOffline())
                                {
                                    return;
                                }
                                if (message.getSentTime() < enterTime)
                                {
                                    return;
                                }
                                if (Message.MessageDirection.SEND == message.getMessageDirection())
                                {
                                    return;
                                }
                                if (!joined || callback == null
                                        || TextUtils.isEmpty(jsonObject.getString("content")))
                                {
                                    return;
                                }
                                // The name is wrapped in the prefix and suffix strings and handed
                                // to the host rather than the adapter.
                                String msg = getString(R.string.join_message_prefix)
                                        + jsonObject.getString("content")
                                        + getString(R.string.join_message_suffix);
                                ChatRoomJoinMessage chatRoomJoinMessage = new ChatRoomJoinMessage(msg);
                                callback.addMessage(chatRoomJoinMessage);
                                return;
                            // Type "22" is consumed with no action and never displayed.
                            case "22":
                                return;
                            // Reparses the extra with gson. When it yields a non-empty type, the
                            // message is consumed here whatever that type is, and only "104" goes
                            // on to display. A null or empty gson type falls through to ordinary
                            // text handling.
                            default:
                                try
                                {
                                    ChatMessageRequest chatMessageRequest = gson.fromJson(ryMessage.getExtra(), ChatMessageRequest.class);
                                    if (chatMessageRequest != null && !TextUtils.isEmpty(chatMessageRequest.getType()))
                                    {
                                        switch (chatMessageRequest.getType())
                                        {
                                            //移除指定消息
                                            case "100":
                                                if (!TextUtils.isEmpty(chatMessageRequest.getMessageUId()))
                                                {
                                                    removeMessageByUId(message, chatMessageRequest.getMessageUId());
                                                }
                                                return;
                                            //@消息
                                            case "104":
                                                // Raises the "@you" card only when the current user
                                                // is among the mentioned ids and the card is not
                                                // already showing. The first such message keeps the
                                                // card, and its id is what removeMessageByUId
                                                // compares against.
                                                List<MentionUser> mentionUsers = chatMessageRequest.getToUser();
                                                if (mentionUsers != null && mentionUsers.size() > 0)
                                                {
                                                    for (MentionUser mentionUser : mentionUsers)
                                                    {
                                                        if (mentionUser != null && !TextUtils.isEmpty(mentionUser.getId()))
                                                        {
                                                            if (mentionUser.getId().equals(UserInfoHelper.getCurrentUserId())
                                                                    && !ViewAnimator.isVisible(mentionMeCard))
                                                            {
                                                                //@你消息message ID
                                                                mentionMeMsgId = message.getMessageId();
                                                                ViewAnimator.setVisibleOrGone(mentionMeCard, true);
                                                                mentionMeText.setText("@" + getString(R.string.mention_you));
                                                            }
                                                        }
                                                    }
                                                }
                                                trimOldMessages();
                                                super.onEventMainThread(event);
                                                return;
                                            //消息被删除
                                            case "105":
                                                // Offline or pre-entry deletions are only used to
                                                // trim the list. Live ones notify the host. Unlike
                                                // the Message handler, this path does not record
                                                // recalledMessageUId.
                                                if (event.isOffline())
                                                {
                                                    trimOldMessages();
                                                    return;
                                                }
                                                if (message.getSentTime() < enterTime)
                                                {
                                                    trimOldMessages();
                                                    return;
                                                }
                                                if (callback != null)
                                                {
                                                    callback.onMessageDeleted(chatMessageRequest.getMessageUId());
                                                }
                                                return;
                                            //只保留红包消息
                                            case "110":
                                                // Reduces the list to red-packet messages. The
                                                // control message itself is not displayed.
                                                loadRedPackets();
                                                return;
                                        }
                                        return;
                                    }
                                }
                                catch (com.google.gson.JsonSyntaxException e)
                                {
                                    e.printStackTrace();
                                }
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            // Text that is still unhandled, including a failed JSON parse, is shown only when it
            // has a non-empty body.
            if (TextUtils.isEmpty(ryMessage.getContent()))
            {
                return;
            }
        }
        else if (message.getContent() instanceof CustomizeMessage)
        {
            // Every CustomizeMessage is swallowed here and never shown.
            return;
        }
        else if (message.getContent() instanceof ChatRoomBettingMessage)
        {
            ((ChatRoomBettingMessage) message.getContent()).setRoomId(chatRoomId);
            if (!bettingEnabled)
            {
                return;
            }
            try
            {
                ChatRoomBettingMessage bettingMessage = (ChatRoomBettingMessage) message.getContent();
                BettingMessageExtra bettingMessageExtra = gson.fromJson(bettingMessage.getExtra(), BettingMessageExtra.class);
                if (bettingMessageExtra != null && bettingMessageExtra.getData() != null)
                {
                    BetMessage betMessage = ChatRoomUtil.parseBetMessage(requireContext(), bettingMessageExtra.getData().getData());
                    // A bet is shown only when it has a lottery number or a non-zero betting
                    // count. Unparsable extras keep the message.
                    if (!(!TextUtils.isEmpty(betMessage.getLotteryNumber()) || betMessage.getBettingNum() != 0))
                    {
                        return;
                    }
                }
            }
            catch (com.google.gson.JsonSyntaxException e)
            {
                e.printStackTrace();
            }

        }
        // With lottery hidden, betting and plan-bot messages are dropped. Following-slips messages
        // are not dropped here and are not stamped with the room id.
        if (!lotteryVisible)
        {
            if (message.getContent() instanceof ChatRoomBettingMessage)
            {
                return;
            }
            if (message.getContent() instanceof ChatPlanBotMessage)
            {
                return;
            }
        }
        else
        {
            // With lottery visible, a following-slips message needs a lottery number or a non-zero
            // betting count, and a plan-bot message needs non-empty display content. Parse
            // failures keep the message.
            if (message.getContent() instanceof ChatFollowingSlipsMessage)
            {
                //跟单消息
                ((ChatFollowingSlipsMessage) message.getContent()).setRoomId(chatRoomId);
                try
                {
                    ChatFollowingSlipsMessage followingSlipsMessage = (ChatFollowingSlipsMessage) message.getContent();
                    BettingMessageExtra bettingMessageExtra = gson.fromJson(followingSlipsMessage.getExtra(), BettingMessageExtra.class);
                    if (bettingMessageExtra != null && bettingMessageExtra.getData() != null)
                    {
                        BetMessage betMessage = ChatRoomUtil.parseBetMessage(requireContext(), bettingMessageExtra.getData().getData());
                        if (!(!TextUtils.isEmpty(betMessage.getLotteryNumber())
                                || betMessage.getBettingNum() != 0))
                        {
                            return;
                        }
                    }

                }
                catch (com.google.gson.JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }
            else if (message.getContent() instanceof ChatPlanBotMessage)
            {
                //玩法推荐消息判断
                ((ChatPlanBotMessage) message.getContent()).setRoomId(chatRoomId);
                try
                {
                    ChatPlanBotMessage botMessage = (ChatPlanBotMessage) message.getContent();
                    BettingMessageExtra bettingMessageExtra = gson.fromJson(botMessage.getExtra(), BettingMessageExtra.class);
                    if (bettingMessageExtra != null && bettingMessageExtra.getData() != null)
                    {
                        BetMessage betMessage = ChatRoomUtil.parseBetMessage(requireContext(), bettingMessageExtra.getData().getData());
                        if (TextUtils.isEmpty(betMessage.getDispContent()))
                        {
                            return;
                        }
                    }
                }
                catch (com.google.gson.JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // The oldest item is trimmed before the parent appends, which keeps the list near
        // CHAT_MAX_COUNT plus one.
        trimOldMessages();
        super.onEventMainThread(event);

    }

    /**
     * Implemented by the host and installed through setCallback. All calls arrive on the main
     * thread, from event handlers, timers or observers that deliver on the main thread.
     */
    public interface ChatRoomCallback
    {
        /**
         * Fired when a muted-window boundary timer scheduled by isSpeakTimeAllowed elapses.
         */
        void onRefresh();

        /**
         * For RoomConfig the arguments are room id, bank level, quick dialogue and ban-speak time.
         * For RoomSettings they are chat id, bank level, speech mode and an empty string.
         */
        void onRoomInfoChanged(String roomId, String bankerLevel, String messageType, String bannedWords);

        /**
         * Receives the UId from a "105" deletion. The Message handler calls it without a null
         * check on the callback.
         */
        void onMessageDeleted(String messageUid);

        /**
         * Called from removeMessageByUId when a removed UId matches the last one reported as
         * deleted.
         */
        void onMessageRecalled(String messageUid);

        /**
         * Receives the content spannable of the message found by showMessageContent.
         */
        void showContentSpannable(SpannableStringBuilder spannable);

        /**
         * Called after the list has been reduced to red-packet messages.
         */
        void onMessagesUpdated();

        /**
         * Receives join lines built from other members' "101" notices, already wrapped in the
         * prefix and suffix strings.
         */
        void addMessage(ChatRoomJoinMessage message);
    }
}
