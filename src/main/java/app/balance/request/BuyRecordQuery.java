/*
 * Collects the paging and filter values for a purchase record query, and Gson serializes each
 * field under its annotated key. Page number and page size are primitive ints, so an unset query
 * still sends 0 for both, while unset strings stay null. The start and end times, lottery id and
 * status are plain strings passed through with no parsing or checks.
 */
package app.balance.request;

public class BuyRecordQuery {
    /** 当前页码 */
    @com.google.gson.annotations.SerializedName("current")
    private int current;
    /** 起始时间 */
    @com.google.gson.annotations.SerializedName("gtBuyTime")
    private String gtBuyTime;
    /** 彩种Id */
    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;
    /** 结束时间 */
    @com.google.gson.annotations.SerializedName("ltBuyTime")
    private String ltBuyTime;
    /** 每页数量 */
    @com.google.gson.annotations.SerializedName("size")
    private int size;
    /** 订单状态 */
    @com.google.gson.annotations.SerializedName("status")
    private String status;
    /** 用户编码 */
    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    public int getCurrent() {
        return current;
    }

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Stores any int as given, including zero or a negative value; no range check is made here.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * The time strings keep whatever format the caller supplies, and nothing in this class parses
     * them or compares the start with the end.
     */
    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
