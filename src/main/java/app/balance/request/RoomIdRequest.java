package app.balance.request;

/**
 * Single-field holder that uses the same ryRoomId key as BettingRecordRoomRequest.
 */
public class RoomIdRequest {
    @y4.c_2("ryRoomId")
    private String ryRoomId;

    public String getRyRoomId() {
        return ryRoomId;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }
}
