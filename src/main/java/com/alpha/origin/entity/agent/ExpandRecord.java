/*
 * Holds one expand record and implements Parcelable so it can travel in Intents and Bundles.
 * writeToParcel and the private Parcel constructor must walk the sixteen fields in the same order
 * with the same types, and CREATOR rebuilds instances through that constructor. The getters and
 * setters store and return values unchanged, with no checks.
 */
package com.alpha.origin.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpandRecord implements Parcelable {
    private String expandId;
    private String expandCode;
    /**
     * createTime and updateTime are longs with no unit or epoch enforced here; they are parcelled
     * with writeLong so their full 64 bits survive.
     */
    private long createTime;
    private long updateTime;
    private String status;
    private String statusDesc;
    private String type;
    private String typeDesc;
    private String bonusGroupId;
    private String userId;
    private String expandQrCode;
    private String userCode;
    /**
     * registerCount and bonusGroupName are ints that default to 0 when never set, so an unset
     * value cannot be told apart from a real 0 after parcelling.
     */
    private int registerCount;
    private int bonusGroupName;
    private String platformCode;
    private String platformName;

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public String getExpandQrCode() {
        return expandQrCode;
    }

    public void setExpandQrCode(String expandQrCode) {
        this.expandQrCode = expandQrCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(int registerCount) {
        this.registerCount = registerCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is expandId, expandCode, the two longs, eight strings, the two ints,
        // then platformCode and platformName; writeString accepts null, so unset strings come back
        // as null on the other side.
        dest.writeString(this.expandId);
        dest.writeString(this.expandCode);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.type);
        dest.writeString(this.typeDesc);
        dest.writeString(this.bonusGroupId);
        dest.writeString(this.userId);
        dest.writeString(this.expandQrCode);
        dest.writeString(this.userCode);
        dest.writeInt(this.registerCount);
        dest.writeInt(this.bonusGroupName);
        dest.writeString(this.platformCode);
        dest.writeString(this.platformName);
    }

    /**
     * Leaves every field at its default, null or 0, for filling through the setters.
     */
    public ExpandRecord() {
    }

    /**
     * Reads in exactly the order of writeToParcel; a new field must be added at the same position
     * in both, or every value after it is read from the wrong bytes.
     */
    private ExpandRecord(Parcel in) {
        this.expandId = in.readString();
        this.expandCode = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.type = in.readString();
        this.typeDesc = in.readString();
        this.bonusGroupId = in.readString();
        this.userId = in.readString();
        this.expandQrCode = in.readString();
        this.userCode = in.readString();
        this.registerCount = in.readInt();
        this.bonusGroupName = in.readInt();
        this.platformCode = in.readString();
        this.platformName = in.readString();
    }

    /**
     * The platform calls createFromParcel to unpack a single record and newArray when unpacking
     * arrays of records.
     */
    public static final Parcelable.Creator<ExpandRecord> CREATOR = new Parcelable.Creator<ExpandRecord>() {
        @Override
        public ExpandRecord createFromParcel(Parcel source) {
            return new ExpandRecord(source);
        }

        @Override
        public ExpandRecord[] newArray(int size) {
            return new ExpandRecord[size];
        }
    };
}
