/*
 * Groups four strings for Gson: lotteryRecordId, roomId, systemRoom and type, each mapped to the
 * JSON key of the same name.
 */
package app.balance.request;

public class LotteryRecordRoomRequest {

    @com.google.gson.annotations.SerializedName("lotteryRecordId")
    private String lotteryRecordId;

    /**
     * roomId and systemRoom are independent; nothing here ties one to the other.
     */
    @com.google.gson.annotations.SerializedName("roomId")
    private String roomId;

    /**
     * systemRoom is text, so a JSON true or false is read by Gson into the string true or false
     * rather than rejected.
     */
    @com.google.gson.annotations.SerializedName("systemRoom")
    private String systemRoom;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    // Getters

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSystemRoom() {
        return systemRoom;
    }

    public String getType() {
        return type;
    }

    // Setters

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSystemRoom(String systemRoom) {
        this.systemRoom = systemRoom;
    }

    public void setType(String type) {
        this.type = type;
    }
}
