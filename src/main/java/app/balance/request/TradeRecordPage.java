/*
 * Requests one page of trade records between a start time and an end time, narrowed by a list of
 * trade types, with each field under its annotated JSON key. The times here are strings, while
 * TradeTimePage sends the same keys as long values. Page number and size are ints that default to
 * 0.
 */
package app.balance.request;

import java.util.List;

public class TradeRecordPage {
    /** 当前页码 */
    @com.google.gson.annotations.SerializedName("current")
    private int current;
    /** 结束时间 */
    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;
    /** 每页大小 */
    @com.google.gson.annotations.SerializedName("size")
    private int size;
    /** 开始时间 */
    @com.google.gson.annotations.SerializedName("startTime")
    private String startTime;
    /** 交易记录的类型 */
    @com.google.gson.annotations.SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;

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
     * The list is kept by reference, and Gson writes it as a JSON array of strings, so an empty
     * list gives an empty array.
     */
    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }
}
