/*
 * Mutable record for one condition under a courtesy activity, held in CourtesyItem's childList: an
 * id, a money amount, a remark, an activity flag, and three status Strings (general, monthly and
 * weekly).
 */
package com.alpha.origin.entity.personal;

/**
 * 活动条件状态（优惠记录）
 */
public class ActivityCondition {
    private String conditionId;
    /**
     * A double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round before showing or
     * comparing amounts.
     */
    private double money;
    private String status;
    private String remark;
    /**
     * The flag and the three statuses are free-form Strings; no set of allowed values is enforced
     * here.
     */
    private String activityFlag;
    private String monthStatus;
    private String weekStatus;

    public String getActivityFlag() {
        return activityFlag;
    }

    public String getConditionId() {
        return conditionId;
    }

    public double getMoney() {
        return money;
    }

    public String getMonthStatus() {
        return monthStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getWeekStatus() {
        return weekStatus;
    }

    public void setActivityFlag(String activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMonthStatus(String monthStatus) {
        this.monthStatus = monthStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeekStatus(String weekStatus) {
        this.weekStatus = weekStatus;
    }
}
