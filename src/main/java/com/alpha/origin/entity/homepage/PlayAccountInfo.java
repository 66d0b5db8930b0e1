/*
 * Wraps a single playAccount string with a getter and setter that do no validation.
 */
package com.alpha.origin.entity.homepage;

public class PlayAccountInfo {
    public PlayAccountInfo(){

    }

    public String getPlayAccount() {
        return playAccount;
    }

    public void setPlayAccount(String playAccount) {
        this.playAccount = playAccount;
    }

    private String playAccount;
}
