/*
 * Holds a list of status filters, a time range kept as strings, and paging numbers, each written
 * through a setter with no checking.
 */
package app.balance.request;

import java.util.List;

/**
 * JSON body of a page of withdrawal records filtered by status and time.
 */
public class CashRecordQuery {
    /**
     * The list reference is stored as passed, not copied, so later changes the caller makes to
     * that list also show in this body.
     */
    private List<String> statusArray;
    private String startTime;
    private String endTime;
    /**
     * current and size stay 0 until their setters are called.
     */
    private int current;
    private int size;

    public void setStatusArray(List<String> statusArray) {
        this.statusArray = statusArray;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
