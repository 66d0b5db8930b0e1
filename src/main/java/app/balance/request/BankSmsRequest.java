package app.balance.request;

/**
 * smsPhoneCode is stored as given, with no length or format check.
 */
public class BankSmsRequest {

    @y4.c_2("bankId")
    private String bankId;

    @y4.c_2("smsPhoneCode")
    private String smsPhoneCode;

    @y4.c_2("type")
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
