/*
 * Holds two icon strings, maxIcon and minIcon, for IconItem; both stay null until set.
 */
package com.alpha.origin.entity.homepage;

public class IconSet {
    private String maxIcon;
    private String minIcon;

    public String getMaxIcon() {
        return maxIcon;
    }

    public String getMinIcon() {
        return minIcon;
    }

    public void setMaxIcon(String maxIcon) {
        this.maxIcon = maxIcon;
    }

    public void setMinIcon(String minIcon) {
        this.minIcon = minIcon;
    }
}
