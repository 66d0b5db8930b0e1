/*
 * Describes one tab by its text, an optional platform id, and a selected and an unselected icon.
 * The three constructors fill growing prefixes of these and leave the rest null: text only, text
 * and platform id, or all four.
 */
package com.alpha.origin.entity.game;

public class GameTabItem {

    private String tabText;
    private String iconSelected;
    private String iconUnselected;
    private String platformId;

    /**
     * Only the tab text is set. platformId and both icons stay null until their setters are
     * called.
     */
    public GameTabItem(String tabText) {
        this.tabText = tabText;
    }

    public GameTabItem(String tabText, String platformId) {
        this.tabText = tabText;
        this.platformId = platformId;
    }

    public GameTabItem(String tabText, String platformId, String iconSelected, String iconUnselected) {
        this.tabText = tabText;
        this.platformId = platformId;
        this.iconSelected = iconSelected;
        this.iconUnselected = iconUnselected;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnselected() {
        return iconUnselected;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getTabText() {
        return tabText;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnselected(String iconUnselected) {
        this.iconUnselected = iconUnselected;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }
}
