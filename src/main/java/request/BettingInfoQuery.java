/*
 * Write-only holder of the record id sent in the body.
 */
package request;

/**
 * JSON body asking for one betting record.
 */
public class BettingInfoQuery {
    private String userBettingRecordId;

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
