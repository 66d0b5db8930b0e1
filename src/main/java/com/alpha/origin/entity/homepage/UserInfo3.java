/*
 * Holds a user's account data in plain fields: identity and contact fields, a token, a balance and
 * currency, level and bonus-group names, several flags and an expand code. The getters and setters
 * neither check nor transform any value.
 */
package com.alpha.origin.entity.homepage;

public class UserInfo3 {

    /**
     * This is the only boolean field; it starts as false and is read through isAddDefaultExpand
     * rather than a getter with a get prefix.
     */
    private boolean addDefaultExpand;
    private String areaCode;
    /**
     * balance is a double that is 0.0 when never set, so a missing balance reads as zero rather
     * than null.
     */
    private double balance;
    private String bonusGroupName;
    /**
     * chatAdminFlag and payPwdFlag are Strings, not booleans, so tests against them must compare
     * text and allow for null.
     */
    private String chatAdminFlag;
    private String currency;
    private String email;
    /**
     * expandCode is stored as given; addDefaultExpand is a separate boolean and is not set from
     * it.
     */
    private String expandCode;
    private String imgUrl;
    private String levelName;
    /**
     * minBonusGroupName sits beside bonusGroupName, and this class does not compare or order the
     * two.
     */
    private String minBonusGroupName;
    private String nickName;
    private String payPwdFlag;
    private String phone;
    private String realName;
    /**
     * The token is held as an ordinary field, with no expiry or refresh logic in this class.
     */
    private String token;
    /**
     * userCode and userId are separate Strings; nothing here links them or checks one against the
     * other.
     */
    private String userCode;
    private String userId;
    /**
     * userLevel, levelName and userLevelIcon are separate Strings with no mapping between them, so
     * changing one does not change the others.
     */
    private String userLevel;
    private String userLevelIcon;
    private String userType;

    /**
     * Every String getter returns null for a field that was never set.
     */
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

    public boolean isAddDefaultExpand() {
        return addDefaultExpand;
    }

    public void setAddDefaultExpand(boolean addDefaultExpand) {
        this.addDefaultExpand = addDefaultExpand;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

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
