/*
 * Holds one bonus group record and implements Parcelable so it can be passed in Intents and
 * Bundles. writeToParcel and the private Parcel constructor form a pair: the six fields are
 * written and read in the same order with matching types, and CREATOR is the entry point the
 * platform calls to rebuild an instance.
 */
package com.alpha.origin.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

public class BonusGroup implements Parcelable {
    private String bonusGroupId;
    private int bonusGroupName;
    private double rebate;
    private String defaultStatus;
    private long updateTime;
    private String remark;

    public String getBonusGroupId() {
        return bonusGroupId;
    }

    public void setBonusGroupId(String bonusGroupId) {
        this.bonusGroupId = bonusGroupId;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(int bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor below field for field; e.g. swapping rebate and
        // bonusGroupName would read the double's bytes as an int and shift every later field.
        dest.writeString(this.bonusGroupId);
        dest.writeInt(this.bonusGroupName);
        dest.writeDouble(this.rebate);
        dest.writeString(this.defaultStatus);
        dest.writeLong(this.updateTime);
        dest.writeString(this.remark);
    }

    public BonusGroup() {
    }

    /**
     * Private so that instances are rebuilt from a Parcel only through CREATOR.
     */
    private BonusGroup(Parcel in) {
        this.bonusGroupId = in.readString();
        this.bonusGroupName = in.readInt();
        this.rebate = in.readDouble();
        this.defaultStatus = in.readString();
        this.updateTime = in.readLong();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<BonusGroup> CREATOR = new Parcelable.Creator<BonusGroup>() {
        @Override
        public BonusGroup createFromParcel(Parcel source) {
            return new BonusGroup(source);
        }

        @Override
        public BonusGroup[] newArray(int size) {
            return new BonusGroup[size];
        }
    };
}
