/*
 * Holds a user's red-packet limits: count bounds as ints, money bounds as doubles, a per-packet
 * minimum, the balance as a String, and whether a password is set. Values are stored without
 * checks, so nothing here keeps redpacketMin at or below redpacketMax. Fields never set stay 0,
 * false or null.
 */
package com.alpha.origin.entity.chat;

public class RedPacketConfig {
    private String userId;
    private double oneRedpacketMin;// 单笔最小红包金额
    /**
     * balance is text while the limits are doubles, so it must be parsed before comparing, for
     * example "50.00" against 50.0.
     */
    private String balance;
    private int redpacketMax;
    private int redpacketMin;
    private double redpacketMoneyMax;
    private double redpacketMoneyMin;
    private boolean passwordSet;

    public String getBalance() {
        return balance;
    }

    public double getOneRedpacketMin() {
        return oneRedpacketMin;
    }

    public int getRedpacketMax() {
        return redpacketMax;
    }

    public int getRedpacketMin() {
        return redpacketMin;
    }

    public double getRedpacketMoneyMax() {
        return redpacketMoneyMax;
    }

    public double getRedpacketMoneyMin() {
        return redpacketMoneyMin;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Uses the "is" prefix that JavaBeans expects for a boolean property named passwordSet.
     */
    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setOneRedpacketMin(double oneRedpacketMin) {
        this.oneRedpacketMin = oneRedpacketMin;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }

    public void setRedpacketMax(int redpacketMax) {
        this.redpacketMax = redpacketMax;
    }

    public void setRedpacketMin(int redpacketMin) {
        this.redpacketMin = redpacketMin;
    }

    public void setRedpacketMoneyMax(double redpacketMoneyMax) {
        this.redpacketMoneyMax = redpacketMoneyMax;
    }

    public void setRedpacketMoneyMin(double redpacketMoneyMin) {
        this.redpacketMoneyMin = redpacketMoneyMin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
