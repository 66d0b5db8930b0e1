/*
 * Holds one balance entry: the amount as a double, tradeTime, tradeType and tradeTypeDesc as
 * strings, and the userCode the entry belongs to. Values are stored as set. The time text is not
 * parsed, and nothing checks that the type matches its description.
 */
package com.alpha.origin.entity.agent;

public class BalanceDetail {
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero amount.
     */
    private double amount;
    private String tradeTime;
    private String tradeType;
    private String tradeTypeDesc;
    private String userCode;

    public double getAmount() {
        return amount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
