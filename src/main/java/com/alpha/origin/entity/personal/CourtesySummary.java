/*
 * Aggregate for the courtesy screen: three money totals as doubles, a count, and the list of
 * CourtesyItem entries.
 */
package com.alpha.origin.entity.personal;

import java.util.List;

public class CourtesySummary {
    private double totalRecharge;       // 总充值余额
    private double userTotalBetting;    // 总有效流水
    private double userTotalPrize;      // 总中奖
    /**
     * Stored on its own and not tied to courtesyList.size(), so the two can differ, for example a
     * total of 25 with only 10 items held.
     */
    private int total;
    /**
     * Null until setCourtesyList is called.
     */
    private List<CourtesyItem> courtesyList;

    public CourtesySummary() {}

    public List<CourtesyItem> getCourtesyList() {
        return courtesyList;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalRecharge() {
        return totalRecharge;
    }

    public double getUserTotalBetting() {
        return userTotalBetting;
    }

    public double getUserTotalPrize() {
        return userTotalPrize;
    }

    public void setCourtesyList(List<CourtesyItem> courtesyList) {
        this.courtesyList = courtesyList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalRecharge(double totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public void setUserTotalBetting(double userTotalBetting) {
        this.userTotalBetting = userTotalBetting;
    }

    public void setUserTotalPrize(double userTotalPrize) {
        this.userTotalPrize = userTotalPrize;
    }
}
