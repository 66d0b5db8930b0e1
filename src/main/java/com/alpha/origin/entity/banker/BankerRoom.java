/*
 * Describes a banker room and implements Parcelable so a room can be passed between Android
 * components. writeToParcel and the Parcel constructor handle the ten fields in one fixed order:
 * eight strings, plus betMultiple as an int and minMoney as a double. CREATOR is the hook Android
 * uses to rebuild instances. Adding or reordering a field means changing both methods together;
 * otherwise the reads shift onto the wrong fields.
 */
package com.alpha.origin.entity.banker;

import android.os.Parcel;
import android.os.Parcelable;

public class BankerRoom implements Parcelable {
    private String roomId;
    private String roomNo;
    private String lotteryId;
    private String userId;
    private String status;
    private String createTime;
    private int betMultiple;
    private double minMoney;
    private String rongyunChatRoomId;
    private String speechMode;

    /**
     * Leaves every string null and both numbers at zero, for building a room one field at a time.
     */
    public BankerRoom() {
    }

    public int getBetMultiple() {
        return this.betMultiple;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getLotteryId() {
        return this.lotteryId;
    }

    public double getMinMoney() {
        return this.minMoney;
    }

    public String getRongyunChatRoomId() {
        return this.rongyunChatRoomId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getRoomNo() {
        return this.roomNo;
    }

    public String getSpeechMode() {
        return this.speechMode;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBetMultiple(int betMultiple) {
        this.betMultiple = betMultiple;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public void setRongyunChatRoomId(String rongyunChatRoomId) {
        this.rongyunChatRoomId = rongyunChatRoomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in BankerRoom(Parcel). roomId comes first and
        // speechMode last, with the int and the double in positions seven and eight.
        dest.writeString(this.roomId);
        dest.writeString(this.roomNo);
        dest.writeString(this.lotteryId);
        dest.writeString(this.userId);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        dest.writeInt(this.betMultiple);
        dest.writeDouble(this.minMoney);
        dest.writeString(this.rongyunChatRoomId);
        dest.writeString(this.speechMode);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A string written as
     * null reads back as null.
     */
    protected BankerRoom(Parcel in) {
        this.roomId = in.readString();
        this.roomNo = in.readString();
        this.lotteryId = in.readString();
        this.userId = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
        this.betMultiple = in.readInt();
        this.minMoney = in.readDouble();
        this.rongyunChatRoomId = in.readString();
        this.speechMode = in.readString();
    }

    /**
     * Android looks up a public static CREATOR field to rebuild Parcelable objects.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<BankerRoom> CREATOR = new Creator<BankerRoom>() {
        @Override
        public BankerRoom createFromParcel(Parcel source) {
            return new BankerRoom(source);
        }

        @Override
        public BankerRoom[] newArray(int size) {
            return new BankerRoom[size];
        }
    };
}
