/*
 * Carries a followable bet in ExtraMessage's content and extra. getRoomId returns null on each
 * decoded copy until setRoomId is called on it.
 */
package com.alpha.expansion.iMlib.message;

/**
 * A bet shared into the room for others to follow; its extra is BettingMessageExtra JSON. The room id is set on this side after receipt and is not sent.
 */
public class ChatFollowingSlipsMessage extends ExtraMessage {
    private String roomId;

    public ChatFollowingSlipsMessage() {
    }

    public ChatFollowingSlipsMessage(byte[] data) {
        super(data);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
