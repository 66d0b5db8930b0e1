/*
 * Groups the lotteries of one type: a code, the type, its display name and a list of LotteryInfo.
 * It also copies itself through an Android Parcel. The three strings travel first, then the list
 * as a typed list, and the private Parcel constructor reads them back in that order.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LotteryTypeGroup implements Parcelable{
    private String code;
    private String lotteryType;
    private String lotteryTypeName;
    private ArrayList<LotteryInfo> lotteryList;

    @Override
    public int describeContents() {
        return 0;
    }

    public LotteryTypeGroup() {}
    public String getCode() {
        return code;
    }

    public ArrayList<LotteryInfo> getLotteryList() {
        return lotteryList;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLotteryList(ArrayList<LotteryInfo> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setLotteryTypeName(String lotteryTypeName) {
        this.lotteryTypeName = lotteryTypeName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.lotteryType);
        dest.writeString(this.lotteryTypeName);
        // Writes the list as a typed list, so each element is written through its own
        // writeToParcel. The reader must supply LotteryInfo.CREATOR to rebuild the elements.
        dest.writeTypedList(this.lotteryList);
    }

    private LotteryTypeGroup(Parcel in) {
        this.code = in.readString();
        this.lotteryType = in.readString();
        this.lotteryTypeName = in.readString();
        // A new ArrayList is created before reading, because readTypedList fills an existing list
        // rather than returning one. As a result lotteryList is not null after the object is read
        // from a Parcel.
        this.lotteryList = new ArrayList<LotteryInfo>();
        in.readTypedList(this.lotteryList, LotteryInfo.CREATOR);
    }

    public static final Parcelable.Creator<LotteryTypeGroup> CREATOR = new Parcelable.Creator<LotteryTypeGroup>() {
        @Override
        public LotteryTypeGroup createFromParcel(Parcel source) {
            return new LotteryTypeGroup(source);
        }

        @Override
        public LotteryTypeGroup[] newArray(int size) {
            return new LotteryTypeGroup[size];
        }
    };
}
