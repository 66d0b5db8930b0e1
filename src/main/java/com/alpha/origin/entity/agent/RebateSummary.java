/*
 * Groups a list of RebateRecord rows with totals. buyMoneyTotal, rebateSumTotal and total are
 * stored as given and never computed from the list here, so they may differ from the list's own
 * sums and size, and rebateList stays null until set.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class RebateSummary {


    private double buyMoneyTotal;
    private double rebateSumTotal;
    private int total;
    private List<RebateRecord> rebateList;

    public double getBuyMoneyTotal() {
        return buyMoneyTotal;
    }

    public void setBuyMoneyTotal(double buyMoneyTotal) {
        this.buyMoneyTotal = buyMoneyTotal;
    }

    public double getRebateSumTotal() {
        return rebateSumTotal;
    }

    public void setRebateSumTotal(double rebateSumTotal) {
        this.rebateSumTotal = rebateSumTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RebateRecord> getRebateList() {
        return rebateList;
    }

    public void setRebateList(List<RebateRecord> rebateList) {
        this.rebateList = rebateList;
    }
}
