package app.balance.request;

import java.util.List;

/**
 * Same fields as UserTradeRecordPageRequest minus userCode. The list is kept by reference, and the
 * paging ints default to 0.
 */
public class TradeTypePageRequest {

    @y4.c_2("current")
    private int current;

    @y4.c_2("endTime")
    private String endTime;

    @y4.c_2("size")
    private int size;

    @y4.c_2("startTime")
    private String startTime;

    @y4.c_2("tradeTypeArray")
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

    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }
}
