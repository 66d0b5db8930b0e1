/*
 * Wraps the list of lottery categories as one result object; the list is stored and returned
 * unchanged.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class LotteryTypeResult {
    private List<LotteryCategory> lotteryTypeList;

    public List<LotteryCategory> getLotteryTypeList() {
        return lotteryTypeList;
    }

    public void setLotteryTypeList(List<LotteryCategory> lotteryTypeList) {
        this.lotteryTypeList = lotteryTypeList;
    }
}
