/*
 * Describes one wallet provider by name, code, image address, type and address, and can be passed
 * between Android components as a Parcel. writeToParcel writes the five strings in a fixed order.
 * The Parcel constructor, used by CREATOR, and readFromParcel both read them back in that order:
 * the first builds a new object and the second refills an existing one.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

//通用钱包
public class UniversalBank implements Parcelable {
    private String bankName;
    private String bankCode;
    private String imgUrl;
    private String universalType;
    private String universalUrl;

    /**
     * Leaves all five fields null.
     */
    public UniversalBank() {
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUniversalType() {
        return universalType;
    }

    public String getUniversalUrl() {
        return universalUrl;
    }

    /**
     * Overwrites every field of this instance from the Parcel; the Parcel must be positioned where
     * writeToParcel's output begins, or each field takes its neighbour's value.
     */
    public void readFromParcel(Parcel buff) {
        this.bankName = buff.readString();
        this.bankCode = buff.readString();
        this.imgUrl = buff.readString();
        this.universalType = buff.readString();
        this.universalUrl = buff.readString();
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUniversalType(String universalType) {
        this.universalType = universalType;
    }

    public void setUniversalUrl(String universalUrl) {
        this.universalUrl = universalUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes bankName, bankCode, imgUrl, universalType, universalUrl in that order; both readers
     * depend on it, so any change here must be copied to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        dest.writeString(this.imgUrl);
        dest.writeString(this.universalType);
        dest.writeString(this.universalUrl);
    }

    protected UniversalBank(Parcel in) {
        this.bankName = in.readString();
        this.bankCode = in.readString();
        this.imgUrl = in.readString();
        this.universalType = in.readString();
        this.universalUrl = in.readString();
    }

    /**
     * Needed by Parcelable; it builds new instances through the protected Parcel constructor.
     */
    public static final Creator<UniversalBank> CREATOR = new Creator<UniversalBank>() {
        @Override
        public UniversalBank createFromParcel(Parcel source) {
            return new UniversalBank(source);
        }

        @Override
        public UniversalBank[] newArray(int size) {
            return new UniversalBank[size];
        }
    };
}
