/*
 * Base row for per-period trend data: a time string, a period number and a list of ZodiacItem
 * cells. It is Parcelable, writing the two strings and then the typed list and reading them back
 * in that order. TrendBigDouble and TrendSizeSpan extend it, and subclasses can reach the
 * protected Parcel constructor.
 */
package com.alpha.origin.entity.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrendItem implements Parcelable {

    private String time;
    private String periodNo;
    private List<ZodiacItem> lotteryEntityList;

    public List<ZodiacItem> getLotteryEntityList() {
        return lotteryEntityList;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getTime() {
        return time;
    }

    public void setLotteryEntityList(List<ZodiacItem> lotteryEntityList) {
        this.lotteryEntityList = lotteryEntityList;

    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;

    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.periodNo);
        // Writes each ZodiacItem through its own writeToParcel; a null list is written as a marker
        // and comes back null.
        dest.writeTypedList(this.lotteryEntityList);
    }

    public TrendItem() {
    }

    protected TrendItem(Parcel in) {
        this.time = in.readString();
        this.periodNo = in.readString();
        // Uses ZodiacItem.CREATOR to rebuild each cell into a new ArrayList in the same order.
        this.lotteryEntityList = in.createTypedArrayList(ZodiacItem.CREATOR);
    }

    public static final Creator<TrendItem> CREATOR = new Creator<TrendItem>() {
        @Override
        public TrendItem createFromParcel(Parcel source) {
            return new TrendItem(source);
        }

        @Override
        public TrendItem[] newArray(int size) {
            return new TrendItem[size];
        }
    };
}
