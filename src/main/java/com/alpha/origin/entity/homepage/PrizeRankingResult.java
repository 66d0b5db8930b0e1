/*
 * Holds the prize-ranking list as a concrete ArrayList of Parcelable items, the type that
 * Intent.putParcelableArrayListExtra accepts.
 */
package com.alpha.origin.entity.homepage;

import java.util.ArrayList;

public class PrizeRankingResult {

    private ArrayList<PrizeRankingItem> prizeRankingList;

    public ArrayList<PrizeRankingItem> getPrizeRankingList() {
        return prizeRankingList;
    }

    public void setPrizeRankingList(ArrayList<PrizeRankingItem> prizeRankingList) {
        this.prizeRankingList = prizeRankingList;
    }
}
