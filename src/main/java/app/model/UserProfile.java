/*
 * Plain data holder for an account's identifiers, codes, bonus group bounds, level, balance and
 * default flag, all filled through setters with no validation.
 */
package app.model;

public class UserProfile {

    // 链接邀请码
    private String expandCode;
    // 最大返点
    private String maxBonusGroup;
    // 最小返点
    private String minBonusGroup;
    /**
     * Kept as a string, like the other identifiers and codes.
     */
    private String userId;
    // 用户名
    private String userName;
    // 余额
    private double balance;
    // 邀请码
    private String userCode;
    // 会员层级
    private String levelName;
    // 是否默认
    private boolean addDefaultExpand;

    /**
     * The balance is a double, so amounts are subject to binary floating-point rounding.
     */
    public double getBalance() {
        return balance;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public String getLevelName() {
        return levelName;
    }

    /**
     * The bonus group bounds are strings, so comparing them numerically needs parsing by the
     * caller.
     */
    public String getMaxBonusGroup() {
        return maxBonusGroup;
    }

    public String getMinBonusGroup() {
        return minBonusGroup;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The boolean getter uses the is prefix, while the setter keeps the field name.
     */
    public boolean isAddDefaultExpand() {
        return addDefaultExpand;
    }

    public void setAddDefaultExpand(boolean addDefaultExpand) {
        this.addDefaultExpand = addDefaultExpand;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMaxBonusGroup(String maxBonusGroup) {
        this.maxBonusGroup = maxBonusGroup;
    }

    public void setMinBonusGroup(String minBonusGroup) {
        this.minBonusGroup = minBonusGroup;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
