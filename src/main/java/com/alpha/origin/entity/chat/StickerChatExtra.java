/*
 * Holds extra data for a sticker chat message: emoji and group names, a login state string, sender
 * and receiver ChatUserInfo objects, and three more strings. It is a plain mutable bean with no
 * logic, and every field is null until it is set.
 */
package com.alpha.origin.entity.chat;

public class StickerChatExtra {

    private String emojiName;
    private String groupName;
    private String loginState;
    /**
     * Holds the ChatUserInfo reference as given, so the same object can be shared with other
     * holders, and changes made through one show in the other.
     */
    private ChatUserInfo receiveUser;
    private String sendUserLevelIcon;
    private ChatUserInfo senderUser;
    private String userCode;
    /**
     * The accessors keep the lowercase k, as getkUserMarkType and setkUserMarkType, matching
     * ChatMessageExtra.
     */
    private String kUserMarkType;

    public String getEmojiName() {
        return emojiName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLoginState() {
        return loginState;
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

    public String getUserCode() {
        return userCode;
    }

    public String getkUserMarkType() {
        return kUserMarkType;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLoginState(String loginState) {
        this.loginState = loginState;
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

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setkUserMarkType(String kUserMarkType) {
        this.kUserMarkType = kUserMarkType;
    }
}
