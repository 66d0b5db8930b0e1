/*
 * Carries the playback data for one live room (id, name, a live URL, an HLS URL and a rate) and
 * implements Parcelable so it can be passed between Android components in an Intent or Bundle.
 * writeToParcel and the protected Parcel constructor form a matched pair, and CREATOR is the entry
 * point Android uses to rebuild the object from a Parcel.
 */
package com.alpha.origin.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStreamInfo implements Parcelable {
    private String roomId;                 // 房间id
    private String roomName;               // 房间名称
    private String liveUrl;                // 播放链接
    private String hlsUrl;
    /**
     * Stored as a String like the other fields; nothing here checks its format.
     */
    private String rate;

    public LiveStreamInfo() {}


    @Override
    public int describeContents() {
        return 0;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getRate() {
        return rate;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Writes the five Strings in a fixed order, and the Parcel constructor below must read them
     * back in exactly this order or values land in the wrong fields. Null fields survive the round
     * trip because writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(roomName);
        dest.writeString(liveUrl);
        dest.writeString(hlsUrl);
        dest.writeString(rate);
    }

    protected LiveStreamInfo(Parcel in) {
        roomId = in.readString();
        roomName = in.readString();
        liveUrl = in.readString();
        hlsUrl = in.readString();
        rate = in.readString();
    }

    public static final Parcelable.Creator<LiveStreamInfo> CREATOR = new Parcelable.Creator<LiveStreamInfo>() {
        @Override
        public LiveStreamInfo createFromParcel(Parcel source) {
            return new LiveStreamInfo(source);
        }

        @Override
        public LiveStreamInfo[] newArray(int size) {
            return new LiveStreamInfo[size];
        }
    };
}
