/*
 * Pairs a login address String with a login time stored as a long, which reads 0 until
 * setLoginTime is called.
 */
package com.alpha.origin.entity.personal;

/**
 * 最近登录信息
 */
public class LoginRecord {
    private String loginAddress;
    private long loginTime;

    public LoginRecord() {}

    public String getLoginAddress() {
        return loginAddress;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
