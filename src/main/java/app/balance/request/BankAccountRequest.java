/*
 * Carries four string values between Java code and a JSON object through Gson, which reads and
 * writes the annotated fields directly by reflection, so the getters and setters serve only Java
 * callers.
 */
package app.balance.request;

public class BankAccountRequest {

    @com.google.gson.annotations.SerializedName("accountName")
    private String accountName;

    @com.google.gson.annotations.SerializedName("bankNo")
    private String bankNo;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    /**
     * userId is a string here, not a number; a JSON number under this key is read into it by Gson
     * as its text.
     */
    @com.google.gson.annotations.SerializedName("userId")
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
