// Stand-in for RongCloud IMLib's RongIMClient: an IM client held in this process. connect takes the
// token as the user id; a chat room relays each message sent into it to the receive listener of
// this process (encoded and decoded through the message type's own class, in order, with sender,
// time and content), and so does a message the server publishes into a room this client joined
// or to this client's user (a private or a system message); messages, read states and unread
// counts are kept in memory.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private Context context;
    private String currentUserId;
    private UserInfo currentUserInfo;
    private boolean attachUserInfo;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private final Set<String> joinedRooms = new HashSet<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ErrorCode {
        UNKNOWN(-1), NOT_CONNECTED(30001), NOT_IN_CHATROOM(23406), PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_NOT_INIT, RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public void init(Context context) {
        // Another application (the program started again in this process) finds the client as a
        // new process does: not connected, in no room, with no messages.
        if (this.context != null && this.context != context.getApplicationContext()) {
            currentUserId = null;
            currentUserInfo = null;
            status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            statusListener = null;
            receiveListener = null;
            joinedRooms.clear();
            messages.clear();
        }
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.put(type.getName(), type);
    }

    /**
     * Everything runs synchronously before connect returns, and no server checks the token, so any
     * non-empty string connects; onDatabaseOpened comes before onSuccess. The real client connects
     * over the network and calls back later.
     */
    public void connect(String token, ConnectCallback callback) {
        if (context == null) {
            callback.onError(ConnectionErrorCode.RC_CONN_NOT_INIT);
            return;
        }
        if (token == null || token.isEmpty()) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        currentUserId = token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(currentUserId);
    }

    public void disconnect() {
        joinedRooms.clear();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        currentUserId = null;
        currentUserInfo = null;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        this.statusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        this.receiveListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        this.currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        this.attachUserInfo = attach;
    }

    /**
     * defMessageCount is ignored, so joining brings no earlier room messages, whereas the real
     * joinChatRoom fetches that many recent messages of the room on joining.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        joinedRooms.add(roomId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        joinedRooms.remove(roomId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Stores the message as sent by the current user; a chat-room message is then relayed to the
     * receive listener of this process, which is the room's member here.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored because no push is sent; in the real client they
        // give the push notification text and extra data for offline recipients. The callbacks
        // here run before sendMessage returns.
        ErrorCode error = null;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            error = ErrorCode.NOT_CONNECTED;
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !joinedRooms.contains(message.getTargetId())) {
            error = ErrorCode.NOT_IN_CHATROOM;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        // The object name is the content's Java class name here, whereas real message types carry
        // their own object name from their MessageTag annotation.
        message.setObjectName(message.getContent().getClass().getName());
        if (attachUserInfo && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        if (error != null) {
            if (callback != null) {
                callback.onError(message, error);
            }
            return;
        }
        message.setMessageId(++lastMessageId);
        message.setUId(UUID.randomUUID().toString());
        message.getReceivedStatus().setRead();
        messages.add(message);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            Message relayed = Message.obtain(message.getTargetId(), message.getConversationType(), decode(message.getObjectName(), message.getContent().encode()));
            relayed.setUId(message.getUId());
            relayed.setSenderUserId(message.getSenderUserId());
            relayed.setSentTime(message.getSentTime());
            relayed.setObjectName(message.getObjectName());
            deliver(relayed);
        }
    }

    private MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = messageTypes.get(objectName);
        if (type != null) {
            try {
                return type.getConstructor(byte[].class).newInstance(data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot decode " + objectName, e);
            }
        }
        return new UnknownMessage(data);
    }

    /**
     * The IM server publishing a message into a chat room for fromUserId (as its server API does,
     * a content body by its object name, here the message type's class name): a member of the room
     * in this process receives it on the main thread.
     */
    public void publishChatRoomMessage(String fromUserId, String roomId, String objectName, String content) {
        if (!joinedRooms.contains(roomId)) {
            return;
        }
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, decode(objectName, content.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        message.setSenderUserId(fromUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(objectName);
        message.setUId(UUID.randomUUID().toString());
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> deliver(message));
    }

    /**
     * The IM server publishing a private message from fromUserId to toUserId (a content body by its
     * object name, as the sender's client wrote it, its user info under "user"): this client
     * receives it on the main thread when it is toUserId's.
     */
    public void publishPrivateMessage(String fromUserId, String toUserId, String objectName, String content) {
        publish(Conversation.ConversationType.PRIVATE, fromUserId, toUserId, objectName, content);
    }

    /**
     * The IM server publishing a system message from fromUserId (the sender of system notices) to
     * toUserId: it arrives in the SYSTEM conversation with fromUserId, on the main thread, when
     * this client is toUserId's.
     */
    public void publishSystemMessage(String fromUserId, String toUserId, String objectName, String content) {
        publish(Conversation.ConversationType.SYSTEM, fromUserId, toUserId, objectName, content);
    }

    private void publish(Conversation.ConversationType type, String fromUserId, String toUserId, String objectName, String content) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || !toUserId.equals(currentUserId)) {
            return;
        }
        Message message = Message.obtain(fromUserId, type, decode(objectName, content.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        message.setSenderUserId(fromUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(objectName);
        message.setUId(UUID.randomUUID().toString());
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> deliver(message));
    }

    /** Hands a message that reached this client to the receive listener (sent if its sender is this client's user). */
    public void deliver(Message message) {
        message.setMessageDirection(currentUserId != null && currentUserId.equals(message.getSenderUserId()) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setMessageId(++lastMessageId);
        messages.add(message);
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setReceivedStatus(receivedStatus);
        message.setSentTime(sentTime);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setObjectName(content.getClass().getName());
        message.setMessageId(++lastMessageId);
        message.setUId(UUID.randomUUID().toString());
        messages.add(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message found = null;
        for (Message message : messages) {
            if (message.getMessageId() == messageId) {
                found = message;
            }
        }
        callback.onSuccess(found);
    }

    public void getMessageByUid(String uId, ResultCallback<Message> callback) {
        Message found = null;
        for (Message message : messages) {
            if (uId.equals(message.getUId())) {
                found = message;
            }
        }
        callback.onSuccess(found);
    }

    /** Messages of one conversation, newest first, at most count of them. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = messages.get(i);
            if (message.getConversationType() == type && targetId.equals(message.getTargetId())) {
                result.add(message);
            }
        }
        callback.onSuccess(result);
    }

    /** All stored messages, oldest first. */
    public List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean deleted = false;
        for (int messageId : messageIds) {
            Iterator<Message> iterator = messages.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getMessageId() == messageId) {
                    iterator.remove();
                    deleted = true;
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(deleted);
        }
    }

    /**
     * Only the in-memory store of this process changes; the real call deletes the messages on the
     * server.
     */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] remove, OperationCallback callback) {
        for (Message message : remove) {
            if (message != null) {
                Iterator<Message> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    Message stored = iterator.next();
                    if (stored.getConversationType() == type && targetId.equals(stored.getTargetId())
                            && stored.getUId() != null && stored.getUId().equals(message.getUId())) {
                        iterator.remove();
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        boolean found = false;
        for (Message message : messages) {
            if (message.getMessageId() == messageId) {
                message.setReceivedStatus(receivedStatus);
                found = true;
            }
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        for (Message message : messages) {
            if (message.getConversationType() == type && targetId.equals(message.getTargetId())) {
                message.getReceivedStatus().setRead();
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = false;
        Iterator<Message> iterator = messages.iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message.getConversationType() == type && targetId.equals(message.getTargetId())) {
                iterator.remove();
                removed = true;
            }
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    /** Received messages not yet read in conversations of the given types (all types if none). */
    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Message message : messages) {
            boolean typeMatches = types.length == 0;
            for (Conversation.ConversationType type : types) {
                typeMatches |= type == message.getConversationType();
            }
            if (typeMatches && message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !message.getReceivedStatus().isRead()) {
                count++;
            }
        }
        return count;
    }
}
