/*
 * Groups lottery entries under one type: code, rule id, sort and name strings plus a list of
 * LotteryItem, all set and read through plain accessors.
 */
package com.alpha.origin.entity.trend;

import java.util.List;

public class LotteryType {

    private String code;
    private String lotteryTypeRuleId;
    /**
     * Null until set; getLotterys hands back the same list reference that setLotterys stored.
     */
    private List<LotteryItem> lotterys;
    /**
     * sort is kept as a String and never parsed here.
     */
    private String sort;
    private String typeName;

    public String getCode() {
        return code;
    }

    public String getLotteryTypeRuleId() {
        return lotteryTypeRuleId;
    }

    public List<LotteryItem> getLotterys() {
        return lotterys;
    }

    public String getSort() {
        return sort;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLotteryTypeRuleId(String lotteryTypeRuleId) {
        this.lotteryTypeRuleId = lotteryTypeRuleId;
    }

    public void setLotterys(List<LotteryItem> lotterys) {
        this.lotterys = lotterys;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
