/*
 * Bundles login details for Gson: user code and password, a phone code, and the human-verification
 * result and its token, each under its annotated JSON key. Every field is a private string that
 * can be reached only through the accessors.
 */
package app.balance.request;

public class LoginRequest {
    /** 密码 */
    @com.google.gson.annotations.SerializedName("password")
    private String password;
    /**
     * Sent under the key "phoneCode" and kept as a string, with no format check.
     */
    @com.google.gson.annotations.SerializedName("phoneCode")
    private String phoneCode;
    /** 用户编码 */
    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;
    /** 人机验证的校验结果 */
    @com.google.gson.annotations.SerializedName("ydNECaptchaValidate")
    private String ydNECaptchaValidate;
    /** 人机验证的 token */
    @com.google.gson.annotations.SerializedName("ydtoken")
    private String ydtoken;

    public String getPassword() {
        return password;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getYdNECaptchaValidate() {
        return ydNECaptchaValidate;
    }

    public String getYdtoken() {
        return ydtoken;
    }

    /**
     * The password is stored and returned as a plain string; nothing in this class masks or
     * encodes it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
