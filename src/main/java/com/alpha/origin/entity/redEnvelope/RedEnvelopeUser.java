/*
 * Describes one user entry with a nickname, two icon strings, a money amount and two int numbers.
 * It has no logic, so values read 0 or null until set.
 */
package com.alpha.origin.entity.redEnvelope;

public class RedEnvelopeUser {
    private int cattleNumber;
    private String levelIcon;
    /**
     * RedEnvelopeGrabRecord keeps money as a String, but this class stores it as a double. Moving
     * an amount between the two needs parsing in one direction and formatting in the other.
     */
    private double money;
    private String nickName;
    private int thunderNumber;
    private String userIcon;

    public int getCattleNumber() {
        return cattleNumber;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public double getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public int getThunderNumber() {
        return thunderNumber;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setCattleNumber(int cattleNumber) {
        this.cattleNumber = cattleNumber;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setThunderNumber(int thunderNumber) {
        this.thunderNumber = thunderNumber;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
