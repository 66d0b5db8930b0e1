package app.balance.request;

/**
 * amount is a double, so a decimal sum such as 0.1 is held only approximately. userId is a long
 * and defaults to 0 when unset.
 */
public class PayOrderRequest {

    @y4.c_2("amount")
    private double amount;

    /**
     * ids uses the com.google.gson.g_2 type as it stands and is stored by reference.
     */
    @y4.c_2("ids")
    private com.google.gson.g_2 ids;

    @y4.c_2("payPwd")
    private String payPwd;

    @y4.c_2("payType")
    private String payType;

    @y4.c_2("userId")
    private long userId;

    // Getters

    public double getAmount() {
        return amount;
    }

    public com.google.gson.g_2 getIds() {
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

    public void setIds(com.google.gson.g_2 ids) {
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
