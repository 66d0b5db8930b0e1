/*
 * Handles each incoming chat message. It drops null messages, consumes private text messages that
 * carry a control payload, and shows a local notification for other private messages. onReceived
 * first checks the conversation type. It then lets handleReadReceipt claim qualifying text
 * messages, and only when that returns false does it build a notification Bundle from the sender's
 * user info and the parsed JSON extra of the content. Notifications are gated by a static flag
 * shared by every instance and by a stored preference. Messages from conversations that are not
 * private skip all of this and still return true.
 */
package app.chat.provider;

import app.helper.ChatNotifier;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.expansion.iMlib.message.ChatFollowingSlipsMessage;
import com.alpha.expansion.iMlib.message.ChatRoomBettingMessage;
import com.alpha.expansion.iMlib.message.ChatTodayWinningMessage;
import com.alpha.expansion.iMlib.message.RedPacketMessage;
import com.alpha.expansion.iMlib.message.StickerMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatMessageExtra;
import com.alpha.origin.entity.chat.StickerChatExtra;
import com.alpha.origin.entity.chat.TodayWinningExtra;
import com.alpha.origin.entity.chat.ChatMessageRequest;
import com.alpha.origin.entity.chat.ChatMessageInfo;
import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.BettingMessageExtra;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import app.base.ActivityHolder;
import app.base.PrefKeys;
import app.model.MessageDeletedEvent;
import org.greenrobot.eventbus.EventBus;
import listener.MessageReceiveCallback;

public class ReceiveMessageListenerImpl implements MessageReceiveCallback {
    /**
     * Static, so one setNotificationEnabled call switches notifications for every listener
     * instance at once; it starts enabled.
     */
    private static boolean notificationEnabled = true;

    /**
     * Used to read the notification preference and to show the notification; when null, no
     * notification is shown but the control-message check still runs.
     */
    private final Context context;
    /**
     * A single Gson instance reused for every extra parsed here, in both onReceived and
     * handleReadReceipt.
     */
    private final Gson gson;

    public ReceiveMessageListenerImpl(Context context) {
        this.context = context;
        gson = new GsonBuilder().create();
    }

    public static void setNotificationEnabled(boolean enable) {
        ReceiveMessageListenerImpl.notificationEnabled = enable;
    }

