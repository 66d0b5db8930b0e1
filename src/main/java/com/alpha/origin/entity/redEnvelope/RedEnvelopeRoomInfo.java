/*
 * Describes one room: chatId, playId and rongyunChatId as identifiers, display text, several level
 * and mode settings kept as strings, a room password, and money and count bounds as min/max pairs.
 * As a Parcelable it can be passed between Android components. writeToParcel and the Parcel
 * constructor mirror each other field by field, and CREATOR builds instances from a Parcel. No
 * method relates the fields, so nothing ensures minMoney is at most maxMoney or minNumber is at
 * most maxNumber.
 */
package com.alpha.origin.entity.redEnvelope;

import android.os.Parcel;
import android.os.Parcelable;

public class RedEnvelopeRoomInfo implements Parcelable {
    private String chatId;
    private String playId;
    private String rongyunChatId;
    private String title;
    private String icon;
    private String notice;
    private String speechMode;
    private String systemRoom;
    /**
     * The level and mode values are Strings, not numbers, so comparing them against a numeric
     * level requires parsing by the caller. A null value survives the Parcel round trip as null.
     */
    private String openLevel;
    private String passwordLevel;
    private String banLevel;
    /**
     * Written by writeToParcel like every other field, so it is present in any Parcel built from
     * this object.
     */
    private String roomPassword;
    /**
     * The money bounds are doubles and the count bounds are ints, and all of them are only stored.
     * For example, minMoney 1.0, maxMoney 100.0, minNumber 2 and maxNumber 10 are kept as given,
     * and any range check on an amount or count happens in the caller.
     */
    private double minMoney;
    private double maxMoney;
    private int minNumber;
    private int maxNumber;
    private String typeIcon;
    private String typeName;
    /**
     * This flag is a String rather than a boolean, so it holds whatever value it was given,
     * including null.
     */
    private String userSendFlag;

    public String getBanLevel() {
        return banLevel;
    }

    public String getChatId() {
        return chatId;
    }

    public String getIcon() {
        return icon;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public String getNotice() {
        return notice;
    }

    public String getOpenLevel() {
        return openLevel;
    }

    public String getPasswordLevel() {
        return passwordLevel;
    }

    public String getPlayId() {
        return playId;
    }

    public String getRongyunChatId() {
        return rongyunChatId;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getSpeechMode() {
        return speechMode;
    }

    public String getSystemRoom() {
        return systemRoom;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserSendFlag() {
        return userSendFlag;
    }

    public void setBanLevel(String banLevel) {
        this.banLevel = banLevel;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpenLevel(String openLevel) {
        this.openLevel = openLevel;
    }

    public void setPasswordLevel(String passwordLevel) {
        this.passwordLevel = passwordLevel;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setRongyunChatId(String rongyunChatId) {
        this.rongyunChatId = rongyunChatId;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }

    public void setSystemRoom(String systemRoom) {
        this.systemRoom = systemRoom;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserSendFlag(String userSendFlag) {
        this.userSendFlag = userSendFlag;
    }

    /**
     * Parcelable requires this field. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<RedEnvelopeRoomInfo> CREATOR =
            new Creator<RedEnvelopeRoomInfo>() {
                @Override
                public RedEnvelopeRoomInfo createFromParcel(Parcel source) {
                    return new RedEnvelopeRoomInfo(source);
                }

                @Override
                public RedEnvelopeRoomInfo[] newArray(int size) {
                    return new RedEnvelopeRoomInfo[size];
                }
            };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one. It
     * allows an empty instance to be built and then filled through setters.
     */
    public RedEnvelopeRoomInfo() {
    }
    
    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is twelve strings, two doubles, two ints, then three strings. The Parcel
        // constructor reads in exactly this order, so changing the position of one field on only
        // one side shifts every read after it.
        dest.writeString(this.chatId);
        dest.writeString(this.playId);
        dest.writeString(this.rongyunChatId);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.notice);
        dest.writeString(this.speechMode);
        dest.writeString(this.systemRoom);
        dest.writeString(this.openLevel);
        dest.writeString(this.passwordLevel);
        dest.writeString(this.banLevel);
        dest.writeString(this.roomPassword);
        // Parcel stores a double in 8 bytes and an int in 4. Reading a double where an int was
        // written, or the reverse, corrupts every value that follows.
        dest.writeDouble(this.minMoney);
        dest.writeDouble(this.maxMoney);
        dest.writeInt(this.minNumber);
        dest.writeInt(this.maxNumber);
        dest.writeString(this.typeIcon);
        dest.writeString(this.typeName);
        dest.writeString(this.userSendFlag);
    }
    
    /**
     * Mirrors writeToParcel. A new field needs a write appended there and a read at the same
     * position here.
     */
    protected RedEnvelopeRoomInfo(Parcel in) {
        this.chatId = in.readString();
        this.playId = in.readString();
        this.rongyunChatId = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.notice = in.readString();
        this.speechMode = in.readString();
        this.systemRoom = in.readString();
        this.openLevel = in.readString();
        this.passwordLevel = in.readString();
        this.banLevel = in.readString();
        this.roomPassword = in.readString();
        this.minMoney = in.readDouble();
        this.maxMoney = in.readDouble();
        this.minNumber = in.readInt();
        this.maxNumber = in.readInt();
        this.typeIcon = in.readString();
        this.typeName = in.readString();
        this.userSendFlag = in.readString();
    }
}
