/*
 * Binds the swipe_tab_pager layout, whose root is a HerticalSwipeRefreshLayout holding an image, a
 * SlidingTabLayout, two plain views and a ViewPager. inflate builds the tree and attaches it to a
 * parent if asked. bind then finds five children by ID in order and throws through of at the first
 * absent one. The root is passed twice to the constructor, so rootView and refreshLayout are the
 * same view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.HerticalSwipeRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for a swipe refresh layout with an image, tabs and a view pager.
 */
public final class SwipeTabPagerBinding implements ViewBinding {
    @NonNull
    private final HerticalSwipeRefreshLayout rootView;

    @NonNull
    public final ImageView coverImage;

    /**
     * The same object as rootView; this view is taken from the root itself and is not looked up by
     * ID.
     */
    @NonNull
    public final HerticalSwipeRefreshLayout refreshLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Block is stored in refreshLayout and ViewPage in viewPager, while the two View parameters
     * share their field names and therefore need this. to reach the fields.
     */
    private SwipeTabPagerBinding(@NonNull HerticalSwipeRefreshLayout root, @NonNull ImageView img,
        @NonNull HerticalSwipeRefreshLayout Block, @NonNull SlidingTabLayout tabs,
                                 @NonNull View indicatorView, @NonNull View dividerView,
        @NonNull ViewPager ViewPage) {
        rootView = root;
        coverImage = img;
        refreshLayout = Block;
        tabLayout = tabs;
        this.indicatorView = indicatorView;
        this.dividerView = dividerView;
        viewPager = ViewPage;
    }

    @Override
    @NonNull
    public HerticalSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeTabPagerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_tab_pager, parent, false);
        // parent must be non-null when attachToParent is true; binding follows attachment, so a
        // missing child throws after the root is already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeTabPagerBinding bind(@NonNull View rootView) {
        int id = R.id.cover_image;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null)
            return of(rootView, id);
        // The cast sits after the cover_image lookup, so a missing cover image is reported first;
        // a root of another type then fails here with ClassCastException before the tabs are
        // checked.
        HerticalSwipeRefreshLayout Block = (HerticalSwipeRefreshLayout) rootView;
        id = R.id.sliding_tab_layout;
        SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null)
            return of(rootView, id);
        id = R.id.indicator_view;
        View indicatorView = ViewBindings.findChildViewById(rootView, id);
        if (indicatorView == null)
            return of(rootView, id);
        id = R.id.divider_view;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null)
            return of(rootView, id);
        id = R.id.swipe_view_pager;
        ViewPager ViewPage = ViewBindings.findChildViewById(rootView, id);
        if (ViewPage == null)
            return of(rootView, id);
        return new SwipeTabPagerBinding(Block, img, Block, tabs, indicatorView, dividerView, ViewPage);
    }

    /**
     * Throws every time, naming id by its resource name.
     */
    @NonNull
    private static SwipeTabPagerBinding of(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
