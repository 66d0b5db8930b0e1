/*
 * Holds a red packet's description, a status string and a self flag, and implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order: self, then status, then description.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketDetail implements Parcelable {

    private String redpacketDesc;
    private String redpacketStatus;
    private boolean self;

    public RedPacketDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getRedpacketDesc() {
        return redpacketDesc;
    }

    public String getRedpacketStatus() {
        return redpacketStatus;
    }

    public boolean isSelf() {
        return self;
    }

    public void setRedpacketDesc(String redpacketDesc) {
        this.redpacketDesc = redpacketDesc;
    }

    public void setRedpacketStatus(String redpacketStatus) {
        this.redpacketStatus = redpacketStatus;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.self ? (byte) 1 : (byte) 0);
        dest.writeString(this.redpacketStatus);
        dest.writeString(this.redpacketDesc);
    }

    protected RedPacketDetail(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 comes back true and a written 0 comes
        // back false.
        this.self = in.readByte() != 0;
        this.redpacketStatus = in.readString();
        this.redpacketDesc = in.readString();
    }

    /**
     * Must remain the public static final field named CREATOR so Android can unparcel this type.
     */
    public static final Creator<RedPacketDetail> CREATOR = new Creator<RedPacketDetail>() {
        @Override
        public RedPacketDetail createFromParcel(Parcel source) {
            return new RedPacketDetail(source);
        }

        @Override
        public RedPacketDetail[] newArray(int size) {
            return new RedPacketDetail[size];
        }
    };
}
