/*
 * Plain holder for a theme's main colour name, description, flag colour resource id and list of
 * theme colours, with unchecked getters and setters. setThemeList keeps the given list reference,
 * so later changes to that list show through getThemeList.
 */
package app.theme.model;

import app.helper.TextShareHelper;

import java.util.List;

public class ThemeConfig {

    private String mainColorName;
    private String colorDescribe;
    private int flagColorResId;
    private List<TextShareHelper.ThemeColor> themeList;

    public String getColorDescribe() {
        return colorDescribe;
    }

    public int getFlagColorResId() {
        return flagColorResId;
    }

    public String getMainColorName() {
        return mainColorName;
    }

    public List<TextShareHelper.ThemeColor> getThemeList() {
        return themeList;
    }

    public void setColorDescribe(String colorDescribe) {
        this.colorDescribe = colorDescribe;
    }

    public void setFlagColorResId(int flagColorResId) {
        this.flagColorResId = flagColorResId;
    }

    public void setMainColorName(String mainColorName) {
        this.mainColorName = mainColorName;
    }

    public void setThemeList(List<TextShareHelper.ThemeColor> themeList) {
        this.themeList = themeList;
    }
}
