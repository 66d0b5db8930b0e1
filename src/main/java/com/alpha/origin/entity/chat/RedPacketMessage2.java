/*
 * Describes a red packet in a chat: the creator's code, a chat id, the total money, a description
 * and a status. It is Parcelable so it can travel between Android components, and RedPacketResult
 * holds a list of these. writeToParcel and the Parcel constructor share one fixed field order that
 * both must keep.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketMessage2 implements Parcelable {

    private String createUserCode;
    private String redpacketChatId;
    private double totalMoney;
    private String redpacketDesc;
    private String status;

    public RedPacketMessage2() {
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getRedpacketChatId() {
        return redpacketChatId;
    }

    public String getRedpacketDesc() {
        return redpacketDesc;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setRedpacketChatId(String redpacketChatId) {
        this.redpacketChatId = redpacketChatId;
    }

    public void setRedpacketDesc(String redpacketDesc) {
        this.redpacketDesc = redpacketDesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createUserCode);
        dest.writeString(this.redpacketChatId);
        dest.writeDouble(this.totalMoney);
        dest.writeString(this.redpacketDesc);
        dest.writeString(this.status);
    }

    /**
     * Reads the five values in the order writeToParcel wrote them. For example, a totalMoney of
     * 10.5 written with writeDouble comes back as 10.5 from readDouble.
     */
    protected RedPacketMessage2(Parcel in) {
        this.createUserCode = in.readString();
        this.redpacketChatId = in.readString();
        this.totalMoney = in.readDouble();
        this.redpacketDesc = in.readString();
        this.status = in.readString();
    }

    public static final Creator<RedPacketMessage2> CREATOR = new Creator<RedPacketMessage2>() {
        @Override
        public RedPacketMessage2 createFromParcel(Parcel source) {
            return new RedPacketMessage2(source);
        }

        @Override
        public RedPacketMessage2[] newArray(int size) {
            return new RedPacketMessage2[size];
        }
    };
}
