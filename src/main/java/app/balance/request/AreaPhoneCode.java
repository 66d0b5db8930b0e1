/*
 * Holds a region code and an SMS verification code; Gson reads and writes each of the two strings
 * under the JSON key given in its annotation.
 */
package app.balance.request;

public class AreaPhoneCode {
    /** 区域码 */
    @com.google.gson.annotations.SerializedName("areaCode")
    private String areaCode;
    /** 短信验证码 */
    @com.google.gson.annotations.SerializedName("smsPhoneCode")
    private String smsPhoneCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getSmsPhoneCode() {
        return smsPhoneCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSmsPhoneCode(String smsPhoneCode) {
        this.smsPhoneCode = smsPhoneCode;
    }
}
