package app.balance.request;

/**
 * Plain holder for profile and sign-up fields. Every field is a String, so any field left unset
 * stays null rather than empty.
 */
public class UserProfileRequest {

    /**
     * The annotation value on each field matches the field name. Renaming a field in Java leaves
     * its annotation value unchanged, so change both together.
     */
    @y4.c_2("areaCode")
    private String areaCode;

    @y4.c_2("email")
    private String email;

    @y4.c_2("expandCode")
    private String expandCode;

    @y4.c_2("idCard")
    private String idCard;

    /**
     * The password is held as given. This class never masks, checks or hashes it.
     */
    @y4.c_2("password")
    private String password;

    @y4.c_2("phone")
    private String phone;

    @y4.c_2("qq")
    private String qq;

    @y4.c_2("realName")
    private String realName;

    @y4.c_2("smsPhoneCode")
    private String smsPhoneCode;

    @y4.c_2("userCode")
    private String userCode;

    @y4.c_2("userType")
    private String userType;

    @y4.c_2("wechat")
    private String wechat;

    /**
     * ydNECaptchaValidate and ydtoken are set and read like any other field. No method here checks
     * them.
     */
    @y4.c_2("ydNECaptchaValidate")
    private String ydNECaptchaValidate;

    @y4.c_2("ydtoken")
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
