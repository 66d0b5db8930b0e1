/*
 * Pairs a lottery record id with a room id, both strings that Gson maps to "lotteryRecordId" and
 * "roomId".
 */
package app.balance.request;

public class RecordRoomRef {
    /** 彩票记录ID */
    @com.google.gson.annotations.SerializedName("lotteryRecordId")
    private String lotteryRecordId;
    /**
     * The room id is sent as text, so a numeric id keeps any leading zeros.
     */
    @com.google.gson.annotations.SerializedName("roomId")
    private String roomId;

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
