/*
 * Pairs one page of RechargeRecord entries with a total count.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class RechargeRecordPage {

    private List<RechargeRecord> rechargeList;
    private int total;

    public List<RechargeRecord> getRechargeList() {
        return rechargeList;
    }

    public int getTotal() {
        return total;
    }

    public void setRechargeList(List<RechargeRecord> rechargeList) {
        this.rechargeList = rechargeList;
    }

    /**
     * The total is stored separately and is never checked against the list's size.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
