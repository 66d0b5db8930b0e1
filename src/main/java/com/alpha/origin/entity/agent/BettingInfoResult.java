/*
 * Holds a list of BettingInfo entries next to an int total; the two are set separately, so total
 * need not equal the list size.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

import app.balance.request.BettingInfo;

public class BettingInfoResult {
    private List<BettingInfo> bettingInfoList;
    private int total;

    public List<BettingInfo> getBettingInfoList() {
        return bettingInfoList;
    }

    public void setBettingInfoList(List<BettingInfo> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
