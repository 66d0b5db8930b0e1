/*
 * Holds one rebate row: buyMoney and rebateSum as doubles and userCode as a string, with plain
 * accessors. Doubles are binary floating point, so sums of these amounts may carry rounding error.
 */
package com.alpha.origin.entity.agent;

public class RebateRecord {


    private double buyMoney;
    private double rebateSum;
    private String userCode;

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public double getRebateSum() {
        return rebateSum;
    }

    public void setRebateSum(double rebateSum) {
        this.rebateSum = rebateSum;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
