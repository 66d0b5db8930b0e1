/*
 * Holds paging ints current and size, two time bounds gtTime and ltTime, and userCode and userType
 * strings, each mapped by Gson to the key of the same name.
 */
package app.balance.request;

public class UserTimeRangePageRequest {

    /**
     * As primitives, current and size read as 0 when absent, so {"userCode":"u1"} gives current 0
     * and size 0.
     */
    @com.google.gson.annotations.SerializedName("current")
    private int current;

    /**
     * The bounds are plain strings; this class neither parses them nor checks that gtTime comes
     * before ltTime.
     */
    @com.google.gson.annotations.SerializedName("gtTime")
    private String gtTime;

    @com.google.gson.annotations.SerializedName("ltTime")
    private String ltTime;

    @com.google.gson.annotations.SerializedName("size")
    private int size;

    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    @com.google.gson.annotations.SerializedName("userType")
    private String userType;

    // Getters

    public int getCurrent() {
        return current;
    }

    public String getGtTime() {
        return gtTime;
    }

    public String getLtTime() {
        return ltTime;
    }

    public int getSize() {
        return size;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserType() {
        return userType;
    }

    // Setters

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setGtTime(String gtTime) {
        this.gtTime = gtTime;
    }

    public void setLtTime(String ltTime) {
        this.ltTime = ltTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
