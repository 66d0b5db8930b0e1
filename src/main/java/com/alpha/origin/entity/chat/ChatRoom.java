/*
 * Describes one chat room as a mutable holder that Android can pass between components through a
 * Parcel. writeToParcel flattens every field in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods and
 * the field list must change together. Most settings are strings, including level and flag values,
 * so no numeric or boolean checks happen here.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoom implements Parcelable {
    private String roomId;
    private String roomName;
    private String roomType;
    private String roomDesc;
    private String roomIcon;
    private String chatIcon;
    private String ryChatRoomId;
    private String openLevel;
    private String passwordLevel;
    private String bankLevel;
    private String type;
    /**
     * The only int field, written and read with writeInt and readInt between type and
     * roomPassword; moving it in one method only shifts every later read.
     */
    private int onlineAmount;
    /**
     * Kept as plain text in memory and written into the Parcel as it stands.
     */
    private String roomPassword;
    private String banSpeakTime;
    private String roomNo;
    private String forbidPrivateChat;
    private String sysMessage;
    private String quickDialogue;
    private String mute;
    /**
     * Held as a boolean here but sent as a single byte at the end of the Parcel; it defaults to
     * false for a room built with the no-arg constructor.
     */
    private boolean isSelected;

    /**
     * Leaves every String null, onlineAmount 0 and isSelected false until setters run.
     */
    public ChatRoom() {
    }


    public String getBanSpeakTime() {
        return banSpeakTime;
    }

    public String getBankLevel() {
        return bankLevel;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public String getForbidPrivateChat() {
        return forbidPrivateChat;
    }

    public String getMute() {
        return mute;
    }

    public int getOnlineAmount() {
        return onlineAmount;
    }

    public String getOpenLevel() {
        return openLevel;
    }

    public String getPasswordLevel() {
        return passwordLevel;
    }

    public String getQuickDialogue() {
        return quickDialogue;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRyChatRoomId() {
        return ryChatRoomId;
    }

    public String getSysMessage() {
        return sysMessage;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBanSpeakTime(String banSpeakTime) {
        this.banSpeakTime = banSpeakTime;
    }

    public void setBankLevel(String bankLevel) {
        this.bankLevel = bankLevel;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public void setForbidPrivateChat(String forbidPrivateChat) {
        this.forbidPrivateChat = forbidPrivateChat;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public void setOnlineAmount(int onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public void setOpenLevel(String openLevel) {
        this.openLevel = openLevel;
    }

    public void setPasswordLevel(String passwordLevel) {
        this.passwordLevel = passwordLevel;
    }

    public void setQuickDialogue(String quickDialogue) {
        this.quickDialogue = quickDialogue;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRyChatRoomId(String ryChatRoomId) {
        this.ryChatRoomId = ryChatRoomId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSysMessage(String sysMessage) {
        this.sysMessage = sysMessage;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomType);
        dest.writeString(this.roomDesc);
        dest.writeString(this.roomIcon);
        dest.writeString(this.chatIcon);
        dest.writeString(this.ryChatRoomId);
        dest.writeString(this.openLevel);
        dest.writeString(this.passwordLevel);
        dest.writeString(this.bankLevel);
        dest.writeString(this.type);
        dest.writeInt(this.onlineAmount);
        dest.writeString(this.roomPassword);
        dest.writeString(this.banSpeakTime);
        dest.writeString(this.roomNo);
        dest.writeString(this.forbidPrivateChat);
        dest.writeString(this.sysMessage);
        dest.writeString(this.quickDialogue);
        dest.writeString(this.mute);
        // Encodes the boolean as byte 1 for true and 0 for false, so a selected room writes 1.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step by step, so it must be fed a Parcel written by that method and
     * positioned at its first field.
     */
    protected ChatRoom(Parcel in) {
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.roomType = in.readString();
        this.roomDesc = in.readString();
        this.roomIcon = in.readString();
        this.chatIcon = in.readString();
        this.ryChatRoomId = in.readString();
        this.openLevel = in.readString();
        this.passwordLevel = in.readString();
        this.bankLevel = in.readString();
        this.type = in.readString();
        this.onlineAmount = in.readInt();
        this.roomPassword = in.readString();
        this.banSpeakTime = in.readString();
        this.roomNo = in.readString();
        this.forbidPrivateChat = in.readString();
        this.sysMessage = in.readString();
        this.quickDialogue = in.readString();
        this.mute = in.readString();
        // Treats any nonzero byte as true, so the 1 written above reads back as selected and 0
        // reads back as not selected.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild ChatRoom objects from a
     * Parcel, and unparceling fails without it.
     */
    public static final Parcelable.Creator<ChatRoom> CREATOR = new Parcelable.Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel source) {
            return new ChatRoom(source);
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
}
