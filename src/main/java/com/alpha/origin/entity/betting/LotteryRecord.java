/*
 * Records one draw period: an id, the period number, four long time values and the count of drawn
 * balls. It also copies itself to and from an Android Parcel. writeToParcel and the private Parcel
 * constructor, reached through CREATOR, share one field order: lotteryRecordId, periodNo,
 * prizeTime, beginTime, endTime, sysDate, openBallsCount. Changing either side alone would shift
 * every later value, for example putting prizeTime into beginTime.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryRecord implements Parcelable{
    /**
     * periodNo : 期号
     * beginTime : 起始时间
     * endTime : 结束时间
     * openBallsCount : 开奖号码个数
     */

    private String lotteryRecordId;
    private String periodNo;
    private long prizeTime;
    private long beginTime;
    private long endTime;
    /**
     * Stored as another long and parceled right after endTime. This class never compares it with
     * the other time values.
     */
    private long sysDate;
    /**
     * An int written last with writeInt, so it is the final value the Parcel constructor reads.
     */
    private int openBallsCount;
    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public int getOpenBallsCount() {
        return openBallsCount;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public long getSysDate() {
        return sysDate;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setOpenBallsCount(int openBallsCount) {
        this.openBallsCount = openBallsCount;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryRecordId);
        dest.writeString(this.periodNo);
        dest.writeLong(this.prizeTime);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.sysDate);
        dest.writeInt(this.openBallsCount);
    }

    /**
     * Leaves both strings null and every number 0 until the setters run.
     */
    public LotteryRecord() {
    }

    private LotteryRecord(Parcel in) {
        this.lotteryRecordId = in.readString();
        this.periodNo = in.readString();
        this.prizeTime = in.readLong();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.sysDate = in.readLong();
        this.openBallsCount = in.readInt();
    }

    /**
     * Rebuilds records through the private Parcel constructor. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<LotteryRecord> CREATOR = new Parcelable.Creator<LotteryRecord>() {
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
