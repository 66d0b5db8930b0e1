/*
 * Holds a user's profile and account data as a plain bean: identity, contact details, level and
 * bonus group names, flags, currency, balance and a token. Each field has one getter and one
 * setter and no logic. Every field except balance is a string, and setters store values unchanged,
 * so null or empty values pass straight through.
 */
package com.alpha.origin.entity.homepage;

public class UserInfo2 {

    private String areaCode;
    /**
     * balance is a double, so amounts carry binary floating-point rounding: for example 0.1 + 0.2
     * gives 0.30000000000000004, which shows if sums are compared or displayed without rounding.
     */
    private double balance;
    private String bonusGroupName;
    /**
     * chatAdminFlag and payPwdFlag are strings rather than booleans; this class does not define
     * which values count as set.
     */
    private String chatAdminFlag;
    private String currency;
    private String email;
    private String expandCode;
    private String imgUrl;
    private String levelName;
    private String minBonusGroupName;
    private String nickName;
    private String payPwdFlag;
    private String phone;
    private String realName;
    private String token;
    private String userCode;
    private String userId;
    /**
     * userLevel, levelName and userLevelIcon are separate fields; nothing here keeps the three
     * consistent.
     */
    private String userLevel;
    private String userLevelIcon;
    private String userType;

    public String getAreaCode() {
        return areaCode;
    }

    public double getBalance() {
        return balance;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public String getChatAdminFlag() {
        return chatAdminFlag;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMinBonusGroupName() {
        return minBonusGroupName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPayPwdFlag() {
        return payPwdFlag;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getToken() {
        return token;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public String getUserType() {
        return userType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Stores the given double with no rounding or range check, so negative values are kept as
     * well.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setChatAdminFlag(String chatAdminFlag) {
        this.chatAdminFlag = chatAdminFlag;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMinBonusGroupName(String minBonusGroupName) {
        this.minBonusGroupName = minBonusGroupName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayPwdFlag(String payPwdFlag) {
        this.payPwdFlag = payPwdFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
