/*
 * Three read-only strings filled from a message; none is checked or defaulted here, so any of them
 * may be null.
 */
package com.alpha.origin.entity.chat;

/**
 * Sender of a chat message: name, icon and user code.
 */
public class ChatSenderUser {
    private String name;
    private String icon;
    private String userCode;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserCode() {
        return userCode;
    }
}
