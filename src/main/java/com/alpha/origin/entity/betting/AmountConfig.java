/*
 * Holds two maps from string keys to AmountItem, customAmount and selfFlag. Each setter stores the
 * map reference it is given and each getter returns that same reference, so both maps read null
 * until set.
 */
package com.alpha.origin.entity.betting;

import java.util.Map;

/**
 * 投注金额设置类
 */

public class AmountConfig {
    private Map<String, AmountItem> customAmount;
    private Map<String, AmountItem> selfFlag;

    public Map<String, AmountItem> getCustomAmount() {
        return customAmount;
    }

    public Map<String, AmountItem> getSelfFlag() {
        return selfFlag;
    }

    public void setCustomAmount(Map<String, AmountItem> customAmount) {
        this.customAmount = customAmount;
    }

    public void setSelfFlag(Map<String, AmountItem> selfFlag) {
        this.selfFlag = selfFlag;
    }
}
