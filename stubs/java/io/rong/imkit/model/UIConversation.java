// Stand-in for RongCloud IMKit's UIConversation: one row of the conversation list (target, title,
// icon, latest message, unread count, top flag).
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private String conversationSenderId;
    private String uiConversationTitle;
    private Uri iconUrl;
    private MessageContent messageContent;
    private int latestMessageId;
    private long sentTime;
    private int unReadMessageCount;
    private boolean top;
    private boolean gatherState;

    public enum UnreadRemindType {
        NO_REMIND, REMIND_ONLY_DOT, REMIND_WITH_COUNTING
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public void setConversationTargetId(String conversationTargetId) {
        this.conversationTargetId = conversationTargetId;
    }

    public String getConversationSenderId() {
        return conversationSenderId;
    }

    public void setConversationSenderId(String conversationSenderId) {
        this.conversationSenderId = conversationSenderId;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public void setUIConversationTitle(String title) {
        this.uiConversationTitle = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public long getUIConversationTime() {
        return sentTime;
    }

    public void setUIConversationTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        // Always counting in this stub; IMKit sets the remind type for each conversation from its
        // notification setting, so a muted conversation can show only a dot or nothing.
        return UnreadRemindType.REMIND_WITH_COUNTING;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** Makes the message the row's latest one (its content, sender, id and time). */
    public void updateConversation(Context context, Message message, boolean gather) {
        messageContent = message.getContent();
        conversationSenderId = message.getSenderUserId();
        latestMessageId = message.getMessageId();
        sentTime = message.getSentTime();
        gatherState = gather;
    }

    public boolean getConversationGatherState() {
        return gatherState;
    }
}
