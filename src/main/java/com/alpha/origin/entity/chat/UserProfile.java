/*
 * Plain mutable bean with a user's code, nickname, image URL string, level icon string and a bet
 * hit rate, each with a getter and a setter.
 */
package com.alpha.origin.entity.chat;

public class UserProfile {

    private String userCode;
    /**
     * betHitRate is a double that defaults to 0.0, while InvitedUser keeps its hitRate as a
     * string, so moving values between the two needs conversion.
     */
    private double betHitRate;
    private String userLevelIcon;
    private String imgUrl;
    private String nickName;

    public double getBetHitRate() {
        return betHitRate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public void setBetHitRate(double betHitRate) {
        this.betHitRate = betHitRate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }
}