    /**
     * Returns false when the message or its content is null, or when a private text message was
     * consumed as a control message, and true in every other case, including messages that
     * produced no notification.
     */
    @Override
    public boolean onReceived(Message message, int left) {

        if (message == null || message.getContent() == null) {
            return false;
        }

        // Only private conversations get the control check and notifications; every other
        // conversation type falls straight through to return true.
        if (Conversation.ConversationType.PRIVATE.equals(message.getConversationType())) {

        /*过滤自定义消息*/
            if (message.getContent() instanceof TextMessage &&
                    !(ActivityHolder.getInstance().getActivity() instanceof PrivateChatActivity)) {
                // The control check runs only for text messages, and only while the foreground
                // activity is not a PrivateChatActivity. With a private chat screen open, such
                // messages go on to the notification step like any other. When handleReadReceipt
                // returns true, no notification is built.
                if (handleReadReceipt(message.getConversationType(), message.getTargetId(), message, (TextMessage) message.getContent()) == true) {
                    return false;
                }
            }

        /*消息提醒*/
            if (context != null && notificationEnabled) {
                // A third gate after the non-null context and the static flag: the stored
                // preference, read again for each message.
                if (PrefKeys.messageNotification
                        .get(context)) {
                    Bundle bundle = new Bundle();
                    String name;
                    String pic;
                    // value and code start as empty strings and rates as null, so unlisted content
                    // types, or extras that fail to parse, still produce a notification with an
                    // empty level icon and user code.
                    String value = "";
                    String code = "";
                    String rates = null;

                    //用户头像
                    if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getPortraitUri() != null) {
                        // Portrait and name fall back to empty strings when the content has no
                        // user info; when user info exists but its name is null, that null is
                        // passed on.
                        pic = message.getContent().getUserInfo().getPortraitUri().toString();
                    } else {
                        pic = "";
                    }

                    //用户昵称
                    if (message.getContent().getUserInfo() != null) {
                        name = message.getContent().getUserInfo().getName();
                    } else {
                        name = "";
                    }

                    try {
                    if (message.getContent() instanceof TextMessage) {
                        // A malformed extra here is caught below and the notification keeps the
                        // default values, like handleReadReceipt.
                        ChatMessageExtra extra = gson.fromJson(((TextMessage) message.getContent()).getExtra(), ChatMessageExtra.class);
                        if (extra != null) {
                            value = extra.getSendUserLevelIcon();
                            code = extra.getUserCode();
                        }
                    } else if (message.getContent() instanceof VoiceMessage) {
                        ChatMessageExtra extra = gson.fromJson(((VoiceMessage) message.getContent()).getExtra(), ChatMessageExtra.class);
                        if (extra != null) {
                            value = extra.getSendUserLevelIcon();
                            code = extra.getUserCode();
                        }
                    } else if (message.getContent() instanceof ChatRoomBettingMessage) {

                        // Betting extras nest the payload twice. The outer extra's data holds
                        // another string, which ChatRoomUtil.parseChatInfoExtra turns into a
                        // BetMessage. That BetMessage is the only source of the hit rate put into
                        // rates.
                        BettingMessageExtra extra = gson.fromJson(((ChatRoomBettingMessage) message.getContent()).getExtra(), BettingMessageExtra.class);
                        if (extra != null && extra.getData() != null) {
                            BetMessage betMessage = ChatRoomUtil.parseChatInfoExtra(context, extra.getData().getData());
                            value = betMessage.getUserLevelIcon();
                            code = betMessage.getRealUserCode();
                            rates = betMessage.getHitRate();
                        }
                    } else if (message.getContent() instanceof ImageMessage) {
                        ChatMessageExtra extra = gson.fromJson(((ImageMessage) message.getContent()).getExtra(), ChatMessageExtra.class);
                        if (extra != null) {
                            value = extra.getSendUserLevelIcon();
                            code = extra.getUserCode();
                        }
                    } else if (message.getContent() instanceof RedPacketMessage) {

                        // Red packet extras parse into ChatMessageInfo rather than
                        // ChatMessageExtra, but the same two fields are read.
                        ChatMessageInfo extra = gson.fromJson(((RedPacketMessage) message.getContent()).getExtra(), ChatMessageInfo.class);
                        if (extra != null) {
                            value = extra.getSendUserLevelIcon();
                            code = extra.getUserCode();
                        }
                    } else if (message.getContent() instanceof StickerMessage) {
                        StickerChatExtra extra = gson.fromJson(((StickerMessage) message.getContent()).getExtra(), StickerChatExtra.class);
                        if (extra != null) {
                            value = extra.getSendUserLevelIcon();
                            code = extra.getUserCode();
                        }
                    } else if (message.getContent() instanceof ChatFollowingSlipsMessage) {
                        // Following-slip and today-winning messages set only the level icon; code
                        // stays empty and rates stays null for them.
                        BettingMessageExtra extra = gson.fromJson(((ChatFollowingSlipsMessage) message.getContent()).getExtra(), BettingMessageExtra.class);
                        if (extra != null && extra.getData() != null) {
                            value = ChatRoomUtil.parseChatInfoExtra(context, extra.getData().getData()).getUserLevelIcon();
                        }
                    } else if (message.getContent() instanceof ChatTodayWinningMessage) {
                        TodayWinningExtra extra = gson.fromJson(((ChatTodayWinningMessage) message.getContent()).getExtra(), TodayWinningExtra.class);
                        if (extra != null && extra.getData() != null) {
                            value = extra.getData().getUserLevelIcon();
                        }
                    }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // All six keys are written for every message type, even when their values are
                    // empty or null.
                    bundle.putString("name", name);
                    bundle.putString("targetId", message.getTargetId());
                    bundle.putString("pic", pic);
                    bundle.putString("value", value);
                    bundle.putString("code", code);
                    bundle.putString("rates", rates);

                    ChatNotifier.showNotification(context.getApplicationContext(), bundle);
                }
            }
        }
        return true;
    }

