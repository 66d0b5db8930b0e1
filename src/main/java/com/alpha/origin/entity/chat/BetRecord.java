/*
 * Plain holder for one bet record of a plan: the numbers bet, the costs, the draw result and its
 * time, the period, and the win or loss, all as Strings. Nothing is computed here: each getter
 * returns what its setter stored, and fields never set stay null under the implicit no-argument
 * constructor.
 */
package com.alpha.origin.entity.chat;

/**
 * 投注记录
 *
 */
public class BetRecord {
    private String betplanNumber;// 投注号码
    /**
     * Both cost fields are text, so comparing or summing currentCost and totalCost requires
     * parsing them first. Compared as strings, "9" would sort after "10".
     */
    private String currentCost;// 当前金额
    private String lotteryBetplanBodyId;
    /**
     * Shares its name and String type with BetPlan.lotteryBetplanId; nothing in this class checks
     * that the two agree.
     */
    private String lotteryBetplanId;
    private String lotteryId;
    private String lotteryNumber;// 开奖号码
    private String lotteryTime;// 开奖时间
    /**
     * Kept as a separate String beside lotteryTime; the two are stored independently, so setting
     * one does not update the other.
     */
    private String lotteryTimeTs;
    private String periodNo;
    private String totalCost;// 投注总金额
    private String winLost;

    public String getBetplanNumber() {
        return betplanNumber;
    }

    public String getCurrentCost() {
        return currentCost;
    }

    public String getLotteryBetplanBodyId() {
        return lotteryBetplanBodyId;
    }

    public String getLotteryBetplanId() {
        return lotteryBetplanId;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public String getLotteryTimeTs() {
        return lotteryTimeTs;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getWinLost() {
        return winLost;
    }

    public void setBetplanNumber(String betplanNumber) {
        this.betplanNumber = betplanNumber;
    }

    public void setCurrentCost(String currentCost) {
        this.currentCost = currentCost;
    }

    public void setLotteryBetplanBodyId(String lotteryBetplanBodyId) {
        this.lotteryBetplanBodyId = lotteryBetplanBodyId;
    }

    public void setLotteryBetplanId(String lotteryBetplanId) {
        this.lotteryBetplanId = lotteryBetplanId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public void setLotteryTimeTs(String lotteryTimeTs) {
        this.lotteryTimeTs = lotteryTimeTs;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setWinLost(String winLost) {
        this.winLost = winLost;
    }
}
