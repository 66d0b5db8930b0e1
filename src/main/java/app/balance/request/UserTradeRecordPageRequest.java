/*
 * Holds the same paging and time fields as TradeTypePageRequest plus a userCode: ints current and
 * size, strings startTime, endTime and userCode, and a list of trade type strings, all bound by
 * Gson to keys of the same names.
 */
package app.balance.request;

import java.util.List;

public class UserTradeRecordPageRequest {

    @com.google.gson.annotations.SerializedName("current")
    private int current;

    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;

    @com.google.gson.annotations.SerializedName("size")
    private int size;

    @com.google.gson.annotations.SerializedName("startTime")
    private String startTime;

    /**
     * A missing key leaves null rather than an empty list; a JSON array is read into a new
     * ArrayList of strings.
     */
    @com.google.gson.annotations.SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;

    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    // Getters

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

    public List<String> getTradeTypeArray() {
        return tradeTypeArray;
    }

    public String getUserCode() {
        return userCode;
    }

    // Setters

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

    /**
     * The setter keeps the caller's list itself, not a copy, and the getter returns that same
     * list.
     */
    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
