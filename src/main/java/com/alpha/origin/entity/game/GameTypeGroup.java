/*
 * Holds one game type: its code, name, icon, a platformsRsps list of GameSummary, and an isExpand
 * flag. The flag is false until setExpand is called. The list is held by reference and is null
 * until set.
 */
package com.alpha.origin.entity.game;

import java.util.List;

public class GameTypeGroup {

    private String code;
    private String typeName;
    private String icon;
    private List<GameSummary> platformsRsps;
    /**
     * Defaults to false; setExpand is the only way to change it.
     */
    private boolean isExpand;

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public List<GameSummary> getPlatformsRsps() {
        return platformsRsps;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPlatformsRsps(List<GameSummary> platformsRsps) {
        this.platformsRsps = platformsRsps;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
