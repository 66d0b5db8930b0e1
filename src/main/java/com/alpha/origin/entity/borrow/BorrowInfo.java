package com.alpha.origin.entity.borrow;

/**
 * Borrowing state of the user: the limit, the amount borrowed and the daily rate.
 */
public class BorrowInfo {
    private double jiebeiLimit;
    private double jiebeiAmount;
    private double dailyInterestRate;

    public double getJiebeiLimit() {
        return jiebeiLimit;
    }

    public double getJiebeiAmount() {
        return jiebeiAmount;
    }

    public void setJiebeiAmount(double jiebeiAmount) {
        this.jiebeiAmount = jiebeiAmount;
    }

    public double getDailyInterestRate() {
        return dailyInterestRate;
    }
}
