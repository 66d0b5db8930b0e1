/*
 * Mutable holder for one live room's listing data: the room id, a heat figure, the host's
 * nickname, avatar and uid, and the room's name and cover image source. Every field is a String
 * filled through plain setters after the no-arg constructor, so any field left unset reads back as
 * null.
 */
package com.alpha.origin.entity.live;

public class LiveRoomInfo {
    private String roomId;
    /**
     * Kept as text even though it is a count, so sorting or comparing rooms by it needs parsing
     * first; as Strings, "900" sorts after "1200".
     */
    private String hotNum;
    private String nickname;
    private String avatar;
    private String roomName;
    private String roomImgSrc;
    private String uid;

    public LiveRoomInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHotNum() {
        return hotNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomImgSrc() {
        return roomImgSrc;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomImgSrc(String roomImgSrc) {
        this.roomImgSrc = roomImgSrc;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
