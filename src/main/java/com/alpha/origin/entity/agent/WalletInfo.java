/*
 * Holds wallet state: two boolean flags, a token, the address, balance and URL as text, and isBind
 * as a string rather than a boolean. Every field is set and read as is. The balance text is not
 * parsed, and nothing checks the bind state against the address.
 */
package com.alpha.origin.entity.agent;

public class WalletInfo {
    /**
     * Both boolean flags default to false until set.
     */
    private boolean msgCode;
    private boolean supportUnbind;
    private String token;
    private String walletAddress;
    private String walletBalance;
    private String walletUrl;
    /**
     * isBind is text, so callers compare its string value. It stays null until setIsBind runs, and
     * its getter is getIsBind, not an is-prefixed boolean accessor.
     */
    private String isBind;

    public String getIsBind() {
        return isBind;
    }

    public String getToken() {
        return token;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getWalletUrl() {
        return walletUrl;
    }

    public boolean isMsgCode() {
        return msgCode;
    }

    public boolean isSupportUnbind() {
        return supportUnbind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public void setMsgCode(boolean msgCode) {
        this.msgCode = msgCode;
    }

    public void setSupportUnbind(boolean supportUnbind) {
        this.supportUnbind = supportUnbind;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWalletUrl(String walletUrl) {
        this.walletUrl = walletUrl;
    }
}
