/*
 * Read-only wrapper; the bet JSON sits one level down, as the string data of the ChatRoomResponse
 * held here.
 */
package com.alpha.origin.entity.chat;

/**
 * Extra JSON of a shared-bet chat message; data wraps the bet JSON text.
 */
public class BettingMessageExtra {
    private ChatRoomResponse data;

    public ChatRoomResponse getData() {
        return data;
    }
}
