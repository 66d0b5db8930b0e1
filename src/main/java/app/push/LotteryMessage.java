/*
 * Mutable data holder for a lottery push payload: ids, drawn number, period, message text, type
 * and a timestamp. Setters store values exactly as given, so nulls pass straight through to the
 * getters.
 */
package app.push;

public class LotteryMessage {
    private String lotteryId;

    private String lotteryNumber;

    private String message;

    private String periodNo;

    /**
     * Primitive long, so it reads 0 when never set, while the string fields stay null.
     */
    private long time;

    private String type;

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
