/*
 * Wraps a list of LotteryTypeRule entries; the getter returns the stored reference itself, which
 * is null until it is set.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class LotteryTypeRuleResult {

    private List<LotteryTypeRule> lotteryTypeRuleList;

    public List<LotteryTypeRule> getLotteryTypeRuleList() {
        return lotteryTypeRuleList;
    }

    public void setLotteryTypeRuleList(List<LotteryTypeRule> lotteryTypeRuleList) {
        this.lotteryTypeRuleList = lotteryTypeRuleList;
    }
}
