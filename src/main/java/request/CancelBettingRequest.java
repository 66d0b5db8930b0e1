/*
 * Write-only holder of the id of the betting record to cancel.
 */
package request;

/**
 * JSON body cancelling a betting record.
 */
public class CancelBettingRequest {
    private String userBettingRecordId;

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
