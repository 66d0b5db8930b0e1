/*
 * Pairs a ryRoomId with a userBettingRecordId as two strings for Gson, which maps each field to
 * the JSON key of the same name; either may be null.
 */
package app.balance.request;

public class BettingRecordRoomRequest {

    @com.google.gson.annotations.SerializedName("ryRoomId")
    private String ryRoomId;

    @com.google.gson.annotations.SerializedName("userBettingRecordId")
    private String userBettingRecordId;

    // Getters

    public String getRyRoomId() {
        return ryRoomId;
    }

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    // Setters

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
