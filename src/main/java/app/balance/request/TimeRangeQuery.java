/*
 * Filters records for a user code by type between two times. Gson sends the start under "gtTime"
 * and the end under "ltTime". All four values are strings, so the time format is whatever the
 * caller passes.
 */
package app.balance.request;

public class TimeRangeQuery {
    /** 起始时间 */
    @com.google.gson.annotations.SerializedName("gtTime")
    private String gtTime;
    /** 结束时间 */
    @com.google.gson.annotations.SerializedName("ltTime")
    private String ltTime;
    /** 类型 */
    @com.google.gson.annotations.SerializedName("type")
    private String type;
    /** 用户编码 */
    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    public String getGtTime() {
        return gtTime;
    }

    public String getLtTime() {
        return ltTime;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Either bound may stay null, and a default Gson instance then omits that key.
     */
    public void setGtTime(String gtTime) {
        this.gtTime = gtTime;
    }

    public void setLtTime(String ltTime) {
        this.ltTime = ltTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
