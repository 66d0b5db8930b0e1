/*
 * Holds one entry of a balance history: a trade's amount, its description, time and type, and the
 * user's balance. All of it is set and read through plain accessors with no checks.
 */
package com.alpha.origin.entity.homepage;

public class BalanceDetailItem {

    private double amount;
    private String tradeDesc;
    private String tradeTime;
    private String tradeType;
    private String tradeTypeDesc;
    private double userBalance;

    /**
     * amount and userBalance are doubles, so they are 0.0 when never set and decimal sums are
     * inexact; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getAmount() {
        return amount;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    /**
     * tradeTime is kept as text and is never parsed or checked here.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public double getUserBalance() {
        return userBalance;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTradeDesc(String tradeDesc) {
        this.tradeDesc = tradeDesc;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeDesc(String tradeTypeDesc) {
        this.tradeTypeDesc = tradeTypeDesc;
    }

    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }
}
