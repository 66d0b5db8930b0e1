/*
 * Holds a user's profile summary: balance, bonus group and rebate, experience counts, level, names
 * and phone, sign-in day and flag, an ungetTotal count and two String flags. All of it goes
 * through plain accessors with no checks.
 */
package com.alpha.origin.entity.homepage;

public class UserProfile {

    /**
     * balance is a double that is 0.0 when never set.
     */
    private double balance;
    private String bonusGroupName;
    /**
     * bonusGroupRebate is a float, so decimal values are approximate; for example, 0.1f widened to
     * double reads 0.10000000149011612.
     */
    private float bonusGroupRebate;
    /**
     * experienceNext and experienceValue are ints stored independently and both start at 0; the
     * class computes no difference or progress between them.
     */
    private int experienceNext;
    private int experienceValue;
    /**
     * jiebeiFlag and yebFlag are Strings rather than booleans, so checks on them compare text and
     * must allow for null.
     */
    private String jiebeiFlag;
    /**
     * levelId is a String, unlike the int counters, and nothing here links it to levelName.
     */
    private String levelId;
    private String levelName;
    private String nickName;
    private String phone;
    private String realName;
    /**
     * signDay and signFlag are ints that start at 0; signFlag is a number, not a boolean, so
     * callers compare it with a value.
     */
    private int signDay;
    private int signFlag;
    /**
     * ungetTotal is an int count that starts at 0 and is neither bounded nor checked for negative
     * values.
     */
    private int ungetTotal;
    private String userLevelIcon;
    private String yebFlag;

    public double getBalance() {
        return balance;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public float getBonusGroupRebate() {
        return bonusGroupRebate;
    }

    public int getExperienceNext() {
        return experienceNext;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public String getJiebeiFlag() {
        return jiebeiFlag;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getSignDay() {
        return signDay;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public int getUngetTotal() {
        return ungetTotal;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public String getYebFlag() {
        return yebFlag;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setBonusGroupRebate(float bonusGroupRebate) {
        this.bonusGroupRebate = bonusGroupRebate;
    }

    public void setExperienceNext(int experienceNext) {
        this.experienceNext = experienceNext;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public void setJiebeiFlag(String jiebeiFlag) {
        this.jiebeiFlag = jiebeiFlag;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public void setUngetTotal(int ungetTotal) {
        this.ungetTotal = ungetTotal;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    public void setYebFlag(String yebFlag) {
        this.yebFlag = yebFlag;
    }
}
