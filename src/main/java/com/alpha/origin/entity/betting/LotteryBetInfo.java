/*
 * Holds five string fields for one lottery entry: code, lotteryId, lotteryName, lottrryTypeRuleId
 * and selfFlag. Each setter stores its value unchanged and each getter returns it, so every field
 * reads null until set.
 */
package com.alpha.origin.entity.betting;

public class LotteryBetInfo {

    private String code;
    private String lotteryId;
    private String lotteryName;
    private String lottrryTypeRuleId;
    /**
     * A single string here, unlike the selfFlag map of AmountItem values in AmountConfig.
     */
    private String selfFlag;

    public String getCode() {
        return code;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLottrryTypeRuleId() {
        return lottrryTypeRuleId;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setLottrryTypeRuleId(String lottrryTypeRuleId) {
        this.lottrryTypeRuleId = lottrryTypeRuleId;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }
}
