/*
 * Plain holder for the four panel layouts and four icons of an IconBarBinding, renamed by their
 * position.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.commonbinding.IconBarBinding;

public class GridSlotViews {

    public ImageView topIcon;
    public ImageView rightIcon;
    public ImageView bottomIcon;
    public ImageView leftIcon;

    public LinearLayout topPanel;
    public LinearLayout rightPanel;
    public LinearLayout bottomPanel;
    public LinearLayout leftPanel;

    /**
     * Position names replace the tab names: profile is top, home is right, menu is bottom and
     * search is left, and each icon shares its panel's position. Each assignment is independent,
     * so setting panels before icons has no effect on the result.
     */
    public GridSlotViews(IconBarBinding binding) {
        this.topPanel = binding.profileTab;
        this.rightPanel = binding.homeTab;
        this.bottomPanel = binding.menuTab;
        this.leftPanel = binding.searchTab;

        this.topIcon = binding.profileIcon;
        this.rightIcon = binding.homeIcon;
        this.bottomIcon = binding.menuIcon;
        this.leftIcon = binding.searchIcon;
    }
}
