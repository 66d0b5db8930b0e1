/*
 * Holds a user's sign-in progress as three plain ints: current experience, experience still
 * needed, and days signed in. Each is 0 until set.
 */
package com.alpha.origin.entity.helpCenter;

public class SignInStatus {

    /**
     * {
     * "experienceValue": 0,
     * "experienceNext": 0,
     * "signDay": 0
     * }
     */

    /**
     * 现有的经验值
     */
    private int experienceValue;

    /**
     * 后面还需要升多少级的经验才能升级
     */
    private int experienceNext;

    /**
     * 已签到多少天
     */
    private int signDay;

    public int getExperienceNext() {
        return experienceNext;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public int getSignDay() {
        return signDay;
    }

    /**
     * Setters store values as given, with no range check, so zero or negative values pass through.
     */
    public void setExperienceNext(int experienceNext) {
        this.experienceNext = experienceNext;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }
}
