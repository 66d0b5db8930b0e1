/*
 * Describes one receive entry tied to a redpacketChatId, with the receiver's id, code and icon, an
 * amount, a status and a time, all kept as Strings.
 */
package com.alpha.origin.entity.chat;

public class RedpacketReceiveRecord {
    private String userIcon;
    /**
     * Held apart from redpacketChatId; the two are set independently and never compared here.
     */
    private String redpacketChatReceiveId;
    private String receiveUserId;
    private String receiveUserCode;
    /**
     * A String, not a number, so totals need parsing first, and a blank or non-numeric value would
     * then fail at the caller, not here.
     */
    private String money;
    private String redpacketChatId;
    /**
     * Status and receiveTime are raw text that this class neither parses nor validates.
     */
    private String status;
    private String receiveTime;

    public String getMoney() {
        return money;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiveUserCode() {
        return receiveUserCode;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public String getRedpacketChatId() {
        return redpacketChatId;
    }

    public String getRedpacketChatReceiveId() {
        return redpacketChatReceiveId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceiveUserCode(String receiveUserCode) {
        this.receiveUserCode = receiveUserCode;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setRedpacketChatId(String redpacketChatId) {
        this.redpacketChatId = redpacketChatId;
    }

    public void setRedpacketChatReceiveId(String redpacketChatReceiveId) {
        this.redpacketChatReceiveId = redpacketChatReceiveId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
