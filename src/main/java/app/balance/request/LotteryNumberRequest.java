/*
 * Holds lotteryId, num and time as strings for Gson, each under the key of the same name.
 */
package app.balance.request;

public class LotteryNumberRequest {

    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;

    /**
     * num is a string, not an int, so a value like 007 keeps its leading zeros and is never range
     * checked here.
     */
    @com.google.gson.annotations.SerializedName("num")
    private String num;

    @com.google.gson.annotations.SerializedName("time")
    private String time;

    // Getters

    public String getLotteryId() {
        return lotteryId;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    // Setters

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
