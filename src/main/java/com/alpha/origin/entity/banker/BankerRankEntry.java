/*
 * Holds one row of a ranking: rankNo is an int position, balance is a double, plus the user's icon
 * and userCode. Nothing sorts the entries or checks that rankNo values are unique, so order and
 * numbering come from whatever code fills the list.
 */
package com.alpha.origin.entity.banker;

public class BankerRankEntry {
    private double balance;
    private String icon;
    private int rankNo;
    private String userCode;

    public double getBalance() {
        return balance;
    }

    public String getIcon() {
        return icon;
    }

    public int getRankNo() {
        return rankNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
