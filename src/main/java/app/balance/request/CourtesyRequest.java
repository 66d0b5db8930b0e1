/*
 * Pairs a courtesy id with a user id, both strings serialized under their field names as JSON
 * keys, with no checks made on either.
 */
package app.balance.request;

public class CourtesyRequest {
    @json.JsonKey("courtesyId")
    private String courtesyId;

    @json.JsonKey("userId")
    private String userId;

    public String getCourtesyId() {
        return courtesyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCourtesyId(String courtesyId) {
        this.courtesyId = courtesyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
