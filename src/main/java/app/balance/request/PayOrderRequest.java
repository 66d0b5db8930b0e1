/*
 * Carries a payment order body for Gson: an amount as a double, a userId as a long, two strings,
 * and ids as a raw Gson JsonArray.
 */
package app.balance.request;

public class PayOrderRequest {

    @com.google.gson.annotations.SerializedName("amount")
    private double amount;

    /**
     * ids keeps whatever JSON elements arrive, untyped; the getter hands back this same array, so
     * changes made through it show in this request.
     */
    @com.google.gson.annotations.SerializedName("ids")
    private com.google.gson.JsonArray ids;

    @com.google.gson.annotations.SerializedName("payPwd")
    private String payPwd;

    @com.google.gson.annotations.SerializedName("payType")
    private String payType;

    /**
     * Being a long, userId reads as 0 when the key is missing.
     */
    @com.google.gson.annotations.SerializedName("userId")
    private long userId;

    // Getters

    public double getAmount() {
        return amount;
    }

    public com.google.gson.JsonArray getIds() {
        return ids;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getPayType() {
        return payType;
    }

    public long getUserId() {
        return userId;
    }

    // Setters

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setIds(com.google.gson.JsonArray ids) {
        this.ids = ids;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
