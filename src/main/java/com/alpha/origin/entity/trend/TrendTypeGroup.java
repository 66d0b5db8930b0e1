/*
 * Top-level grouping of lottery types: a list of LotteryType, each holding LotteryItem entries,
 * plus a default lottery string, all set and read through plain accessors.
 */
package com.alpha.origin.entity.trend;

import java.util.List;

public class TrendTypeGroup {

    private String defaultLottery;
    private List<LotteryType> types;

    public String getDefaultLottery() {
        return defaultLottery;
    }

    public List<LotteryType> getTypes() {
        return types;
    }

    public void setDefaultLottery(String defaultLottery) {
        this.defaultLottery = defaultLottery;
    }

    public void setTypes(List<LotteryType> types) {
        this.types = types;
    }
}
