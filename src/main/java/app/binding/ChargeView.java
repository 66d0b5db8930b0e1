/*
 * Wraps an inflated charge_view_tabs root and looks up its status bar view, tab layout and pager
 * by id in the private constructor. inflate is the only way to build one, since there is no bind
 * method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for charge_view_tabs, the tab page of HomeTabsFragment: a status bar spacer, the tab bar and
 * the pager.
 */
public final class ChargeView implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private ChargeView(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and all its descendants and returns the first view with
        // that id.
        statusBar = rootView.findViewById(R.id.charge_tabs_status_bar);
        tabLayout = rootView.findViewById(R.id.charge_tabs_tab_layout);
        viewPager = rootView.findViewById(R.id.charge_tabs_view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargeView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, then added by hand when asked; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.charge_view_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new ChargeView((LinearLayout) root);
    }
}
