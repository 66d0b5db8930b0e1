package app.balance.request;

/**
 * Shares the sign-up fields of UserProfileRequest and adds bonusGroupName. Every field is a String
 * that stays null when unset.
 */
public class BonusGroupUserRequest {

    @y4.c_2("areaCode")
    private String areaCode;

    @y4.c_2("bonusGroupName")
    private String bonusGroupName;

    /**
     * The password is stored as given, with no masking, checks or hashing here.
     */
    @y4.c_2("password")
    private String password;

    @y4.c_2("phone")
    private String phone;

    @y4.c_2("realName")
    private String realName;

    @y4.c_2("userCode")
    private String userCode;

    @y4.c_2("userType")
    private String userType;

    /**
     * The captcha values are passed through untouched, as in UserProfileRequest.
     */
    @y4.c_2("ydNECaptchaValidate")
    private String ydNECaptchaValidate;

    @y4.c_2("ydtoken")
    private String ydtoken;

    // Getters

    public String getAreaCode() {
        return areaCode;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserType() {
        return userType;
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

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
