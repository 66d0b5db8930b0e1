/*
 * Parcelable profile of a chat participant: ids, level, user type, nickname, avatar, a type, room
 * id, level icon and hit rate, all Strings. writeToParcel and the protected Parcel constructor
 * move the ten fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 * Because every field is a String, a reordering on one side would not fail at read time; it would
 * silently put values into the wrong fields.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatUser implements Parcelable {
    private String userId;
    private String userCode;
    /**
     * userType and type are distinct fields written at different positions; confusing them in
     * either parcel method swaps their values without any error.
     */
    private String userLevel;
    private String userType;
    private String nickName;
    private String imgUrl;
    private String type;
    /**
     * Holds a single room id, so one instance describes the user in one room only.
     */
    private String roomId;
    private String levelIcon;
    private String hitRate;

    public ChatUser() {

    }

    @Override
    public int describeContents() {
        return 0;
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
    public void writeToParcel(Parcel dest, int flags) {
        // userId comes first and hitRate ends the sequence. The constructor below mirrors this
        // order; for example, its fifth readString must stay nickName because nickName is the
        // fifth write.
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

    protected ChatUser(Parcel in) {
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

    public static final Parcelable.Creator<ChatUser> CREATOR = new Parcelable.Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel source) {
            return new ChatUser(source);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };
}
