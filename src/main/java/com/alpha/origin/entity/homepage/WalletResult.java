/*
 * Two read-only fields; an absent code stays 0, the same value that means done.
 */
package com.alpha.origin.entity.homepage;

/**
 * Reply of the wallet calls: code 0 means done, msg tells why not.
 */
public class WalletResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
