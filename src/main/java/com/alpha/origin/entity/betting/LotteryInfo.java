/*
 * Describes one lottery: its id, name, icon, type, draw interval and description, next draw time,
 * system time, code, sort value, status, end time and hot flag. It implements Parcelable.
 * writeToParcel and the private Parcel constructor use one fixed order of six strings, two longs,
 * a string, an int, a string, a long and a string. Each read must use the matching typed call at
 * the same position. status and hotFlag are kept as strings, and nothing in this class parses
 * them.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryInfo implements Parcelable {
    /**
     * 彩种id
     */
    private String lotteryId;
    /**
     * 彩种名称
     */
    private String lotteryName;
    /**
     * 彩种图标
     */
    private String lotteryIcon;
    /**
     * 彩种类型
     */
    private String lotteryType;
    /**
     * 开奖间隔
     */
    private String prizeInterval;
    /**
     * 开奖间隔与时间介绍
     */
    private String prizeIntervalDesc;
    /**
     * 下期开奖时间
     */
    private long nextPrizeTime;
    /**
     * 系统时间
     */
    private long sysDate;
    /**
     * 彩种code
     */
    private String code;
    /**
     * 排序值
     */
    private int sort;
    /**
     * 状态
     */
    private String status;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 热门标识
     */
    private String hotFlag;

    public String getCode() {
        return code;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getHotFlag() {
        return hotFlag;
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

    public String getLotteryType() {
        return lotteryType;
    }

    public long getNextPrizeTime() {
        return nextPrizeTime;
    }

    public String getPrizeInterval() {
        return prizeInterval;
    }

    public String getPrizeIntervalDesc() {
        return prizeIntervalDesc;
    }

    /**
     * Only stored and returned. No ordering by this value happens in this class.
     */
    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public long getSysDate() {
        return sysDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHotFlag(String hotFlag) {
        this.hotFlag = hotFlag;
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

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setNextPrizeTime(long nextPrizeTime) {
        this.nextPrizeTime = nextPrizeTime;
    }

    public void setPrizeInterval(String prizeInterval) {
        this.prizeInterval = prizeInterval;
    }

    public void setPrizeIntervalDesc(String prizeIntervalDesc) {
        this.prizeIntervalDesc = prizeIntervalDesc;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If sort were read back with readLong, eight bytes would be consumed where four were written.
     * status, endTime and hotFlag would then all come back wrong, so types and positions must
     * match the constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryName);
        dest.writeString(this.lotteryIcon);
        dest.writeString(this.lotteryType);
        dest.writeString(this.prizeInterval);
        dest.writeString(this.prizeIntervalDesc);
        // nextPrizeTime and sysDate are written as longs, back to back. Their relative order
        // matters because both have the same type, and a swap would not fail but would exchange
        // the values.
        dest.writeLong(this.nextPrizeTime);
        dest.writeLong(this.sysDate);
        dest.writeString(this.code);
        dest.writeInt(this.sort);
        dest.writeString(this.status);
        dest.writeLong(this.endTime);
        dest.writeString(this.hotFlag);
    }

    /**
     * For normal creation. Strings start null and the numeric fields start at 0.
     */
    public LotteryInfo() {
    }

    /**
     * Reads the thirteen fields in the exact order writeToParcel wrote them. Called only through
     * CREATOR.
     */
    private LotteryInfo(Parcel in) {
        this.lotteryId = in.readString();
        this.lotteryName = in.readString();
        this.lotteryIcon = in.readString();
        this.lotteryType = in.readString();
        this.prizeInterval = in.readString();
        this.prizeIntervalDesc = in.readString();
        this.nextPrizeTime = in.readLong();
        this.sysDate = in.readLong();
        this.code = in.readString();
        this.sort = in.readInt();
        this.status = in.readString();
        this.endTime = in.readLong();
        this.hotFlag = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LotteryInfo> CREATOR = new Parcelable.Creator<LotteryInfo>() {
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
