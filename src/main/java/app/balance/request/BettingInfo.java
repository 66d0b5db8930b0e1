/*
 * Holds the fields of a bet in two groups. The order group runs from lotteryId through orderFollow
 * and is filled through setters. The record group runs from userBettingRecordId through prize and
 * has getters only. lotteryNumber is the one field that can be both set and read. The stake can be
 * given as a double or as text, and the text form is parsed to a double.
 */
package app.balance.request;

/**
 * One bet: sent in an order with the play, numbers, stake and odds, and read back in betting records with its period, result and prize.
 */
public class BettingInfo {
    private String lotteryId;
    private String lotteryPlayId;
    private String lotteryBettingId;
    private String lotteryNumber;
    private String odds;
    private double rebate;
    private String autoStop;
    /**
     * The stake is always stored as a double, whichever overload sets it, so a text amount loses
     * its trailing zero: "12.50" is kept as 12.5.
     */
    private double bettingMoney;
    private int bettingNum;
    private int orderFollow;
    /**
     * The fields from here down have getters only; nothing in this class assigns them.
     */
    private String userBettingRecordId;
    private String userCode;
    private String lotteryName;
    private String playName;
    private String periodNo;
    private double buyMoney;
    private String status;
    private String statusDesc;
    private double prize;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public void setAutoStop(String autoStop) {
        this.autoStop = autoStop;
    }

    public void setBettingMoney(double bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    /** The amount as the follow-bet presenter formats it, e.g. "12.50". */
    public void setBettingMoney(String bettingMoney) {
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so the caller must pass an amount that parses.
        this.bettingMoney = Double.parseDouble(bettingMoney);
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }

    public void setOrderFollow(int orderFollow) {
        this.orderFollow = orderFollow;
    }

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getPlayName() {
        return playName;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public double getPrize() {
        return prize;
    }
}
