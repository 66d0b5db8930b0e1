/*
 * Holds the fields for binding one account as plain strings, each written through its own setter
 * with no checking for null, length or format. Only accountName can be read back by other code;
 * the other fields have setters only.
 */
package app.balance.request;

/**
 * JSON body binding a bank account or wallet address.
 */
public class BankBindRequest {
    /**
     * This is the one field with a getter, so it is the only value a caller can read back after
     * filling the body.
     */
    private String accountName;
    private String bankNo;
    private String bankName;
    private String type;
    private String imgUrl;
    private String openBankName;
    private String accountMsg;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setAccountMsg(String accountMsg) {
        this.accountMsg = accountMsg;
    }
}
