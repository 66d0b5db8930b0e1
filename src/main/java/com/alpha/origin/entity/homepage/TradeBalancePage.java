/*
 * Groups one page of TradeBalanceRecord entries with an amount and a total. All three are set
 * independently, so neither amount nor total is computed from the list, and the list is null until
 * setList is called.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class TradeBalancePage {

    public TradeBalancePage() {
    }

    public double getAmount() {
        return amount;
    }

    public List<TradeBalanceRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setList(List<TradeBalanceRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private double amount;
    private List<TradeBalanceRecord> list;
    private int total;
}
