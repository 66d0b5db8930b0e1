/*
 * Links a bond amount to a lotteryRecordId and a userId. All three fields are stored as given;
 * bond is 0.0 and both ids are null until their setters run.
 */
package com.alpha.origin.entity.banker;

public class BankerBond {
    private double bond;
    private String lotteryRecordId;
    private String userId;

    public double getBond() {
        return bond;
    }

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBond(double bond) {
        this.bond = bond;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
