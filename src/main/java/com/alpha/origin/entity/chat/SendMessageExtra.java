/*
 * Setters with no getters: the object is filled in code and then serialized as the message's extra
 * JSON.
 */
package com.alpha.origin.entity.chat;

/**
 * Extra JSON sent with a chat text message: message type, sender code and text.
 */
public class SendMessageExtra {
    private String type;
    private String userCode;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
