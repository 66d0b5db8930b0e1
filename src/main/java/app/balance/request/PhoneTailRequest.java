/*
 * Carries a user code, an area code and the value under "laterFourNum" for Gson. All three are
 * strings, so a value such as "0042" keeps its leading zeros when serialized.
 */
package app.balance.request;

public class PhoneTailRequest {
    @com.google.gson.annotations.SerializedName("areaCode")
    private String areaCode;
    @com.google.gson.annotations.SerializedName("laterFourNum")
    private String laterFourNum;
    @com.google.gson.annotations.SerializedName("userCode")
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
