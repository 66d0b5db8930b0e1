/*
 * Describes one platform with nine text fields and lets it travel between Android components as a
 * Parcel. The fields are id, name, icon, sort value, status, isMain, code, English name and
 * remark. Every field, including the sort value and the flag, is stored as a String, so any
 * ordering or truth test is left to the caller. writeToParcel and the Parcel constructor must stay
 * in step, because CREATOR calls that constructor to rebuild instances.
 */
package com.alpha.origin.entity.chess;

import android.os.Parcel;
import android.os.Parcelable;

public class ChessPlatform implements Parcelable {

    private String platformId;
    private String platformName;
    private String platformIcon;
    /**
     * Held as text. If values are compared as strings, "10" sorts before "9".
     */
    private String platformSort;
    private String platformStatus;
    private String isMain;
    private String platformCode;
    private String platformEnName;
    private String remark;

    public ChessPlatform() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIsMain() {
        return isMain;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformEnName() {
        return platformEnName;
    }

    public String getPlatformIcon() {
        return platformIcon;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformSort() {
        return platformSort;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformEnName(String platformEnName) {
        this.platformEnName = platformEnName;
    }

    public void setPlatformIcon(String platformIcon) {
        this.platformIcon = platformIcon;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformSort(String platformSort) {
        this.platformSort = platformSort;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(platformId);
        parcel.writeString(platformName);
        parcel.writeString(platformIcon);
        parcel.writeString(platformSort);
        parcel.writeString(platformStatus);
        parcel.writeString(isMain);
        parcel.writeString(platformCode);
        parcel.writeString(platformEnName);
        parcel.writeString(remark);
    }

    public static final Creator<ChessPlatform> CREATOR = new Creator<ChessPlatform>() {
        @Override
        public ChessPlatform createFromParcel(Parcel parcel) {
            return new ChessPlatform(parcel);
        }

        @Override
        public ChessPlatform[] newArray(int i) {
            return new ChessPlatform[i];
        }
    };

    /**
     * Reads the nine strings in the order writeToParcel wrote them. Swapping two reads would put
     * one field's value into another with no error, since all of them are strings.
     */
    protected ChessPlatform(Parcel parcel) {
        platformId = parcel.readString();
        platformName = parcel.readString();
        platformIcon = parcel.readString();
        platformSort = parcel.readString();
        platformStatus = parcel.readString();
        isMain = parcel.readString();
        platformCode = parcel.readString();
        platformEnName = parcel.readString();
        remark = parcel.readString();
    }
}
