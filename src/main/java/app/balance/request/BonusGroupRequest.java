/*
 * Holds five strings for a JSON body under Gson. The fields are public, so code can set them
 * directly or through the setters; both reach the same field, and Gson reads and writes the fields
 * themselves, never the accessors.
 */
package app.balance.request;

public class BonusGroupRequest {

    @com.google.gson.annotations.SerializedName("bonusGroupName")
    public String bonusGroupName;

    @com.google.gson.annotations.SerializedName("expandCode")
    public String expandCode;

    @com.google.gson.annotations.SerializedName("platformCode")
    public String platformCode;

    /**
     * status is text rather than a number or enum, so any value, including an empty string, is
     * accepted here unchanged.
     */
    @com.google.gson.annotations.SerializedName("status")
    public String status;

    @com.google.gson.annotations.SerializedName("type")
    public String type;

    // Getters

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public String getExpandCode() {
        return expandCode;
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

    // Setters

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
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
