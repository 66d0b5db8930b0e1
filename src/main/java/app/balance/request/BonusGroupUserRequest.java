/*
 * Carries nine string values, each bound by Gson to the key in its annotation. Nothing here checks
 * presence, format or consistency, so a missing key leaves its field null and callers must test
 * before use. Gson by default omits null fields when writing, so unset fields vanish from the
 * output rather than appearing as null.
 */
package app.balance.request;

public class BonusGroupUserRequest {

    /**
     * areaCode and phone are separate strings; nothing joins them into one number here.
     */
    @com.google.gson.annotations.SerializedName("areaCode")
    private String areaCode;

    @com.google.gson.annotations.SerializedName("bonusGroupName")
    private String bonusGroupName;

    /**
     * Held and serialized as the plain text it was given; the class does no hashing or masking.
     */
    @com.google.gson.annotations.SerializedName("password")
    private String password;

    @com.google.gson.annotations.SerializedName("phone")
    private String phone;

    @com.google.gson.annotations.SerializedName("realName")
    private String realName;

    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    @com.google.gson.annotations.SerializedName("userType")
    private String userType;

    /**
     * The keys ydNECaptchaValidate and ydtoken keep their exact spelling and case, which Gson
     * matches case-sensitively.
     */
    @com.google.gson.annotations.SerializedName("ydNECaptchaValidate")
    private String ydNECaptchaValidate;

    @com.google.gson.annotations.SerializedName("ydtoken")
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