    /**
     * Treats a text message as a control message when its extra parses to a ChatMessageRequest
     * whose type is the string 100; an empty extra, any other type or a parse failure returns
     * false. For a control message it marks the message read. If a message UID is given, it looks
     * that message up asynchronously and deletes the control message, together with the referenced
     * one when both share a conversation.
     */
    private boolean handleReadReceipt(Conversation.ConversationType type, String targetId, Message message, TextMessage msg) {
        if (!TextUtils.isEmpty(msg.getExtra())) {
            try {
                ChatMessageRequest chatMessageRequest = gson.fromJson(msg.getExtra(), ChatMessageRequest.class);
                if (chatMessageRequest != null && "100".equals(chatMessageRequest.getType())) {
                    // Read status is stored before any lookup, so the control message is marked
                    // read even when the UID is empty or the lookup fails; in those cases nothing
                    // is deleted.
                    message.getReceivedStatus().setRead();
                    RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(),
                            message.getReceivedStatus(), null);

                    if (!TextUtils.isEmpty(chatMessageRequest.getMessageUId())) {
                        RongIMClient.getInstance().getMessageByUid(chatMessageRequest.getMessageUId(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message tMessage) {
                                Message[] messages = null;
                                // The referenced message joins the deletion only when both its
                                // conversation type and its target id match the control message.
                                // Example: a control message from target A that names a message in
                                // conversation A gives a two-element array. If it names a message
                                // in conversation B, or the UID lookup returns null, the array
                                // holds only the control message.
                                if (tMessage != null && type != null && type == tMessage.getConversationType()
                                        && targetId != null && targetId.equals(tMessage.getTargetId())) {
                                    messages = new Message[2];
                                    messages[0] = message;
                                    tMessage.getReceivedStatus().setRead();
                                    RongIM.getInstance().setMessageReceivedStatus(tMessage.getMessageId(),
                                            tMessage.getReceivedStatus(), null);

                                    messages[1] = tMessage;
                                } else {
                                    messages = new Message[1];
                                    messages[0] = message;
                                }

                                int length = 0;
                                if (messages != null) {
                                    length = messages.length;
                                }

                                // Each message is deleted locally with its own call. A
                                // MessageDeletedEvent is posted on the default EventBus for each
                                // deletion reported as successful, so a two-element array can post
                                // up to two events. The remote deletion then runs once for the
                                // whole array, with no callback.
                                if (length > 0 && message.getConversationType() != null && message.getTargetId() != null) {
                                    int[] messageIds = new int[length];
                                    for (int i = 0; i < length; i++) {
                                        if (messages[i] != null) {
                                            messageIds[i] = messages[i].getMessageId();
                                            int[] wordMessageIds = {messages[i].getMessageId()};
                                            RongIM.getInstance().deleteMessages(wordMessageIds, new RongIMClient.ResultCallback<Boolean>() {

                                                @Override
                                                public void onSuccess(Boolean bool) {
                                                    if (bool) {
                                                        EventBus.getDefault().post(new MessageDeletedEvent());
                                                    }
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {

                                                }
                                            });
                                        }
                                    }
                                    RongIM.getInstance().deleteRemoteMessages(message.getConversationType(), message.getTargetId(),
                                            messages, null);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                    // Returned as soon as the type matches, before the asynchronous lookup and
                    // deletions have finished.
                    return true;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
        return false;
    }

}
