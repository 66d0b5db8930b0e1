/*
 * Wraps a single user betting-record id string under the JSON key userBettingRecordId, with a
 * plain getter and setter.
 */
package app.balance.request;

public class BettingRecordRef {
    @json.JsonKey("userBettingRecordId")
    private String userBettingRecordId;

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
