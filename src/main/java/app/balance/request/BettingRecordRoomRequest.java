package app.balance.request;

/**
 * Carries two identifiers, and either may be null if it was never set.
 */
public class BettingRecordRoomRequest {

    @y4.c_2("ryRoomId")
    private String ryRoomId;

    @y4.c_2("userBettingRecordId")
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
