/*
 * Plain holder of one platform's code, English name, id, status and type name, all kept as
 * strings. It has no Room annotations and is stored only as an element of HomeGame.platformsRsps,
 * inside that entity's converted column.
 */
package app.home.entity;

public class PlatformInfo {

    /**
     * Every field stays null until its setter runs.
     */
    private String code;
    private String platformEnName;
    private String platformId;
    private String platformStatus;
    private String typeName;

    public String getCode() {
        return code;
    }

    public String getPlatformEnName() {
        return platformEnName;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlatformEnName(String platformEnName) {
        this.platformEnName = platformEnName;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
