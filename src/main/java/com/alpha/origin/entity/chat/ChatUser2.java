/*
 * Plain holder for a user seen in a chat room: ids, name, avatar and level URLs, room id, entry
 * time and minutes, plus a nickname. All eight fields are Strings with a getter and setter each
 * and no conversion, so callers must parse time and munite before any arithmetic. Unset fields are
 * null.
 */
package com.alpha.origin.entity.chat;

/**
 * 用户实体类
 *
 */
public class ChatUser2 {
    private String id;// 用户编码(集合)
    private String name;// 用户名称
    private String imgUrl;// 用户头像
    private String levelUrl;// 级别地址
    private String chatroomId;// 房间号
    private String time;// 进房间时间
    private String munite;// 进房间分钟数
    /**
     * nickName is kept separate from name; each has its own setter, and neither falls back to the
     * other.
     */
    private String nickName;

    public String getChatroomId() {
        return chatroomId;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public String getMunite() {
        return munite;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setMunite(String munite) {
        this.munite = munite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
