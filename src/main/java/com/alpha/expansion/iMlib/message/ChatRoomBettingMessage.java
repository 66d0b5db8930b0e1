/*
 * Wraps a room bet in ExtraMessage's content and extra, and adds four receiver-side fields that
 * encode never writes. On a freshly decoded message they hold Java defaults until the setters fill
 * them: null ids, a false banker flag and a multiple of 0.
 */
package com.alpha.expansion.iMlib.message;

/**
 * A bet placed in the room; its extra is BettingMessageExtra JSON. Room id, target id, the banker
 * flag and the room multiple are set on this side after receipt and are not sent.
 */
public class ChatRoomBettingMessage extends ExtraMessage {
    private String roomId;
    private String targetId;
    private boolean bankerRoom;
    private int roomMultiple;

    public ChatRoomBettingMessage() {
    }

    public ChatRoomBettingMessage(byte[] data) {
        super(data);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isBankerRoom() {
        return bankerRoom;
    }

    public void setBankerRoom(boolean bankerRoom) {
        this.bankerRoom = bankerRoom;
    }

    public int getRoomMultiple() {
        return roomMultiple;
    }

    public void setRoomMultiple(int roomMultiple) {
        this.roomMultiple = roomMultiple;
    }
}
