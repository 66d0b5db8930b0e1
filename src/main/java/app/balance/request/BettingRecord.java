/*
 * Holds three fields for one period of an order. num and lotteryRecordId can only be set here.
 * periodNo can be both set and read.
 */
package app.balance.request;

/**
 * One period of an order: how many times it is played and which draw record it belongs to.
 */
public class BettingRecord {
    private int num;
    private String lotteryRecordId;
    private String periodNo;

    public void setNum(int num) {
        this.num = num;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }
}
