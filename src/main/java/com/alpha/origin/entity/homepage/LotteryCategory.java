/*
 * Groups one lottery kind, by code and display name, with the list of plays and betting limits
 * offered for it; the fields are only stored and returned.
 */
package com.alpha.origin.entity.homepage;

import java.util.ArrayList;

public class LotteryCategory {
    //彩票种类
    private String lotteryType;
    
    //彩票名称
    private String lotteryTypeName;
    
    //彩票的玩法内容及限额
    private ArrayList<LotteryPlay> lotteryPlayList;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object;
     * null until set.
     */
    public ArrayList<LotteryPlay> getLotteryPlayList() {
        return lotteryPlayList;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public void setLotteryPlayList(ArrayList<LotteryPlay> lotteryPlayList) {
        this.lotteryPlayList = lotteryPlayList;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setLotteryTypeName(String lotteryTypeName) {
        this.lotteryTypeName = lotteryTypeName;
    }
}
