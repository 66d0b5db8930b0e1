package app.balance.request;

/**
 * userId is a String here, while PayOrderRequest uses a long. Copying between the two needs a
 * conversion.
 */
public class BankAccountRequest {

    @y4.c_2("accountName")
    private String accountName;

    @y4.c_2("bankNo")
    private String bankNo;

    @y4.c_2("type")
    private String type;

    @y4.c_2("userId")
    private String userId;

    // Getters

    public String getAccountName() {
        return accountName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    // Setters

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
