/*
 * Holds chat, room and user ids as strings, each bound to the JSON key of the same name; the
 * setters store values as given, so unset ids stay null.
 */
package app.balance.request;

public class ChatRoomRequest {
    @json.JsonKey("chatId")
    private String chatId;

    @json.JsonKey("roomId")
    private String roomId;

    @json.JsonKey("userId")
    private String userId;

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
