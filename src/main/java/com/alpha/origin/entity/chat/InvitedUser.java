/*
 * Describes an invited user with ten string fields and makes it Parcelable so it can be passed
 * between Android components. The Parcel constructor and writeToParcel must agree on field order,
 * and CREATOR rebuilds single instances and arrays from a Parcel. Outside parceling it is a plain
 * bean with one getter and one setter per field.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitedUser implements Parcelable {

    /**
     * The order of these declarations differs from the parcel order; only the order in
     * writeToParcel and in the Parcel constructor matters.
     */
    private String hitRate;
    private String imgUrl;
    private String levelIcon;
    private String nickName;
    private String roomId;
    private String type;
    private String userCode;
    private String userId;
    private String userLevel;
    private String userType;

    public InvitedUser() {
    }

    /**
     * Reads userId, userCode, userLevel, userType, nickName, imgUrl, type, roomId, levelIcon and
     * hitRate, matching writeToParcel. All ten values are strings, so a mismatch would not fail;
     * values would just land in the wrong fields.
     */
    protected InvitedUser(Parcel in) {
        this.userId = in.readString();
        this.userCode = in.readString();
        this.userLevel = in.readString();
        this.userType = in.readString();
        this.nickName = in.readString();
        this.imgUrl = in.readString();
        this.type = in.readString();
        this.roomId = in.readString();
        this.levelIcon = in.readString();
        this.hitRate = in.readString();
    }

    public String getHitRate() {
        return hitRate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userCode);
        dest.writeString(this.userLevel);
        dest.writeString(this.userType);
        dest.writeString(this.nickName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.type);
        dest.writeString(this.roomId);
        dest.writeString(this.levelIcon);
        dest.writeString(this.hitRate);
    }

    /**
     * Android finds this field by the exact name CREATOR. newArray only allocates an array of null
     * slots of the requested size.
     */
    public static final Creator<InvitedUser> CREATOR = new Creator<InvitedUser>() {
        @Override
        public InvitedUser createFromParcel(Parcel source) {
            return new InvitedUser(source);
        }

        @Override
        public InvitedUser[] newArray(int size) {
            return new InvitedUser[size];
        }
    };
}
