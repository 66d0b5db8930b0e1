/*
 * One read-only field; data is a JSON string, not a parsed object.
 */
package com.alpha.origin.entity.chat;

/**
 * Room message whose data carries the chat extra JSON.
 */
public class ChatRoomResponse {
    private String data;

    public String getData() {
        return data;
    }
}
