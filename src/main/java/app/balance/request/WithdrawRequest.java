/*
 * Carries six strings for Gson, digiccyNum, payPwd, takeType, totalFee, type and userBankId, each
 * bound to the JSON key of the same name.
 */
package app.balance.request;

public class WithdrawRequest {

    @com.google.gson.annotations.SerializedName("digiccyNum")
    private String digiccyNum;

    /**
     * payPwd is stored and written as given; nothing here checks or masks it.
     */
    @com.google.gson.annotations.SerializedName("payPwd")
    private String payPwd;

    /**
     * takeType and type are both free text; no fixed set of values is enforced.
     */
    @com.google.gson.annotations.SerializedName("takeType")
    private String takeType;

    /**
     * totalFee is text, so the amount passes through without any floating point rounding in this
     * class; a JSON number here is read as its literal text, so 10.50 stays 10.50.
     */
    @com.google.gson.annotations.SerializedName("totalFee")
    private String totalFee;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("userBankId")
    private String userBankId;

    // Getters

    public String getDigiccyNum() {
        return digiccyNum;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getTakeType() {
        return takeType;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getType() {
        return type;
    }

    public String getUserBankId() {
        return userBankId;
    }

    // Setters

    public void setDigiccyNum(String digiccyNum) {
        this.digiccyNum = digiccyNum;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }
}
