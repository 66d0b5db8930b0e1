/*
 * Holds extra data attached to a chat message: a message id, sender and receiver ChatUserInfo
 * objects, a list of MentionUser entries and several strings. It is a plain mutable bean with one
 * getter and one setter per field and no logic, so every field stays null until it is set.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class ChatMessageExtra {

    private String messageUId;
    /**
     * The accessors keep the lowercase k, as getkUserMarkType and setkUserMarkType, so callers
     * must use those exact names.
     */
    private String kUserMarkType;
    private String sendUserLevelIcon;
    private String type;
    private String userCode;
    private ChatUserInfo receiveUser;
    /**
     * The setter stores the caller's list reference as given, and the getter returns that same
     * reference, so changes made through either one are shared.
     */
    private List<MentionUser> toUser;
    private ChatUserInfo senderUser;

    public String getMessageUId() {
        return messageUId;
    }

    public ChatUserInfo getReceiveUser() {
        return receiveUser;
    }

    public String getSendUserLevelIcon() {
        return sendUserLevelIcon;
    }

    public ChatUserInfo getSenderUser() {
        return senderUser;
    }

    public List<MentionUser> getToUser() {
        return toUser;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getkUserMarkType() {
        return kUserMarkType;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public void setReceiveUser(ChatUserInfo receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setSendUserLevelIcon(String sendUserLevelIcon) {
        this.sendUserLevelIcon = sendUserLevelIcon;
    }

    public void setSenderUser(ChatUserInfo senderUser) {
        this.senderUser = senderUser;
    }

    public void setToUser(List<MentionUser> toUser) {
        this.toUser = toUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setkUserMarkType(String kUserMarkType) {
        this.kUserMarkType = kUserMarkType;
    }
}
