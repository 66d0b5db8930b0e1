/*
 * Request body for a paged betting-record lookup: two int paging fields and three string filters,
 * each mapped to a same-named JSON key and set through plain setters without validation.
 */
package app.balance.request;

public class BettingRecordQuery {
    /**
     * current and size are primitives, so when never set they hold 0, while the string filters
     * left unset stay null.
     */
    @json.JsonKey("current")
    private int current;

    @json.JsonKey("roomNo")
    private String roomNo;

    @json.JsonKey("size")
    private int size;

    @json.JsonKey("userBettingRecordId")
    private String userBettingRecordId;

    @json.JsonKey("userId")
    private String userId;

    public int getCurrent() {
        return current;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getSize() {
        return size;
    }

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
