// Stand-in for RongCloud IMKit's UIMessage: a message as an item of the message list, with the
// sender's user info and the summary text shown for it.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIMessage {
    private Message message;
    private UserInfo userInfo;
    private SpannableStringBuilder contentSpannable;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.message = message;
        if (message.getContent() != null) {
            uiMessage.userInfo = message.getContent().getUserInfo();
        }
        return uiMessage;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getUId() {
        return message.getUId();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public void setSentTime(long sentTime) {
        message.setSentTime(sentTime);
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public void setSenderUserId(String senderUserId) {
        message.setSenderUserId(senderUserId);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SpannableStringBuilder getContentSpannable() {
        // This stub has no setter, so this is always null; IMKit has a setter that fills it.
        return contentSpannable;
    }
}
