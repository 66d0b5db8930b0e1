/*
 * Plain mutable bean describing a red packet, with each field having a getter and a setter and no
 * logic. Its fields are a creation time, a creator id, a chat id, a description, a type, a status,
 * the total money and a count. Unlike RedPacketMessage2, it is not Parcelable.
 */
package com.alpha.origin.entity.chat;

public class RedpacketDetail2 {

    /**
     * createTime and createUserId are longs, while ids and codes elsewhere are strings; both read
     * 0 until set.
     */
    private long createTime;
    private long createUserId;
    private String redpacketChatId;
    private String redpacketDesc;
    private String redpacketType;
    private String status;
    /**
     * totalMoney is a double and totalNum is an int, each 0 until set, so an unset value looks
     * like a real zero.
     */
    private double totalMoney;
    private int totalNum;

    public long getCreateTime() {
        return createTime;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public String getRedpacketChatId() {
        return redpacketChatId;
    }

    public String getRedpacketDesc() {
        return redpacketDesc;
    }

    public String getRedpacketType() {
        return redpacketType;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public void setRedpacketChatId(String redpacketChatId) {
        this.redpacketChatId = redpacketChatId;
    }

    public void setRedpacketDesc(String redpacketDesc) {
        this.redpacketDesc = redpacketDesc;
    }

    public void setRedpacketType(String redpacketType) {
        this.redpacketType = redpacketType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
