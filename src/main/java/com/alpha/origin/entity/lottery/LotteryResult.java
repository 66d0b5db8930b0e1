/*
 * Holds the latest draw for one lottery: id, name, code, icon, the drawn number string, period
 * number, last draw time and an int self flag. There is no declared constructor, so Java supplies
 * the default no-arg one and fields start as null, 0 or 0L.
 */
package com.alpha.origin.entity.lottery;

/**
 * 开奖信息
 */
public class LotteryResult {
    private String lotteryId;
    private String lotteryName;       //彩种名称
    private String code;
    private String lotteryIcon;       //彩种图标
    /**
     * Kept as one String; this class does not split it into single numbers.
     */
    private String lotteryNumber;     //开奖号码
    private String periodNo;          //期号
    /**
     * A long rather than a formatted String; its unit and time zone are not fixed here, so code
     * that formats it must agree on them.
     */
    private long lastPrizeTime;       //最后开奖时间
    private int selfFlag;

    public String getCode() {
        return code;
    }

    public long getLastPrizeTime() {
        return lastPrizeTime;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public int getSelfFlag() {
        return selfFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLastPrizeTime(long lastPrizeTime) {
        this.lastPrizeTime = lastPrizeTime;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setSelfFlag(int selfFlag) {
        this.selfFlag = selfFlag;
    }
}
