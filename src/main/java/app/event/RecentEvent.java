/*
 * Carries one draw result from IM to its subscribers: the lottery id, the drawn number, the
 * period, the prize time and the pre-draw flag. Plain getters and setters only; fields stay null,
 * 0 or false until set.
 */
package app.event;

/**
 * Posted when a draw result arrives over IM. preLottery marks a result sent ahead for the period
 * already shown (type "06"); a plain result (type "01") has it false.
 */
public class RecentEvent {
    private String lotteryId;

    private String lotteryNumber;

    private String periodNo;

    /**
     * Kept as a long; the unit is whatever the code filling the event puts in.
     */
    private long prizeTime;

    private boolean preLottery;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public boolean isPreLottery() {
        return preLottery;
    }

    public void setPreLottery(boolean preLottery) {
        this.preLottery = preLottery;
    }
}
