/*
 * Holds one withdrawal fee rule: who created and last changed it and when, two status Strings, the
 * fee percent and per-withdrawal fee bounds, daily limits, a free count, the user level and config
 * id it belongs to, and a start and end time. It implements Parcelable so the rule can be passed
 * between Android components. writeToParcel flattens all seventeen fields, the protected Parcel
 * constructor reads them back, and CREATOR connects that constructor to Android's unmarshalling.
 * No method here computes a fee from these values.
 */
package com.alpha.origin.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawFeeConfig implements Parcelable {
    private long updateTime;             // 更新时间
    private String updateName;           // 修改人
    private long createTime;             // 创建时间
    private String createName;           // 创建人
    private String configStatus;         // 是否生效
    private String codeQuantityStatus;   // 是否需要打码量
    /**
     * An int, unlike poundagePercent and the fee limits, which are doubles, so it cannot hold a
     * fractional amount.
     */
    private int poundageMax;
    private double poundagePercent;      // 手续费比例
    /**
     * dayFeeNumberMax and freeNumber are ints and dayFeeMax is a double; all read 0 when unset,
     * and this class cannot tell that apart from a configured zero.
     */
    private int dayFeeNumberMax;
    private int freeNumber;
    private double dayFeeMax;
    private double feeMin;               // 单笔提款手续费最低金额
    private double feeMax;               // 单笔提款手续费额度上限
    private String userLevelId;
    private String takeFeeConfigId;      // 取款手续费ID
    /**
     * Both bounds are plain longs, and nothing here checks that startTime is not after endTime.
     */
    private long startTime;              // 开始时间
    private long endTime;                // 结束时间


    public WithdrawFeeConfig() {}


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCodeQuantityStatus() {
        return codeQuantityStatus;
    }

    public String getConfigStatus() {
        return configStatus;
    }

    public String getCreateName() {
        return createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDayFeeMax() {
        return dayFeeMax;
    }

    public int getDayFeeNumberMax() {
        return dayFeeNumberMax;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getFeeMax() {
        return feeMax;
    }

    public double getFeeMin() {
        return feeMin;
    }

    public int getFreeNumber() {
        return freeNumber;
    }

    public int getPoundageMax() {
        return poundageMax;
    }

    public double getPoundagePercent() {
        return poundagePercent;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTakeFeeConfigId() {
        return takeFeeConfigId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public void setCodeQuantityStatus(String codeQuantityStatus) {
        this.codeQuantityStatus = codeQuantityStatus;
    }

    public void setConfigStatus(String configStatus) {
        this.configStatus = configStatus;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDayFeeMax(double dayFeeMax) {
        this.dayFeeMax = dayFeeMax;
    }

    public void setDayFeeNumberMax(int dayFeeNumberMax) {
        this.dayFeeNumberMax = dayFeeNumberMax;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFeeMax(double feeMax) {
        this.feeMax = feeMax;
    }

    public void setFeeMin(double feeMin) {
        this.feeMin = feeMin;
    }

    public void setFreeNumber(int freeNumber) {
        this.freeNumber = freeNumber;
    }

    public void setPoundageMax(int poundageMax) {
        this.poundageMax = poundageMax;
    }

    public void setPoundagePercent(double poundagePercent) {
        this.poundagePercent = poundagePercent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTakeFeeConfigId(String takeFeeConfigId) {
        this.takeFeeConfigId = takeFeeConfigId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }

    /**
     * Writes in declaration order: long, String, long, three Strings, int, double, two ints, three
     * doubles, two Strings, two longs. The Parcel constructor reads the same typed sequence. A
     * Parcel carries no field names, so adding or moving a field on one side only shifts every
     * later read; for example, an extra writeInt before poundagePercent would make its readDouble
     * consume the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.updateTime);
        dest.writeString(this.updateName);
        dest.writeLong(this.createTime);
        dest.writeString(this.createName);
        dest.writeString(this.configStatus);
        dest.writeString(this.codeQuantityStatus);
        dest.writeInt(this.poundageMax);
        dest.writeDouble(this.poundagePercent);
        dest.writeInt(this.dayFeeNumberMax);
        dest.writeInt(this.freeNumber);
        dest.writeDouble(this.dayFeeMax);
        dest.writeDouble(this.feeMin);
        dest.writeDouble(this.feeMax);
        dest.writeString(this.userLevelId);
        dest.writeString(this.takeFeeConfigId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    protected WithdrawFeeConfig(Parcel in) {
        this.updateTime = in.readLong();
        this.updateName = in.readString();
        this.createTime = in.readLong();
        this.createName = in.readString();
        this.configStatus = in.readString();
        this.codeQuantityStatus = in.readString();
        this.poundageMax = in.readInt();
        this.poundagePercent = in.readDouble();
        this.dayFeeNumberMax = in.readInt();
        this.freeNumber = in.readInt();
        this.dayFeeMax = in.readDouble();
        this.feeMin = in.readDouble();
        this.feeMax = in.readDouble();
        this.userLevelId = in.readString();
        this.takeFeeConfigId = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    /**
     * newArray lets Android build typed arrays of configs when reading them from a Parcel.
     */
    public static final Parcelable.Creator<WithdrawFeeConfig> CREATOR = new Parcelable.Creator<WithdrawFeeConfig>() {
        @Override
        public WithdrawFeeConfig createFromParcel(Parcel source) {
            return new WithdrawFeeConfig(source);
        }

        @Override
        public WithdrawFeeConfig[] newArray(int size) {
            return new WithdrawFeeConfig[size];
        }
    };
}
