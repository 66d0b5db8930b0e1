/*
 * Carries a bet payload string, a betting count and a room-id string through Android Parcels.
 * writeToParcel emits data, bettingNum and ryRoomIds in that order. The protected Parcel
 * constructor and readFromParcel both consume them in the same order, so all three must change
 * together.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatBettingData implements Parcelable {
    private String data;
    private int bettingNum;
    private String ryRoomIds;

    public ChatBettingData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBettingNum() {
        return bettingNum;
    }

    public String getData() {
        return data;
    }

    public String getRyRoomIds() {
        return ryRoomIds;
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one, overwriting all
     * three fields. The parcel must be positioned at the start of this object's data, or the
     * values shift.
     */
    public void readFromParcel(Parcel parcel) {
        this.data = parcel.readString();
        this.bettingNum = parcel.readInt();
        this.ryRoomIds = parcel.readString();
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRyRoomIds(String ryRoomIds) {
        this.ryRoomIds = ryRoomIds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.data);
        parcel.writeInt(this.bettingNum);
        parcel.writeString(this.ryRoomIds);
    }

    protected ChatBettingData(Parcel in) {
        this.data = in.readString();
        this.bettingNum = in.readInt();
        this.ryRoomIds = in.readString();
    }

    public static final Parcelable.Creator<ChatBettingData> CREATOR = new Parcelable.Creator<ChatBettingData>() {
        @Override
        public ChatBettingData createFromParcel(Parcel source) {
            return new ChatBettingData(source);
        }

        @Override
        public ChatBettingData[] newArray(int size) {
            return new ChatBettingData[size];
        }
    };
}
