package app.balance.request;

/**
 * gtTime and ltTime are plain Strings. Nothing here parses them or checks that gtTime falls before
 * ltTime.
 */
public class UserTimeRangePageRequest {

    /**
     * current and size default to 0 when unset.
     */
    @y4.c_2("current")
    private int current;

    @y4.c_2("gtTime")
    private String gtTime;

    @y4.c_2("ltTime")
    private String ltTime;

    @y4.c_2("size")
    private int size;

    @y4.c_2("userCode")
    private String userCode;

    @y4.c_2("userType")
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
