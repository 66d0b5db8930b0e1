/*
 * Combines the user's own balance, icon, rank and userCode with the ranks list of BankerRankEntry
 * rows. rank is a string while BankerRankEntry.rankNo is an int, so comparing the two needs a
 * conversion. The class does not locate the user within the list.
 */
package com.alpha.origin.entity.banker;

import java.util.List;

public class BankerRankInfo {
    private double balance;
    private String icon;
    private String rank;
    private List<BankerRankEntry> ranks;
    private String userCode;

    public double getBalance() {
        return balance;
    }

    public String getIcon() {
        return icon;
    }

    public String getRank() {
        return rank;
    }

    public List<BankerRankEntry> getRanks() {
        return ranks;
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

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRanks(List<BankerRankEntry> ranks) {
        this.ranks = ranks;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
