/*
 * Plain data holder for one bet line: how many bets it contains, the numbers bet on, a multiplier,
 * the amount spent, the period number, the sub-play name and a separate multiplier for tracked
 * (follow-on) periods. It has only getters and setters and, unlike its sibling entities, is not
 * Parcelable.
 */
package com.alpha.origin.entity.betting;

public class BetDetail {

    /**
     * 注数
     */
    private int betCount;
    /**
     * 下注号码
     */
    private String lotteryNumber;
    /**
     * 倍数
     */
    private int multi;
    /**
     * 投注金额
     */
    private double costAmount;
    /**
     * 期号
     */
    private String periodNo;
    /**
     * 玩法子级名字
     */
    private String playChildName;
    /**
     * 追号倍数
     */
    private int trackMulti;

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public int getMulti() {
        return multi;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public double getCostAmount() {
        return costAmount;
    }

    /**
     * Stored as a double, so totals built by adding several amounts can carry binary
     * floating-point rounding.
     */
    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getPlayChildName() {
        return playChildName;
    }

    public void setPlayChildName(String playChildName) {
        this.playChildName = playChildName;
    }

    public int getTrackMulti() {
        return trackMulti;
    }

    /**
     * Stored independently of multi. Nothing in this class links the two multipliers or derives
     * one from the other.
     */
    public void setTrackMulti(int trackMulti) {
        this.trackMulti = trackMulti;
    }
}
