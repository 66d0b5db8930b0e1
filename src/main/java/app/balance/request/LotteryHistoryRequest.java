/*
 * Holds a lottery id with a page number and a page size; the ints default to 0, and nothing here
 * checks their range.
 */
package app.balance.request;

/**
 * JSON body of a page of draw history for one lottery.
 */
public class LotteryHistoryRequest {
    private String lotteryId;
    private int pageNum;
    private int pageSize;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
