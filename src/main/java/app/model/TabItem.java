/*
 * Tab entry for the tablayout library: the title and the selected and unselected icon ids are
 * served through CustomTabEntity, while code and three optional icon strings travel alongside.
 * Fields are public and can be changed after construction.
 */
package app.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;
    public String code;
    public String pc6icon;
    public String pc7icon;
    public String pc9icon;

    /**
     * Leaves all three icon strings null.
     */
    public TabItem(String title, int selectedIcon, int unSelectedIcon, String code) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getPc6icon() {
        return pc6icon;
    }

    public String getPc7icon() {
        return pc7icon;
    }

    public String getPc9icon() {
        return pc9icon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    /**
     * The only constructor that sets code to an empty string instead of taking it; the icon
     * strings stay null.
     */
    public TabItem(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.code = "";
    }

    /**
     * Sets pc6icon only; pc7icon and pc9icon stay null.
     */
    public TabItem(String title, int selectedIcon, int unSelectedIcon, String code, String pc6icon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.code = code;
        this.pc6icon = pc6icon;
    }

    /**
     * Sets pc7icon and pc9icon only; pc6icon stays null.
     */
    public TabItem(String title, int selectedIcon, int unSelectedIcon, String code, String pc7icon, String pc9icon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.code = code;
        this.pc7icon = pc7icon;
        this.pc9icon = pc9icon;
    }
}
