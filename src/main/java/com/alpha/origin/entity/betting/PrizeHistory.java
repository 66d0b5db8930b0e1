/*
 * Stores one past draw: its prize time as a long, the period number and the drawn number string.
 * It also copies itself through an Android Parcel.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开奖记录数据类
 */
public class PrizeHistory implements Parcelable{

    private long prizeTime;
    private String periodNo;
    private String lotteryNumber;

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }
// Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes prizeTime first, then periodNo and lotteryNumber. The Parcel constructor reads in the
     * same order, so moving the long would misalign both strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.prizeTime);
        dest.writeString(this.periodNo);
        dest.writeString(this.lotteryNumber);
    }

    public PrizeHistory() {
    }

    /**
     * Protected, so subclasses and classes in this package can call it as well. It reads fields in
     * the same order writeToParcel writes them.
     */
    protected PrizeHistory(Parcel in) {
        this.prizeTime = in.readLong();
        this.periodNo = in.readString();
        this.lotteryNumber = in.readString();
    }

    public static final Creator<PrizeHistory> CREATOR = new Creator<PrizeHistory>() {
        @Override
        public PrizeHistory createFromParcel(Parcel source) {
            return new PrizeHistory(source);
        }

        @Override
        public PrizeHistory[] newArray(int size) {
            return new PrizeHistory[size];
        }
    };
}
