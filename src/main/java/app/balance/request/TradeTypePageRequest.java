/*
 * Holds paging ints current and size, startTime and endTime strings, and a list of trade type
 * strings, all bound by Gson to keys of the same names.
 */
package app.balance.request;

import java.util.List;

public class TradeTypePageRequest {

    @com.google.gson.annotations.SerializedName("current")
    private int current;

    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;

    @com.google.gson.annotations.SerializedName("size")
    private int size;

    @com.google.gson.annotations.SerializedName("startTime")
    private String startTime;

    /**
     * Gson builds this list from a JSON array as an ArrayList; a missing key leaves null, not an
     * empty list, while an empty array gives an empty list.
     */
    @com.google.gson.annotations.SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;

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
     * The given list is stored as is, so later changes to it by the caller show here.
     */
    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }
}
