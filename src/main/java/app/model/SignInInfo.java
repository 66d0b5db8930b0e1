/*
 * Carries the sign-in day and two experience figures as plain ints, each 0 until set; the setters
 * store values as given with no range checks.
 */
package app.model;

/**
 * 签到信息
 */
public class SignInInfo {
    private int signDay;
    private int experienceNext;
    private int experienceValue;

    public int getExperienceNext() {
        return experienceNext;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public int getSignDay() {
        return signDay;
    }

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
