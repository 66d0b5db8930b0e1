/*
 * Holds the user's borrow limit, amount borrowed and daily rate, and passes them between
 * components as a Parcel. The three doubles are written and read in the same order, and only
 * jiebeiAmount has a setter, so code can change the borrowed figure while the limit and rate stay
 * as received.
 */
package com.alpha.origin.entity.borrow;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Borrowing state of the user: the limit, the amount borrowed and the daily rate.
 */
public class BorrowInfo implements Parcelable {
    private double jiebeiLimit;
    private double jiebeiAmount;
    private double dailyInterestRate;

    public BorrowInfo() {
    }

    /**
     * Must read limit, amount, rate in the order writeToParcel writes them; all three are doubles,
     * so a swap would not fail but would silently exchange the values.
     */
    protected BorrowInfo(Parcel in) {
        jiebeiLimit = in.readDouble();
        jiebeiAmount = in.readDouble();
        dailyInterestRate = in.readDouble();
    }

    public static final Creator<BorrowInfo> CREATOR = new Creator<BorrowInfo>() {
        @Override
        public BorrowInfo createFromParcel(Parcel in) {
            return new BorrowInfo(in);
        }

        @Override
        public BorrowInfo[] newArray(int size) {
            return new BorrowInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(jiebeiLimit);
        dest.writeDouble(jiebeiAmount);
        dest.writeDouble(dailyInterestRate);
    }

    public double getJiebeiLimit() {
        return jiebeiLimit;
    }

    public double getJiebeiAmount() {
        return jiebeiAmount;
    }

    public void setJiebeiAmount(double jiebeiAmount) {
        this.jiebeiAmount = jiebeiAmount;
    }

    public double getDailyInterestRate() {
        return dailyInterestRate;
    }
}
