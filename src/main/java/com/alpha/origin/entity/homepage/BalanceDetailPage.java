/*
 * Pairs a page of BalanceDetailItem entries with a separate total count.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class BalanceDetailPage {

    private List<BalanceDetailItem> balanceDetailList;
    private int total;

    public List<BalanceDetailItem> getBalanceDetailList() {
        return balanceDetailList;
    }

    public int getTotal() {
        return total;
    }

    public void setBalanceDetailList(List<BalanceDetailItem> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    /**
     * The total is stored on its own; replacing the list never updates it, so it need not equal
     * the list's size.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
