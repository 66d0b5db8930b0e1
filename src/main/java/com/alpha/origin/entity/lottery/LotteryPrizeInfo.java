/*
 * Pairs one LotteryDetail with a list of PrizeHistory entries. Both references start null and
 * change only through their setters, and nothing here checks that the list belongs to that
 * lottery.
 */
package com.alpha.origin.entity.lottery;

import com.alpha.origin.entity.betting.PrizeHistory;

import java.util.List;

/**
 *  开奖详情
 */
public class LotteryPrizeInfo {
    private List<PrizeHistory> prizeHistoryList;
    private LotteryDetail lottery;

    public LotteryDetail getLottery() {
        return lottery;
    }

    public List<PrizeHistory> getPrizeHistoryList() {
        return prizeHistoryList;
    }

    public void setLottery(LotteryDetail lottery) {
        this.lottery = lottery;
    }

    public void setPrizeHistoryList(List<PrizeHistory> prizeHistoryList) {
        this.prizeHistoryList = prizeHistoryList;
    }
}
