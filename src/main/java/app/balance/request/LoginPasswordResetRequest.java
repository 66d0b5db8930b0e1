/*
 * Carries five strings for Gson, each under the JSON key named in its annotation. The class holds
 * both newLoginPwd and verifyLoginPwd but never compares them, so any match check has to happen in
 * the code that uses them.
 */
package app.balance.request;

public class LoginPasswordResetRequest {

    @com.google.gson.annotations.SerializedName("newLoginPwd")
    private String newLoginPwd;

    @com.google.gson.annotations.SerializedName("phoneCode")
    private String phoneCode;

    /**
     * phoneNum is a string, so leading zeros or a plus sign survive unchanged; a JSON number here
     * is read as its text.
     */
    @com.google.gson.annotations.SerializedName("phoneNum")
    private String phoneNum;

    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    @com.google.gson.annotations.SerializedName("verifyLoginPwd")
    private String verifyLoginPwd;

    // Getters

    public String getNewLoginPwd() {
        return newLoginPwd;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVerifyLoginPwd() {
        return verifyLoginPwd;
    }

    // Setters

    public void setNewLoginPwd(String newLoginPwd) {
        this.newLoginPwd = newLoginPwd;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVerifyLoginPwd(String verifyLoginPwd) {
        this.verifyLoginPwd = verifyLoginPwd;
    }
}
