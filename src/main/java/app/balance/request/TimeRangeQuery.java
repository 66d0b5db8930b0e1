package app.balance.request;

/**
 * A time range with a type and user code. All four are Strings; nothing here checks that gtTime
 * comes before ltTime.
 */
public class TimeRangeQuery {
    /** 起始时间 */
    @y4.c_2("gtTime")
    private String gtTime;
    /** 结束时间 */
    @y4.c_2("ltTime")
    private String ltTime;
    /** 类型 */
    @y4.c_2("type")
    private String type;
    /** 用户编码 */
    @y4.c_2("userCode")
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
