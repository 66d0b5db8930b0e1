/*
 * Requests one page of trades between a start date and an end date given as long numbers, filtered
 * by a list of trade types, each field under its annotated JSON key. The page, size and time
 * fields are primitives, so Gson always writes them, and unset ones go out as 0.
 */
package app.balance.request;

import java.util.List;

public class TradeTimePage {
    /** 页码 */
    @com.google.gson.annotations.SerializedName("current")
    private int current;
    /** 结束日期 */
    @com.google.gson.annotations.SerializedName("endTime")
    private long endTime;
    /** 每页数量 */
    @com.google.gson.annotations.SerializedName("size")
    private int size;
    /** 起始日期 */
    @com.google.gson.annotations.SerializedName("startTime")
    private long startTime;
    /** 交易类型数组 */
    @com.google.gson.annotations.SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;

    public int getCurrent() {
        return current;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getSize() {
        return size;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<String> getTradeTypeArray() {
        return tradeTypeArray;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * This class does not fix the unit of the long; Gson writes it as a plain JSON number.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }
}
