/*
 * Wrapper around a single list of LotteryResult entries; the list is null until setLotteryList is
 * called.
 */
package com.alpha.origin.entity.lottery;

import java.util.List;

public class LotteryListResult {
    private List<LotteryResult> lotteryList;

    public List<LotteryResult> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<LotteryResult> lotteryList) {
        this.lotteryList = lotteryList;
    }
}
