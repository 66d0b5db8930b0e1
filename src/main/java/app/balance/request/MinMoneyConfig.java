/*
 * Ties a minimum amount and a betting mode to a lottery id for Gson. The id is a long and the
 * amount is a double, so both are 0 when unset, and Gson writes them as JSON numbers rather than
 * strings.
 */
package app.balance.request;

public class MinMoneyConfig {
    /** 彩种类别ID */
    @com.google.gson.annotations.SerializedName("lotteryId")
    private long lotteryId;
    /** 最小金额 */
    @com.google.gson.annotations.SerializedName("minMoney")
    private double minMoney;
    /** 投注模式 */
    @com.google.gson.annotations.SerializedName("speechMode")
    private String speechMode;

    public long getLotteryId() {
        return lotteryId;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public String getSpeechMode() {
        return speechMode;
    }

    public void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setMinMoney(double value) {
        this.minMoney = value;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }
}
