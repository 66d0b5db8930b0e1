/*
 * Groups a money total, two lists of betting entries and two long values into one mutable holder.
 * Each field is read and written only through its own getter and setter, and nothing here computes
 * one field from another.
 */
package com.alpha.origin.entity.chat;

import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import java.util.List;

public class BettingSummary {
    /**
     * Kept as a double that is set directly and not derived from the lists, so decimal sums can
     * carry binary rounding error.
     */
    private double totalMoney;
    private List<BettingInfo> bettingInfoList;
    private List<BettingRecord> bettingRecordList;
    private long sysTime;
    private long closeTime;

    public List<BettingInfo> getBettingInfoList() {
        return bettingInfoList;
    }

    public List<BettingRecord> getBettingRecordList() {
        return bettingRecordList;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public long getSysTime() {
        return sysTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setBettingInfoList(List<BettingInfo> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }

    public void setBettingRecordList(List<BettingRecord> bettingRecordList) {
        this.bettingRecordList = bettingRecordList;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
