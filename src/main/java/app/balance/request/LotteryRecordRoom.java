/*
 * Links a lottery record id to a room number, both kept as strings that Gson maps to the JSON keys
 * given in their annotations.
 */
package app.balance.request;

public class LotteryRecordRoom {
    /** 彩票记录id */
    @com.google.gson.annotations.SerializedName("lotteryRecordId")
    private String lotteryRecordId;
    /** 房间号 */
    @com.google.gson.annotations.SerializedName("roomNo")
    private String roomNo;

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
