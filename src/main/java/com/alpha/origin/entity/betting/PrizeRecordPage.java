/*
 * Holds two lists side by side, PrizeHistory entries and LotteryRecord entries. Both are stored
 * and returned by reference and read null until set.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

public class PrizeRecordPage {
    private List<PrizeHistory> prizeHistoryList;
    private List<LotteryRecord> recordList;

    public List<PrizeHistory> getPrizeHistoryList() {
        return prizeHistoryList;
    }
    public List<LotteryRecord> getRecordList() {
        return recordList;
    }
    public void setPrizeHistoryList(List<PrizeHistory> prizeHistoryList) {
        this.prizeHistoryList = prizeHistoryList;
    }
    public void setRecordList(List<LotteryRecord> recordList) {
        this.recordList = recordList;
    }
}
