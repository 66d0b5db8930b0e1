/*
 * No setters, so the three values come only from the reply, and any field the reply leaves out
 * stays null.
 */
package com.alpha.origin.entity.chat;

/**
 * Chat account of a user or guest: the user code, the chat user id and the token to connect with.
 */
public class RongYunUserInfo {
    private String userCode;
    private String rongYunUserId;
    private String token;

    public String getUserCode() {
        return userCode;
    }

    public String getRongYunUserId() {
        return rongYunUserId;
    }

    public String getToken() {
        return token;
    }
}
