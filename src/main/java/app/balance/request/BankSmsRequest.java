/*
 * Gson-bound holder for three string values under the keys bankId, smsPhoneCode and type; each
 * field stays null until set or read from JSON.
 */
package app.balance.request;

public class BankSmsRequest {

    @com.google.gson.annotations.SerializedName("bankId")
    private String bankId;

    /**
     * Stored exactly as received; no length or digit check happens in this class.
     */
    @com.google.gson.annotations.SerializedName("smsPhoneCode")
    private String smsPhoneCode;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    // Getters

    public String getBankId() {
        return bankId;
    }

    public String getSmsPhoneCode() {
        return smsPhoneCode;
    }

    public String getType() {
        return type;
    }

    // Setters

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setSmsPhoneCode(String smsPhoneCode) {
        this.smsPhoneCode = smsPhoneCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
