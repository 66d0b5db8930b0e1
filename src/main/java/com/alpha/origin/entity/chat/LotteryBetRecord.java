/*
 * Plain mutable bean for a bet record: a boolean allowShare flag plus string fields for a user id,
 * a batch date, the bet money and the prize money.
 */
package com.alpha.origin.entity.chat;

public class LotteryBetRecord {

    /**
     * Reads false until it is set; its getter is isAllowShare rather than getAllowShare.
     */
    private boolean allowShare;
    private String batchDate;
    /**
     * The money amounts are held as strings, so any arithmetic needs parsing first.
     */
    private String betMoney;
    private String prizeMoney;
    private String userId;

    public String getBatchDate() {
        return batchDate;
    }

    public String getBetMoney() {
        return betMoney;
    }

    public String getPrizeMoney() {
        return prizeMoney;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAllowShare() {
        return allowShare;
    }

    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public void setBetMoney(String betMoney) {
        this.betMoney = betMoney;
    }

    public void setPrizeMoney(String prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
