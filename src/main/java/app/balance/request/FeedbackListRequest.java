/*
 * Holds paging numbers, a status filter and a time range, all written through setters with no
 * getters.
 */
package app.balance.request;

/**
 * JSON body of a page of feedback filtered by status and time.
 */
public class FeedbackListRequest {
    private int current;
    private int size;
    private String stauts;
    /**
     * Start and end stay plain strings here; nothing checks their format or that start comes
     * before end.
     */
    private String startTime;
    private String endTime;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
