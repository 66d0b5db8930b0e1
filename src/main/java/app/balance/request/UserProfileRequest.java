/*
 * Carries fourteen strings, each bound by Gson to the JSON key in its annotation. Gson fills and
 * reads the fields directly, so the getters and setters serve only Java callers. No field is
 * required or validated here: a key missing from the JSON leaves its field null, and with Gson's
 * default settings null fields are left out when the object is written back to JSON.
 */
package app.balance.request;

public class UserProfileRequest {

    /**
     * areaCode and phone are kept apart; the class never joins them or checks that the code fits
     * the number.
     */
    @com.google.gson.annotations.SerializedName("areaCode")
    private String areaCode;

    @com.google.gson.annotations.SerializedName("email")
    private String email;

    @com.google.gson.annotations.SerializedName("expandCode")
    private String expandCode;

    /**
     * idCard is a string, so any letters or leading zeros in it are kept; a JSON number here is
     * read as its text.
     */
    @com.google.gson.annotations.SerializedName("idCard")
    private String idCard;

    /**
     * password is stored and serialized exactly as given; nothing here hashes or hides it.
     */
    @com.google.gson.annotations.SerializedName("password")
    private String password;

    @com.google.gson.annotations.SerializedName("phone")
    private String phone;

    @com.google.gson.annotations.SerializedName("qq")
    private String qq;

    @com.google.gson.annotations.SerializedName("realName")
    private String realName;

    /**
     * smsPhoneCode is text, so a code like 0123 keeps its leading zero.
     */
    @com.google.gson.annotations.SerializedName("smsPhoneCode")
    private String smsPhoneCode;

    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    @com.google.gson.annotations.SerializedName("userType")
    private String userType;

    @com.google.gson.annotations.SerializedName("wechat")
    private String wechat;

    /**
     * ydNECaptchaValidate and ydtoken keep their exact key spelling; Gson matches keys
     * case-sensitively, so a key such as ydToken would not fill ydtoken.
     */
    @com.google.gson.annotations.SerializedName("ydNECaptchaValidate")
    private String ydNECaptchaValidate;

    @com.google.gson.annotations.SerializedName("ydtoken")
    private String ydtoken;

    // Getters

    public String getAreaCode() {
        return areaCode;
    }

    public String getEmail() {
        return email;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    public String getSmsPhoneCode() {
        return smsPhoneCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getWechat() {
        return wechat;
    }

    public String getYdNECaptchaValidate() {
        return ydNECaptchaValidate;
    }

    public String getYdtoken() {
        return ydtoken;
    }

    // Setters

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSmsPhoneCode(String smsPhoneCode) {
        this.smsPhoneCode = smsPhoneCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
