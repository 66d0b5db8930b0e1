/*
 * Collects the values for an SMS-code request: an area code and phone number, a code, condition
 * and courtesy ids, smsType and type, a user id, and two string tokens, ydNECaptchaValidate and
 * ydtoken. Each field is a String bound to the JSON key of the same name, and the setters store
 * values unchanged, so any field left unset stays null.
 */
package app.balance.request;

public class SmsCodeRequest {
    @json.JsonKey("areaCode")
    private String areaCode;

    @json.JsonKey("code")
    private String code;

    @json.JsonKey("conditionId")
    private String conditionId;

    @json.JsonKey("courtesyId")
    private String courtesyId;

    @json.JsonKey("phoneNumber")
    private String phoneNumber;

    /**
     * smsType and type are separate keys; setting one does not fill the other.
     */
    @json.JsonKey("smsType")
    private String smsType;

    @json.JsonKey("type")
    private String type;

    @json.JsonKey("userId")
    private String userId;

    /**
     * The sent key is fixed by the annotation rather than the field name, so renaming this field
     * still sends ydNECaptchaValidate.
     */
    @json.JsonKey("ydNECaptchaValidate")
    private String ydNECaptchaValidate;

    @json.JsonKey("ydtoken")
    private String ydtoken;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCode() {
        return code;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getCourtesyId() {
        return courtesyId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsType() {
        return smsType;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getYdNECaptchaValidate() {
        return ydNECaptchaValidate;
    }

    public String getYdtoken() {
        return ydtoken;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public void setCourtesyId(String courtesyId) {
        this.courtesyId = courtesyId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
