/*
 * Holds one bet entry as plain mutable fields: a record id, a platform name, the staked and won
 * amounts, a currency and a creation time. Each field is read and written only through its own
 * getter and setter. No field is checked or defaulted, so unset strings stay null and unset
 * amounts stay 0.0.
 */
package com.alpha.origin.entity.chess;

public class BetRecord {

    private String recordId;
    private String platformName;
    private double bettingMoney;
    private double winMoney;
    private String currency;
    /**
     * Kept as text; nothing here parses or orders it.
     */
    private String createTime;

    public double getBettingMoney() {
        return bettingMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getRecordId() {
        return recordId;
    }

    public double getWinMoney() {
        return winMoney;
    }

    public void setBettingMoney(double bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setWinMoney(double winMoney) {
        this.winMoney = winMoney;
    }
}
