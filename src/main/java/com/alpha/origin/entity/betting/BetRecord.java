/*
 * Plain holder for one placed bet record: the period's begin and end times, the draw time, the
 * period number, the multiple, the stake amount, the record id, a canCallBack flag and a system
 * date. All times are longs. Nothing here states their unit or compares them, and the class is not
 * Parcelable.
 */
package com.alpha.origin.entity.betting;

public class BetRecord {
    /**
     * 奖期对应的开始时间
     */
    private long beginTime;
    /**
     * 奖期对应的结束时间
     */
    private long endTime;
    /**
     * 开奖时间
     */
    private long prizeTime;
    /**
     * 奖期号
     */
    private String periodNo;

    /**
     * 倍数
     */
    private int multiple;
    /**
     * 下注金额
     */
    private double slipsAmount;
    /**
     * 注单ID
     */
    private String lotteryRecordId;

    /**
     * Only stored and returned. No logic in this class derives it from the times or the amount.
     */
    private boolean canCallBack;

    /**
     * Kept apart from the period times. Nothing in this class compares it with beginTime, endTime
     * or prizeTime.
     */
    private long sysDate;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    /**
     * A double, so sums across many records can show floating-point rounding.
     */
    public double getSlipsAmount() {
        return slipsAmount;
    }

    public long getSysDate() {
        return sysDate;
    }

    public boolean isCanCallBack() {
        return canCallBack;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCanCallBack(boolean canCallBack) {
        this.canCallBack = canCallBack;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public void setSlipsAmount(double slipsAmount) {
        this.slipsAmount = slipsAmount;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }
}
