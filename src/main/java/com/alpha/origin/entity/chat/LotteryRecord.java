/*
 * Plain mutable bean holding a user code, a lottery name, a play name and a prize amount, each
 * with a getter and a setter.
 */
package com.alpha.origin.entity.chat;

public class LotteryRecord {

    private String userCode;
    /**
     * Stored as a double that is 0.0 until set, so an unset prize cannot be told apart from a
     * prize of zero.
     */
    private double prize;
    private String playName;
    private String lotteryName;

    public String getLotteryName() {
        return lotteryName;
    }

    public String getPlayName() {
        return playName;
    }

    public double getPrize() {
        return prize;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
