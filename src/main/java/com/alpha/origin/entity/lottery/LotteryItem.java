/*
 * Represents one lottery in a list and implements Parcelable so it can be passed between Android
 * components. Seven values are flattened, six Strings and the int selfFlag; writeToParcel writes
 * them and the protected Parcel constructor reads them back in the same sequence. CREATOR calls
 * that constructor when Android unmarshals an item, and newArray builds typed arrays of items.
 */
package com.alpha.origin.entity.lottery;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryItem implements Parcelable {
    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    private String lotteryType;
    /**
     * A primitive int, so a freshly built item reports 0 until setSelfFlag is called; unlike the
     * String fields it is never null.
     */
    private int selfFlag;
    private String code;
    private String status;

    public LotteryItem() {}


    /**
     * Returns 0 because no field holds a file descriptor.
     */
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

    public String getLotteryType() {
        return lotteryType;
    }

    public int getSelfFlag() {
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

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setSelfFlag(int selfFlag) {
        this.selfFlag = selfFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The order is lotteryId, lotteryName, lotteryIcon, lotteryType, selfFlag, code, status.
     * Swapping two writes without swapping the matching reads would, for example, put the type
     * text into the icon field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryName);
        dest.writeString(this.lotteryIcon);
        dest.writeString(this.lotteryType);
        dest.writeInt(this.selfFlag);
        dest.writeString(this.code);
        dest.writeString(this.status);
    }

    protected LotteryItem(Parcel in) {
        this.lotteryId = in.readString();
        this.lotteryName = in.readString();
        this.lotteryIcon = in.readString();
        this.lotteryType = in.readString();
        this.selfFlag = in.readInt();
        this.code = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<LotteryItem> CREATOR = new Parcelable.Creator<LotteryItem>() {
        @Override
        public LotteryItem createFromParcel(Parcel source) {
            return new LotteryItem(source);
        }

        @Override
        public LotteryItem[] newArray(int size) {
            return new LotteryItem[size];
        }
    };
}
