/*
 * Pairs a name and a status string with an IconSet that holds two icon strings.
 */
package com.alpha.origin.entity.homepage;

public class IconItem {
    private IconSet icon;
    private String name;
    /**
     * The accessors getStauts and setStauts use the same spelling as this field.
     */
    private String stauts;

    public IconSet getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getStauts() {
        return stauts;
    }

    public void setIcon(IconSet icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }
}
