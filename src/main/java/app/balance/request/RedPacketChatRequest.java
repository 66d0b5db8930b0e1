/*
 * Identifies a red-packet chat entry and its room by two string ids, redpacketChatId and roomId,
 * each sent under the JSON key of the same name.
 */
package app.balance.request;

public class RedPacketChatRequest {
    @json.JsonKey("redpacketChatId")
    private String redpacketChatId;

    @json.JsonKey("roomId")
    private String roomId;

    public String getRedpacketChatId() {
        return redpacketChatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRedpacketChatId(String redpacketChatId) {
        this.redpacketChatId = redpacketChatId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
