/*
 * Describes one lottery with seven string fields and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in the same order, and CREATOR rebuilds instances from a Parcel.
 * Because every field is a string, a mismatched order would not fail; it would put values into the
 * wrong fields without any error.
 */
package com.alpha.origin.entity.banker;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryInfo implements Parcelable {
    private String prizeIntervalDesc;
    private String lotteryIcon;
    private String selfFlag;
    private String lotteryId;
    private String lotteryName;
    private String status;
    private String code;

    /**
     * Leaves all seven fields null.
     */
    public LotteryInfo() {
    }

    public String getCode() {
        return code;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getPrizeIntervalDesc() {
        return prizeIntervalDesc;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setPrizeIntervalDesc(String prizeIntervalDesc) {
        this.prizeIntervalDesc = prizeIntervalDesc;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this class is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: prizeIntervalDesc, lotteryIcon, selfFlag, lotteryId,
        // lotteryName, status, code. Keep it identical to the constructor below.
        dest.writeString(this.prizeIntervalDesc);
        dest.writeString(this.lotteryIcon);
        dest.writeString(this.selfFlag);
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryName);
        dest.writeString(this.status);
        dest.writeString(this.code);
    }

    /**
     * Mirrors writeToParcel field by field. Swapping two reads, such as lotteryId and lotteryName,
     * would still load but would give the id the name's text.
     */
    protected LotteryInfo(Parcel in) {
        this.prizeIntervalDesc = in.readString();
        this.lotteryIcon = in.readString();
        this.selfFlag = in.readString();
        this.lotteryId = in.readString();
        this.lotteryName = in.readString();
        this.status = in.readString();
        this.code = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances. newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<LotteryInfo> CREATOR = new Creator<LotteryInfo>() {
        @Override
        public LotteryInfo createFromParcel(Parcel source) {
            return new LotteryInfo(source);
        }

        @Override
        public LotteryInfo[] newArray(int size) {
            return new LotteryInfo[size];
        }
    };
}
