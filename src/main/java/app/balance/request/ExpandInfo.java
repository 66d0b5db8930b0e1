/*
 * Carries the details of one promotion code (its id, code, platform code, bonus group, status and
 * type), which Gson maps to the annotated JSON keys. All six fields are public strings, so setting
 * a field directly has the same effect as calling its setter.
 */
package app.balance.request;

public class ExpandInfo {
    /** 奖金组 */
    @com.google.gson.annotations.SerializedName("bonusGroupName")
    public String bonusGroupName;
    /** 推广码 */
    @com.google.gson.annotations.SerializedName("expandCode")
    public String expandCode;
    /** 推广码ID */
    @com.google.gson.annotations.SerializedName("expandId")
    public String expandId;
    /** 平台码 */
    @com.google.gson.annotations.SerializedName("platformCode")
    public String platformCode;
    /** 状态 */
    @com.google.gson.annotations.SerializedName("status")
    public String status;
    /** 类型 */
    @com.google.gson.annotations.SerializedName("type")
    public String type;

    /**
     * Each getter returns the stored reference, which stays null until a setter, a direct
     * assignment or Gson fills it.
     */
    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public String getExpandId() {
        return expandId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Each setter stores its value as is, with no trimming, validation or null check.
     */
    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
