/*
 * Wraps one bank card number, which Gson reads and writes under the JSON key "bankNo".
 */
package app.balance.request;

public class BankNoHolder {
    /** 银行卡号 */
    @com.google.gson.annotations.SerializedName("bankNo")
    public String bankNo;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
