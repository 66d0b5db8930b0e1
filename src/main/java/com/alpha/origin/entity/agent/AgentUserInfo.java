/*
 * Holds five string fields, each written by its own setter. There are no getters, so the values
 * leave the object only through something that reads its fields directly.
 */
package com.alpha.origin.entity.agent;

/**
 * User data the web bridge hands to the page as JSON.
 */
public class AgentUserInfo {
    private String nickName;
    private String userCode;
    private String imgUrl;
    private String userId;
    private String token;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
