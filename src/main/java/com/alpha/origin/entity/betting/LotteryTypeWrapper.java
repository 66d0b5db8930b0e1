/*
 * Getter and setter share one field. The getter hands back the same list reference the setter
 * received, or null before any set.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

/**
 * 彩种类型列表的wrapper，包含了一个最外层的list。
 */
public class LotteryTypeWrapper {

    private List<LotteryTypeGroup> lotteryTypeList;

    public List<LotteryTypeGroup> getLotteryTypeList() {
        return lotteryTypeList;
    }

    public void setLotteryTypeList(List<LotteryTypeGroup> lotteryTypeList) {
        this.lotteryTypeList = lotteryTypeList;
    }

}
