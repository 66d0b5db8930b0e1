/*
 * Wraps a single lottery id, which Gson sends under the key "lotteryId".
 */
package app.balance.request;

public class LotteryRef {
    @com.google.gson.annotations.SerializedName("lotteryId")
    public String lotteryId;

    public String getLotteryId() {
        return this.lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
