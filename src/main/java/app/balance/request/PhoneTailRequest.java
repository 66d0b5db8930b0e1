package app.balance.request;

/**
 * Carries an area code, a user code and laterFourNum. That value is a String, so its length is not
 * enforced here.
 */
public class PhoneTailRequest {
    @y4.c_2("areaCode")
    private String areaCode;
    @y4.c_2("laterFourNum")
    private String laterFourNum;
    @y4.c_2("userCode")
    private String userCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getLaterFourNum() {
        return laterFourNum;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setLaterFourNum(String laterFourNum) {
        this.laterFourNum = laterFourNum;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
