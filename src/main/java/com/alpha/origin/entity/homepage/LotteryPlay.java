/*
 * Holds one lottery play with its per-bet and per-draw limits, and can be passed between Android
 * components as a Parcel. writeToParcel and the private Parcel constructor move the four strings
 * in the same fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryPlay implements Parcelable {
    private String lotteryType;
    private String playName;  //彩票玩法
    /**
     * Both limits are kept as text, so any numeric comparison requires parsing first.
     */
    private String itemLimit; //单注限额
    private String singleLimit;  //单期限额
    
    
    /**
     * Leaves all four fields null.
     */
    public LotteryPlay() {
        super();
    }

    public String getItemLimit() {
        return itemLimit;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getPlayName() {
        return playName;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setItemLimit(String itemLimit) {
        this.itemLimit = itemLimit;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryType);
        dest.writeString(this.playName);
        dest.writeString(this.itemLimit);
        dest.writeString(this.singleLimit);
    }

    /**
     * Private, so instances come back from a Parcel only through CREATOR; the read order must
     * mirror writeToParcel, or values land in the wrong fields.
     */
    private LotteryPlay(Parcel in) {
        this.lotteryType = in.readString();
        this.playName = in.readString();
        this.itemLimit = in.readString();
        this.singleLimit = in.readString();
    }

    public static final Creator<LotteryPlay> CREATOR = new Creator<LotteryPlay>() {
        @Override
        public LotteryPlay createFromParcel(Parcel source) {
            return new LotteryPlay(source);
        }

        @Override
        public LotteryPlay[] newArray(int size) {
            return new LotteryPlay[size];
        }
    };
}
