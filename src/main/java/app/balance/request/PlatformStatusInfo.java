/*
 * Holds isMain and platformStatus as strings under matching JSON keys; isMain is a String rather
 * than a boolean, so it carries whatever text the caller sets.
 */
package app.balance.request;

public class PlatformStatusInfo {
    @json.JsonKey("isMain")
    private String isMain;

    @json.JsonKey("platformStatus")
    private String platformStatus;

    public String getIsMain() {
        return isMain;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }
}
