/*
 * Holds one user entry of the kind listed in UserListResult as a plain bean: each field has a
 * getter and setter that pass the value through unchanged. It shares its field names with
 * UserAgentSummary but uses double for the five amount fields and int for bonusGroupName, so
 * copying between the two needs explicit conversion.
 */
package com.alpha.origin.entity.agent;

public class UserAgentInfo {
    /**
     * balance, bettingAmount, takeFee, totalAmount and totalFee are doubles, so fractional amounts
     * such as 12.5 are kept; they are not checked against each other.
     */
    private double balance;
    private double bettingAmount;
    private int bonusGroupName;
    /**
     * A long with no unit or epoch enforced here.
     */
    private long loginTime;
    /**
     * offLineDay and subuserCount are ints defaulting to 0, so an unset value reads the same as
     * zero.
     */
    private int offLineDay;
    /**
     * onlineStatus, userType and userTypeText are free strings; nothing here ties userTypeText to
     * userType.
     */
    private String onlineStatus;
    private int subuserCount;
    private double takeFee;
    private double totalAmount;
    private double totalFee;
    private String userCode;
    private String userId;
    private String userType;
    private String userTypeText;


    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(double bettingAmount) {
        this.bettingAmount = bettingAmount;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(int bonusGroupName) {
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

    public double getTakeFee() {
        return takeFee;
    }

    public void setTakeFee(double takeFee) {
        this.takeFee = takeFee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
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
