/*
 * Pairs a lottery id with the value under "exSinglePlay", both strings that Gson maps to their
 * annotated JSON keys.
 */
package app.balance.request;

public class SinglePlayConfig {
    /**
     * Sent under the key "exSinglePlay" and stored without any check.
     */
    @com.google.gson.annotations.SerializedName("exSinglePlay")
    private String exSinglePlay;
    /** 彩票 id */
    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;

    public String getExSinglePlay() {
        return exSinglePlay;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setExSinglePlay(String exSinglePlay) {
        this.exSinglePlay = exSinglePlay;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
