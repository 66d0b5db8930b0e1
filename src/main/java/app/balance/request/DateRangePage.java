/*
 * Describes one page of a date-bounded listing for Gson: page number and page size as ints, and
 * start and end time as strings, each under its annotated JSON key.
 */
package app.balance.request;

public class DateRangePage {
    /** 页码 */
    @com.google.gson.annotations.SerializedName("current")
    private int current;
    /** 结束时间 */
    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;
    /** 每页条数 */
    @com.google.gson.annotations.SerializedName("size")
    private int size;
    /** 开始时间 */
    @com.google.gson.annotations.SerializedName("startTime")
    private String startTime;

    public int getCurrent() {
        return current;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Any int is stored as given, so a page number or size of 0 or below reaches the JSON
     * unchanged.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
