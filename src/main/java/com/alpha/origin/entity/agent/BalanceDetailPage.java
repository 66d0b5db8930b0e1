/*
 * Pairs a total count with one page of BalanceDetail entries. Nothing ties total to
 * balanceDetailList.size(), so each must be set on its own and the two may differ.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class BalanceDetailPage {
    private int total;
    private List<BalanceDetail> balanceDetailList;

    public List<BalanceDetail> getBalanceDetailList() {
        return balanceDetailList;
    }

    public int getTotal() {
        return total;
    }

    public void setBalanceDetailList(List<BalanceDetail> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
