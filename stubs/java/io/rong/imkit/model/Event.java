// Stand-in for RongCloud IMKit's Event: the events IMKit posts on its event bus.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {

    public static class OnReceiveMessageEvent {
        private final Message message;
        private final int left;

        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
            this.left = left;
        }

        public Message getMessage() {
            return message;
        }

        public int getLeft() {
            return left;
        }

        /** Offline delivery is not simulated: messages arrive while connected. */
        public boolean isOffline() {
            return false;
        }
    }

    /** The unread messages of a conversation were marked read. */
    public static class ConversationUnreadEvent {
    }

    public static class MessageDeleteEvent {
        private final int[] messageIds;

        public MessageDeleteEvent(int... messageIds) {
            this.messageIds = messageIds;
        }

        public int[] getMessageIds() {
            return messageIds;
        }
    }
}
