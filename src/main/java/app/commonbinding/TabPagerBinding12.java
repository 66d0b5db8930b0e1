/*
 * Wraps the tab_pager12 layout. Its HerticalSwipeRefreshLayout root holds a SlidingTabLayout, a
 * divider view and a ViewPager. inflate builds the tree and passes it to bind. bind casts the root
 * before any lookup, then finds the three children by id and stores the root as both root and
 * refreshLayout. A missing child throws a NullPointerException naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.HerticalSwipeRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding12 implements ViewBinding {

    @NonNull
    private final HerticalSwipeRefreshLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final HerticalSwipeRefreshLayout refreshLayout;

    @NonNull
    public final SlidingTabLayout tabs;

    private TabPagerBinding12(@NonNull HerticalSwipeRefreshLayout root, @NonNull View divider,
            @NonNull ViewPager pager, @NonNull HerticalSwipeRefreshLayout refreshLayout,
            @NonNull SlidingTabLayout tabs) {
        this.root = root;
        this.divider = divider;
        this.pager = pager;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public HerticalSwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding12 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation gives the root parent's layout params; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.tab_pager12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding12 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // even when all children exist. No id has been assigned yet, but no break comes before
            // the first one.
            final HerticalSwipeRefreshLayout refreshLayout = (HerticalSwipeRefreshLayout) rootView;

            // Lookups run tabs, divider, pager; if tabs and pager are both missing, the exception
            // names tabs.
            id = R.id.tabs;
            SlidingTabLayout foundTabs = ViewBindings.findChildViewById(rootView, id);
            if (foundTabs == null) break missingId;
            final SlidingTabLayout tabs = foundTabs;

            id = R.id.tabDivider;
            View foundDivider = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider == null) break missingId;
            final View divider = foundDivider;

            id = R.id.pager;
            ViewPager foundPager = ViewBindings.findChildViewById(rootView, id);
            if (foundPager == null) break missingId;
            final ViewPager pager = foundPager;

            // refreshLayout fills both the root and refreshLayout parameters, giving two fields
            // for one view.
            return new TabPagerBinding12(refreshLayout, divider, pager, refreshLayout, tabs);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
