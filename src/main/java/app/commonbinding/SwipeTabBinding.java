/*
 * Binds a tab screen layout whose ConstraintLayout root holds five required children: a tab strip,
 * a divider, a swipe-refresh container, an empty-state text and a pager. Inflate creates the tree
 * and passes its root to bind. Bind looks the children up in that order and builds the binding
 * only when all five exist. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.InterceptViewPager;
import com.google.android.material.tabs.TabLayout;

public final class SwipeTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TabLayout tabStrip;

    @NonNull
    public final View divider;

    @NonNull
    public final FriendlySwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final InterceptViewPager pager;

    /**
     * Private so every instance comes from bind with all views already checked; the argument order
     * has to match the call in bind.
     */
    private SwipeTabBinding(
            @NonNull ConstraintLayout root,
            @NonNull TabLayout tabStrip,
            @NonNull View divider,
            @NonNull FriendlySwipeRefreshLayout swipeRefresh,
            @NonNull TextView emptyText,
            @NonNull InterceptViewPager pager) {
        this.root = root;
        this.tabStrip = tabStrip;
        this.divider = divider;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwipeTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout parameters; attaching is done below when
        // requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_swipe_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeTabBinding bind(@NonNull View rootView) {
        // The id is overwritten before each lookup. If the tab strip and divider exist but
        // swipe_refresh does not, id stays R.id.swipe_refresh and the empty text and pager are
        // never looked up.
        int id = R.id.tab_strip;
        TabLayout tabStrip = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabStrip != null) {
            id = R.id.swipe_tab_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.swipe_refresh;
                // Cast to the custom refresh layout class, so a view of another type under this id
                // fails with a ClassCastException instead of the missing-view error.
                FriendlySwipeRefreshLayout swipeRefresh =
                        (FriendlySwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (swipeRefresh != null) {
                    id = R.id.empty_text;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        id = R.id.swipe_tab_pager;
                        // Same for the pager: it must be an InterceptViewPager, not a plain pager.
                        InterceptViewPager pager = (InterceptViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (pager != null) {
                            // The root cast to ConstraintLayout happens only after all five
                            // lookups have passed.
                            return new SwipeTabBinding((ConstraintLayout) rootView, tabStrip, divider,
                                    swipeRefresh, emptyText, pager);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
