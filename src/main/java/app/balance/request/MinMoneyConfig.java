package app.balance.request;

/**
 * The lotteryId is a long, unlike the String ids elsewhere, and defaults to 0. The minMoney field
 * is a binary double. The speechMode field is a String.
 */
public class MinMoneyConfig {
    /** 彩种类别ID */
    @y4.c_2("lotteryId")
    private long lotteryId;
    /** 最小金额 */
    @y4.c_2("minMoney")
    private double minMoney;
    /** 投注模式 */
    @y4.c_2("speechMode")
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
