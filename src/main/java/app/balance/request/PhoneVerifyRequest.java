/*
 * Gathers a phone number with its area code, an SMS verification code, and the human-verification
 * result and its token, each mapped by Gson to its annotated JSON key. Every field is a private
 * string, so a value such as an area code with a leading plus or zero passes through unchanged.
 */
package app.balance.request;

public class PhoneVerifyRequest {
    /** 区域码 */
    @com.google.gson.annotations.SerializedName("areaCode")
    private String areaCode;
    /** 手机号码 */
    @com.google.gson.annotations.SerializedName("phoneNumber")
    private String phoneNumber;
    /** 短信验证码 */
    @com.google.gson.annotations.SerializedName("smsPhoneCode")
    private String smsPhoneCode;
    /** 人机验证的校验结果 */
    @com.google.gson.annotations.SerializedName("ydNECaptchaValidate")
    private String ydNECaptchaValidate;
    /** 人机验证的 token */
    @com.google.gson.annotations.SerializedName("ydtoken")
    private String ydtoken;

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsPhoneCode() {
        return smsPhoneCode;
    }

    public String getYdNECaptchaValidate() {
        return ydNECaptchaValidate;
    }

    public String getYdtoken() {
        return ydtoken;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * The number and the area code are kept in separate fields and are not joined here.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsPhoneCode(String smsPhoneCode) {
        this.smsPhoneCode = smsPhoneCode;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
