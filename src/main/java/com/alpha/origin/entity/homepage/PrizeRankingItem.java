/*
 * Holds one prize-ranking row (user code, rank, prize total and lottery name) as Strings, and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel writes the four fields in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeRankingItem implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel;
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<PrizeRankingItem> CREATOR = new Creator<PrizeRankingItem>() {
        @Override
        public PrizeRankingItem createFromParcel(Parcel source) {
            return new PrizeRankingItem(source);
        }

        @Override
        public PrizeRankingItem[] newArray(int size) {
            return new PrizeRankingItem[size];
        }
    };

    private String userCode;
    private String rankingNo;
    private String prizeTotal;
    private String lotteryName;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getPrizeTotal() {
        return prizeTotal;
    }

    public String getRankingNo() {
        return rankingNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setPrizeTotal(String prizeTotal) {
        this.prizeTotal = prizeTotal;
    }

    public void setRankingNo(String rankingNo) {
        this.rankingNo = rankingNo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userCode);
        dest.writeString(this.rankingNo);
        dest.writeString(this.prizeTotal);
        dest.writeString(this.lotteryName);
    }

    public PrizeRankingItem() {
    }

    /**
     * The reads must follow the write order exactly; swapping two reads would silently put, say,
     * rankingNo into userCode.
     */
    private PrizeRankingItem(Parcel in) {
        this.userCode = in.readString();
        this.rankingNo = in.readString();
        this.prizeTotal = in.readString();
        this.lotteryName = in.readString();
    }
}
