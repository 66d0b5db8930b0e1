/*
 * Describes a chat user with seven string fields and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is what the platform calls to rebuild
 * one instance or an array.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatUserInfo implements Parcelable {

    private String userLevelIcon;
    private String devicePlatform;
    private String portrait;
    private String name;
    private String nickName;
    private String id;
    private String userCode;

    public ChatUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.portrait);
        dest.writeString(this.userCode);
        dest.writeString(this.userLevelIcon);
        dest.writeString(this.nickName);
        dest.writeString(this.devicePlatform);
    }

    /**
     * Mirrors writeToParcel step by step. Swapping two reads would not fail, because every value
     * is a string; the name would just land in id, for example.
     */
    protected ChatUserInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.portrait = in.readString();
        this.userCode = in.readString();
        this.userLevelIcon = in.readString();
        this.nickName = in.readString();
        this.devicePlatform = in.readString();
    }

    /**
     * Must stay public static final and be named CREATOR, because Android looks the field up by
     * that name when it unparcels this type.
     */
    public static final Parcelable.Creator<ChatUserInfo> CREATOR = new Parcelable.Creator<ChatUserInfo>() {
        @Override
        public ChatUserInfo createFromParcel(Parcel source) {
            return new ChatUserInfo(source);
        }

        @Override
        public ChatUserInfo[] newArray(int size) {
            return new ChatUserInfo[size];
        }
    };
}
