/*
 * Holds one bet record: lotteryRecordId ties it to a lottery record, money holds the amount as a
 * double, and userIcon, userId and userName describe the user. The fields are plain storage with
 * no checks. money is 0.0 and every string is null until set.
 */
package com.alpha.origin.entity.banker;

public class BankerBetRecord {
    private String lotteryRecordId;
    private double money;
    private String userIcon;
    private String userId;
    private String userName;

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public double getMoney() {
        return money;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
