/*
 * Carries one record of lottery id, end time, period number and number string as a Parcelable, and
 * TrendResult holds a list of them. writeToParcel and the Parcel constructor move the four fields
 * in one fixed order.
 */
package com.alpha.origin.entity.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryRecord implements Parcelable {

    private String lotteryId;
    private long endTime;
    private String periodNo;
    private String lotteryNumber;

    /**
     * The field is a primitive long, so this boxed getter never returns null, and an unset record
     * gives 0.
     */
    public Long getEndTime() {
        return endTime;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException instead of storing
     * anything.
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order string, long, string, string must match the Parcel constructor exactly; a swap
        // would shift every later read.
        dest.writeString(this.lotteryId);
        dest.writeLong(this.endTime);
        dest.writeString(this.periodNo);
        dest.writeString(this.lotteryNumber);
    }

    public LotteryRecord() {
    }

    protected LotteryRecord(Parcel in) {
        this.lotteryId = in.readString();
        this.endTime = in.readLong();
        this.periodNo = in.readString();
        this.lotteryNumber = in.readString();
    }

    public static final Creator<LotteryRecord> CREATOR = new Creator<LotteryRecord>() {
        @Override
        public LotteryRecord createFromParcel(Parcel source) {
            return new LotteryRecord(source);
        }

        @Override
        public LotteryRecord[] newArray(int size) {
            return new LotteryRecord[size];
        }
    };
}
