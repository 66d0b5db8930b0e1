/*
 * Wraps a single lotteryId string for Gson under the key lotteryId; it is null until set.
 */
package app.balance.request;

public class LotteryIdRequest {
    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

}
