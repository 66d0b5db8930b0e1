/*
 * Holds ten totals for an agent's finances as plain double fields. Each field has a matching
 * getter and setter, and nothing is checked or derived. No total is linked to another:
 * profitLossTotal is stored as given, not computed from the other amounts, so a caller that
 * changes one amount must also set any related total itself.
 */
package com.alpha.origin.entity.agent;

public class AgentFinanceSummary {
    /**
     * Every field is 0.0 until its setter runs, so a total that was never set reads as zero, not
     * as missing.
     */
    private double bettingMoney;
    private double buyTotal;
    private double discountTotal;
    private double fanliTotal;
    private double prizeTotal;
    private double profitLossTotal;
    private double rebateTotal;
    private double rechargeTotal;
    private double takeFeeTotal;
    /**
     * The amounts are binary doubles, so sums carry rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format a value before showing it.
     */
    private double winMoney;

    public double getBettingMoney() {
        return bettingMoney;
    }

    public double getBuyTotal() {
        return buyTotal;
    }

    public double getDiscountTotal() {
        return discountTotal;
    }

    public double getFanliTotal() {
        return fanliTotal;
    }

    public double getPrizeTotal() {
        return prizeTotal;
    }

    public double getProfitLossTotal() {
        return profitLossTotal;
    }

    public double getRebateTotal() {
        return rebateTotal;
    }

    public double getRechargeTotal() {
        return rechargeTotal;
    }

    public double getTakeFeeTotal() {
        return takeFeeTotal;
    }

    public double getWinMoney() {
        return winMoney;
    }

    public void setBettingMoney(double bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public void setBuyTotal(double buyTotal) {
        this.buyTotal = buyTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setFanliTotal(double fanliTotal) {
        this.fanliTotal = fanliTotal;
    }

    public void setPrizeTotal(double prizeTotal) {
        this.prizeTotal = prizeTotal;
    }

    public void setProfitLossTotal(double profitLossTotal) {
        this.profitLossTotal = profitLossTotal;
    }

    public void setRebateTotal(double rebateTotal) {
        this.rebateTotal = rebateTotal;
    }

    public void setRechargeTotal(double rechargeTotal) {
        this.rechargeTotal = rechargeTotal;
    }

    public void setTakeFeeTotal(double takeFeeTotal) {
        this.takeFeeTotal = takeFeeTotal;
    }

    public void setWinMoney(double winMoney) {
        this.winMoney = winMoney;
    }
}
