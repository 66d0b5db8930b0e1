/*
 * Pairs a lottery id with a count for Gson; the count is a public int, so it is 0 when it is unset
 * or absent from the JSON.
 */
package app.balance.request;

public class LotteryCountItem {
    /** 彩种Id */
    @com.google.gson.annotations.SerializedName("lotteryId")
    public String lotteryId;
    /** 数量 */
    @com.google.gson.annotations.SerializedName("num")
    public int num;

    public String getLotteryId() {
        return this.lotteryId;
    }

    public int getNum() {
        return this.num;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
