/*
 * Holds four strings for Gson, newPayPwd, oldPayPwd, payPwd and payPwdType, each bound to the JSON
 * key of the same name.
 */
package app.balance.request;

public class PayPasswordChangeRequest {

    @com.google.gson.annotations.SerializedName("newPayPwd")
    private String newPayPwd;

    @com.google.gson.annotations.SerializedName("oldPayPwd")
    private String oldPayPwd;

    /**
     * payPwd sits beside oldPayPwd and newPayPwd; which of them a given call fills is decided by
     * the caller, not by this class.
     */
    @com.google.gson.annotations.SerializedName("payPwd")
    private String payPwd;

    /**
     * payPwdType is free text; no fixed set of values is enforced here.
     */
    @com.google.gson.annotations.SerializedName("payPwdType")
    private String payPwdType;

    // Getters

    public String getNewPayPwd() {
        return newPayPwd;
    }

    public String getOldPayPwd() {
        return oldPayPwd;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getPayPwdType() {
        return payPwdType;
    }

    // Setters

    public void setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
    }

    public void setOldPayPwd(String oldPayPwd) {
        this.oldPayPwd = oldPayPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayPwdType(String payPwdType) {
        this.payPwdType = payPwdType;
    }
}
