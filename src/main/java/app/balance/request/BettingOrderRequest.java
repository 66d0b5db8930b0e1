/*
 * Gathers the values of one betting order for Gson, which fills and reads the nine annotated
 * fields directly. Most values are strings, but bettingNum is an int and rebate a double, so these
 * two come back as 0 and 0.0 when the JSON omits them, while omitted strings stay null. With
 * Gson's default settings, null strings are left out of the written JSON and the two primitives
 * are always written.
 */
package app.balance.request;

public class BettingOrderRequest {

    /**
     * Kept as text, so the amount passes through this class without any rounding; rebate, by
     * contrast, is a binary double.
     */
    @com.google.gson.annotations.SerializedName("bettingMoney")
    private String bettingMoney;

    /**
     * A JSON number with a fraction, such as 2.5, cannot be read into this int and makes Gson fail
     * the whole parse.
     */
    @com.google.gson.annotations.SerializedName("bettingNum")
    private int bettingNum;

    @com.google.gson.annotations.SerializedName("bettingUserId")
    private String bettingUserId;

    @com.google.gson.annotations.SerializedName("bonusGroupId")
    private String bonusGroupId;

    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;

    @com.google.gson.annotations.SerializedName("lotteryNumber")
    private String lotteryNumber;

    @com.google.gson.annotations.SerializedName("lotteryPlayId")
    private String lotteryPlayId;

    @com.google.gson.annotations.SerializedName("odds")
    private String odds;

    @com.google.gson.annotations.SerializedName("rebate")
    private double rebate;

    // Getters

    public String getBettingMoney() {
        return bettingMoney;
    }

    public int getBettingNum() {
        return bettingNum;
    }

    public String getBettingUserId() {
        return bettingUserId;
    }

    public String getBonusGroupId() {
        return bonusGroupId;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public String getOdds() {
        return odds;
    }

    public double getRebate() {
        return rebate;
    }

    // Setters

    public void setBettingMoney(String bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }

    public void setBettingUserId(String bettingUserId) {
        this.bettingUserId = bettingUserId;
    }

    public void setBonusGroupId(String bonusGroupId) {
        this.bonusGroupId = bonusGroupId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }
}
