// Stand-in for RongCloud IMKit's RongIM: the app's entry to the IM stand-in. It starts the client,
// registers the default extension module, and on top of RongIMClient posts IMKit's events:
// a sent message (on attach) and each received message (Event.OnReceiveMessageEvent, after the
// app's receive listener) go on io.rong.eventbus.EventBus, deletions as Event.MessageDeleteEvent,
// a conversation read as Event.ConversationUnreadEvent, and unread-count observers hear every change.
package io.rong.imkit;

import android.content.Context;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_CHATROOM, NOT_CONNECTED
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient client = RongIMClient.getInstance();
        if (client.getContext() == context.getApplicationContext()) {
            return;
        }
        client.init(context);
        RongContext.init(context);
        client.setOnReceiveMessageListener((message, left) -> INSTANCE.onReceived(message, left));
        // This stub registers only the text, image and voice types and the text template. IMKit's
        // own init registers many more of its message types and item providers.
        RongIM.registerMessageType(io.rong.message.TextMessage.class);
        RongIM.registerMessageType(io.rong.message.ImageMessage.class);
        RongIM.registerMessageType(io.rong.message.VoiceMessage.class);
        RongIM.registerMessageTemplate(new io.rong.imkit.widget.provider.TextMessageItemProvider());
        RongExtensionManager.getInstance().init(appKey);
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onConnect(token);
                }
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                callback.onDatabaseOpened(code);
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.getInstance().registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    private boolean onReceived(Message message, int left) {
        if (message.getContent() != null) {
            RongUserInfoManager.getInstance().refreshUserInfoCache(message.getContent().getUserInfo());
        }
        boolean handled = receiveMessageListener != null && receiveMessageListener.onReceived(message, left);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onReceivedMessage(message);
        }
        EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, left));
        notifyUnreadObservers();
        return handled;
    }

    public Context getApplicationContext() {
        return RongIMClient.getInstance().getContext();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDisconnect();
        }
    }

    public void logout() {
        disconnect();
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongIMClient.getInstance().setCurrentUserInfo(userInfo);
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        RongIMClient.getInstance().setMessageAttachedUserInfo(attach);
    }

    public void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public void quitChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    /**
     * Passes the message through the app's send listener first (it may change the message, or
     * cancel the send by returning null), then sends it.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final RongIM.OnSendMessageListener sendListener = RongContext.getInstance().getOnSendMessageListener();
        if (sendListener != null) {
            message = sendListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                EventBus.getDefault().post(message);
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sendListener != null) {
                    sendListener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (sendListener != null) {
                    sendListener.onSent(message, errorCode == RongIMClient.ErrorCode.NOT_IN_CHATROOM
                            ? SentMessageErrorCode.NOT_IN_CHATROOM
                            : errorCode == RongIMClient.ErrorCode.NOT_CONNECTED ? SentMessageErrorCode.NOT_CONNECTED : SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, final RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(message);
                notifyUnreadObservers();
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void deleteMessages(final int[] messageIds, final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean deleted) {
                if (deleted) {
                    EventBus.getDefault().post(new Event.MessageDeleteEvent(messageIds));
                    notifyUnreadObservers();
                }
                if (callback != null) {
                    callback.onSuccess(deleted);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().deleteRemoteMessages(type, targetId, messages, callback);
    }

    /** Takes the message back: it is deleted here and from the message lists. */
    public void recallMessage(Message message, String pushContent) {
        // In this stub a recall only deletes the message here, and pushContent is ignored. In
        // IMKit a recall replaces the message with a recall notice and tells the other side.
        deleteMessages(new int[]{message.getMessageId()}, null);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, callback);
        notifyUnreadObservers();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        EventBus.getDefault().post(new Event.ConversationUnreadEvent());
        notifyUnreadObservers();
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        notifyUnreadObservers();
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getLatestMessages(type, targetId, count, callback);
    }

    /** Tells the observer the current count at once, and again on every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private void notifyUnreadObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : new ArrayList<>(unreadObservers.entrySet())) {
            entry.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCount(entry.getValue()));
        }
    }
}
