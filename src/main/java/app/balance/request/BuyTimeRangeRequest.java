/*
 * Holds two time bounds and a userId as strings for Gson under the keys gtBuyTime, ltBuyTime and
 * userId.
 */
package app.balance.request;

public class BuyTimeRangeRequest {

    /**
     * Both bounds are plain text: no parsing, format check or ordering between them happens in
     * this class.
     */
    @com.google.gson.annotations.SerializedName("gtBuyTime")
    private String gtBuyTime;

    @com.google.gson.annotations.SerializedName("ltBuyTime")
    private String ltBuyTime;

    @com.google.gson.annotations.SerializedName("userId")
    private String userId;

    // Getters

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public String getUserId() {
        return userId;
    }

    // Setters

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
