/*
 * Wraps one lottery category value, which Gson reads and writes under the JSON key "lotteryType".
 */
package app.balance.request;

public class LotteryTypeHolder {
    /** 彩种类别 */
    @com.google.gson.annotations.SerializedName("lotteryType")
    public String lotteryType;

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }
}
