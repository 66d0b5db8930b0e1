/*
 * Holds one user row with the same field names as UserAgentInfo, as a plain bean whose getters and
 * setters pass values through unchanged. Here the five amount fields are ints and bonusGroupName
 * is a String, so an amount like 12.5 cannot be stored, and values copied from UserAgentInfo need
 * converting.
 */
package com.alpha.origin.entity.agent;

public class UserAgentSummary {
    /**
     * balance, bettingAmount, takeFee, totalAmount and totalFee are ints, so assigning a double
     * amount needs a cast that drops the fraction, e.g. (int) 12.9 becomes 12.
     */
    private int balance;
    private int bettingAmount;
    /**
     * A String here but an int in UserAgentInfo, BonusGroup and ExpandRecord; converting with
     * Integer.parseInt throws on non-numeric text.
     */
    private String bonusGroupName;
    private long loginTime;
    private int offLineDay;
    private String onlineStatus;
    private int subuserCount;
    private int takeFee;
    private int totalAmount;
    private int totalFee;
    private String userCode;
    private String userId;
    private String userType;
    private String userTypeText;


    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(int bettingAmount) {
        this.bettingAmount = bettingAmount;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public int getOffLineDay() {
        return offLineDay;
    }

    public void setOffLineDay(int offLineDay) {
        this.offLineDay = offLineDay;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getSubuserCount() {
        return subuserCount;
    }

    public void setSubuserCount(int subuserCount) {
        this.subuserCount = subuserCount;
    }

    public int getTakeFee() {
        return takeFee;
    }

    public void setTakeFee(int takeFee) {
        this.takeFee = takeFee;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTypeText() {
        return userTypeText;
    }

    public void setUserTypeText(String userTypeText) {
        this.userTypeText = userTypeText;
    }
}
