/*
 * Turns an inflated game_hall view tree into one object with typed final fields for its app bar,
 * grid list, header, refresh layout and pager. Both inflate overloads build the tree and pass it
 * to bind. bind looks each view up once, in a fixed order, and either returns a complete binding
 * or throws at the first view it cannot find. Nothing changes after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for game_hall. The root must be a LinearLayout, and the 5 views it names must all be
 * present below it, or bind throws.
 */
public final class GameHallBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView gridList;
    @NonNull
    public final View header;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager viewPager;

    private GameHallBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
                            @NonNull RecyclerView gridList, @NonNull View header,
                            @NonNull SwipeRefreshLayout refreshLayout,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.gridList = gridList;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameHallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than parent, which bind needs. A non-null parent still supplies matching layout
        // params.
        View root = inflater.inflate(R.layout.game_hall, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because it is dereferenced
            // here. The one-argument inflate passes false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameHallBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so breaking out of this block leaves id naming
        // the first missing view. For example, if app_bar is found but grid_list is absent, the
        // message names grid_list and the later views are never looked up.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.grid_list;
            RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
            if (gridList == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed. A root that is not a LinearLayout
            // therefore fails with ClassCastException rather than with the missing-view error.
            return new GameHallBinding((LinearLayout) rootView, appBar, gridList, header,
                    refreshLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
