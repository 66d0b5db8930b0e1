/*
 * Wraps a plan-bot post in ExtraMessage's content and extra. getRoomId stays null on a decoded
 * message until the receiving side calls setRoomId.
 */
package com.alpha.expansion.iMlib.message;

/**
 * A betting plan posted by the room's plan bot. The room id is set on this side after receipt and is not sent.
 */
public class ChatPlanBotMessage extends ExtraMessage {
    private String roomId;

    public ChatPlanBotMessage() {
    }

    public ChatPlanBotMessage(byte[] data) {
        super(data);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
