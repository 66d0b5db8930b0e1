/*
 * Pairs a bonus group name with a user code; Gson writes each field under the JSON key in its
 * annotation, and a default Gson instance leaves out any field that is null.
 */
package app.balance.request;

public class BonusGroupQuery {
    /** 奖金组 */
    @com.google.gson.annotations.SerializedName("bonusGroupName")
    private String bonusGroupName;
    /** 用户编码 */
    @com.google.gson.annotations.SerializedName("userCode")
    private String userCode;

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
