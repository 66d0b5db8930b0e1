/*
 * Describes one lottery type (id, name, icon, prize interval, sort order, flag, code and status)
 * and passes it between Android components as a Parcelable. writeToParcel writes seven strings and
 * one int in declaration order, with the int sort in fifth place, and the Parcel constructor reads
 * them back in that same order.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 彩票
 */
public class LotteryItem implements Parcelable {

    /**
     * Android rebuilds parcelled items through this static field, so its name and modifiers must
     * stay as they are.
     */
    public static final Creator<LotteryItem> CREATOR = new Creator<LotteryItem>() {
        @Override
        public LotteryItem createFromParcel(Parcel source) {
            return new LotteryItem(source);
        }

        @Override
        public LotteryItem[] newArray(int size) {
            return new LotteryItem[size];
        }
    };
    /**
     * 彩种ID
     */
    private String lotteryId;

    /**
     * 彩种名字
     */
    private String lotteryName;

    /**
     * 彩种图标
     */
    private String lotteryIcon;

    /**
     * 彩种奖励
     */
    private String prizeInterval;

    /**
     * 排序
     */
    private int sort;

    /**
     * 自有盘标识
     */
    private String selfFlag;

    /**
     * code
     */
    private String code;

    /**
     * 状态
     */
    private String status;

    public LotteryItem() {
    }

    /**
     * Private, so CREATOR is the only way outside code rebuilds an item from a Parcel.
     */
    private LotteryItem(Parcel in) {
        this.lotteryId = in.readString();
        this.lotteryName = in.readString();
        this.lotteryIcon = in.readString();
        this.prizeInterval = in.readString();
        // readInt here pairs with writeInt(sort) in writeToParcel; any other read at this position
        // would misalign selfFlag, code and status.
        this.sort = in.readInt();
        this.selfFlag = in.readString();
        this.code = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getPrizeInterval() {
        return prizeInterval;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    /**
     * Returns the stored int unchanged; this class does no ordering by it.
     */
    public int getSort() {
        return sort;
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

    public void setPrizeInterval(String prizeInterval) {
        this.prizeInterval = prizeInterval;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryName);
        dest.writeString(this.lotteryIcon);
        dest.writeString(this.prizeInterval);
        dest.writeInt(this.sort);
        dest.writeString(this.selfFlag);
        dest.writeString(this.code);
        dest.writeString(this.status);
    }
}
