package tab;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main tab bar: its title and the icons shown when it is and is not the current tab.
 */
public class TabItem implements CustomTabEntity {
    private final String title;
    private final int unselectedIcon;
    private final int selectedIcon;

    public TabItem(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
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
        return unselectedIcon;
    }
}
