/*
 * Wraps one ryRoomId string for Gson under the key ryRoomId; it is null until set or read.
 */
package app.balance.request;

public class RoomIdRequest {
    @com.google.gson.annotations.SerializedName("ryRoomId")
    private String ryRoomId;

    public String getRyRoomId() {
        return ryRoomId;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }
}
