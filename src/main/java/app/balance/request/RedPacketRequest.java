/*
 * Carries payPwd, a description, a total amount and a total count, each under a same-named JSON
 * key.
 */
package app.balance.request;

public class RedPacketRequest {
    @json.JsonKey("payPwd")
    private String payPwd;

    @json.JsonKey("redpacketDesc")
    private String redpacketDesc;

    /**
     * totalMoney is a String while totalNum is an int, so the amount is sent as whatever text the
     * caller sets and is never parsed here.
     */
    @json.JsonKey("totalMoney")
    private String totalMoney;

    @json.JsonKey("totalNum")
    private int totalNum;

    public String getPayPwd() {
        return payPwd;
    }

    public String getRedpacketDesc() {
        return redpacketDesc;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setRedpacketDesc(String redpacketDesc) {
        this.redpacketDesc = redpacketDesc;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
