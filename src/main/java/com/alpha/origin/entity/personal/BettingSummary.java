/*
 * Three totals for a user's betting records, each a double that stays 0.0 until set.
 */
package com.alpha.origin.entity.personal;

/**
 * 投注记录信息汇总
 */
public class BettingSummary {
    /**
     * Doubles can carry binary rounding error, so format these with a fixed number of decimals
     * before display.
     */
    private double totalBetting;   // 总投注余额
    private double totalPrize;     // 总中奖
    private double totalRecharge;  // 总充值余额

    public BettingSummary() {}

    public double getTotalBetting() {
        return totalBetting;
    }

    public double getTotalPrize() {
        return totalPrize;
    }

    public double getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalBetting(double totalBetting) {
        this.totalBetting = totalBetting;
    }

    public void setTotalPrize(double totalPrize) {
        this.totalPrize = totalPrize;
    }

    public void setTotalRecharge(double totalRecharge) {
        this.totalRecharge = totalRecharge;
    }
}
