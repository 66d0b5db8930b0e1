/*
 * Attaches a screenshot address to an order id; Gson sends the two strings under "orderId" and
 * "txImgUrl".
 */
package app.balance.request;

public class OrderImage {
    /** 订单id */
    @com.google.gson.annotations.SerializedName("orderId")
    private String orderId;
    /** 截图地址 */
    @com.google.gson.annotations.SerializedName("txImgUrl")
    private String txImgUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getTxImgUrl() {
        return txImgUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the address as given; nothing here checks that it is a well-formed URL.
     */
    public void setTxImgUrl(String txImgUrl) {
        this.txImgUrl = txImgUrl;
    }
}
