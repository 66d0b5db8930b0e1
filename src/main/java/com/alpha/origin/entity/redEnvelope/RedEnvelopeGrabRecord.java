/*
 * Describes one entry as plain fields: a user (userId, nickName, imgUrl), an amount held as text,
 * a creation time as a long, two flag strings and two int numbers. There is no logic, so the ints
 * and the long read 0 and the strings read null until set.
 */
package com.alpha.origin.entity.redEnvelope;

public class RedEnvelopeGrabRecord {
    /**
     * Both flags, bankerFlag and thunderFlag, are strings rather than booleans, and the class
     * places no limit on which values they carry.
     */
    private String bankerFlag;
    private int cattleNumber;
    private long createTime;
    private String imgUrl;
    /**
     * The amount is a String, so callers must parse it before any arithmetic. A null or
     * unparseable value fails at that parse step, not when it is set here.
     */
    private String money;
    private String nickName;
    private String thunderFlag;
    private int thunderNumber;
    private String userId;

    public String getBankerFlag() {
        return bankerFlag;
    }

    public int getCattleNumber() {
        return cattleNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public String getThunderFlag() {
        return thunderFlag;
    }

    public int getThunderNumber() {
        return thunderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setBankerFlag(String bankerFlag) {
        this.bankerFlag = bankerFlag;
    }

    public void setCattleNumber(int cattleNumber) {
        this.cattleNumber = cattleNumber;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setThunderFlag(String thunderFlag) {
        this.thunderFlag = thunderFlag;
    }

    public void setThunderNumber(int thunderNumber) {
        this.thunderNumber = thunderNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
