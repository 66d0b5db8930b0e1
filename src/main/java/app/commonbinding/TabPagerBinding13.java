/*
 * Binds the tab_pager13 layout, a LinearLayout root with a frame, two RelativeLayout bars, a
 * FriendlySwipeRefreshLayout, an empty-state text, a FixedSlidingTabLayout and a ViewPager.
 * inflate builds the tree and passes it to bind. bind looks up seven children in a fixed order,
 * throws through of at the first absent one, and only then calls the private constructor. Every
 * field is final and set once, so the binding holds the views found at bind time.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.FixedSlidingTabLayout;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

/**
 * View binding for a layout with a refresh layout, tabs and a view pager.
 */
public final class TabPagerBinding13 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the constructor parameter named parent, which has nothing to do with inflate's
     * parent argument.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final FriendlySwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FixedSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind passes the views in this same parameter order, and the fields are filled by position,
     * for example bar into bottomBar and fsrl into refreshLayout.
     */
    private TabPagerBinding13(@NonNull LinearLayout root, @NonNull FrameLayout parent, @NonNull RelativeLayout topBar,
                              @NonNull RelativeLayout bar, @NonNull FriendlySwipeRefreshLayout fsrl, @NonNull TextView empty,
                              @NonNull FixedSlidingTabLayout tabs, @NonNull ViewPager view) {
        rootView = root;
        contentFrame = parent;
        this.topBar = topBar;
        bottomBar = bar;
        refreshLayout = fsrl;
        emptyText = empty;
        tabLayout = tabs;
        viewPager = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding13 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the LinearLayout itself is returned; because parent is
        // supplied, the root still gets layout params generated by parent even when it is not
        // attached.
        View root = inflater.inflate(R.layout.tab_pager13, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding13 bind(@NonNull View rootView) {
        int id = R.id.content_frame;
        FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
        if (parent == null)
            return of(rootView, id);
        id = R.id.top_bar;
        RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null)
            return of(rootView, id);
        id = R.id.bottom_bar;
        RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
        if (bar == null)
            return of(rootView, id);
        id = R.id.refresh_layout;
        FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null)
            return of(rootView, id);
        id = R.id.empty_text;
        TextView empty = ViewBindings.findChildViewById(rootView, id);
        if (empty == null)
            return of(rootView, id);
        id = R.id.tab_layout;
        FixedSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null)
            return of(rootView, id);
        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null)
            return of(rootView, id);
        // The LinearLayout cast comes last, so any absent child is reported before a wrong root
        // type causes ClassCastException.
        return new TabPagerBinding13((LinearLayout) rootView, parent, topBar, bar, refreshLayout, empty, tabLayout, viewPager);
    }

    /**
     * Resolves the ID to its resource name for the message and always throws.
     */
    @NonNull
    private static TabPagerBinding13 of(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
