/*
 * Groups five string values, a condition id, a courtesy id, a phone code, a type and ydtoken, each
 * serialized under its own JSON key. No field is validated or derived; callers fill the setters
 * they need and the rest stay null.
 */
package app.balance.request;

public class CourtesyCodeRequest {
    @json.JsonKey("conditionId")
    private String conditionId;

    @json.JsonKey("courtesyId")
    private String courtesyId;

    @json.JsonKey("phoneCode")
    private String phoneCode;

    @json.JsonKey("type")
    private String type;

    /**
     * The sent key comes from the annotation rather than the field name, so it stays ydtoken even
     * if the field is renamed.
     */
    @json.JsonKey("ydtoken")
    private String ydtoken;

    public String getConditionId() {
        return conditionId;
    }

    public String getCourtesyId() {
        return courtesyId;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getType() {
        return type;
    }

    public String getYdtoken() {
        return ydtoken;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public void setCourtesyId(String courtesyId) {
        this.courtesyId = courtesyId;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
