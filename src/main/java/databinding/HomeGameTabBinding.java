/*
 * Wraps an inflated home_game_tab tree in one object that holds its views as typed final fields:
 * its pager, two recycler lists, list container, background views, and the expand, next and
 * previous image views. inflate builds the tree and defers to bind. bind checks all ten ids in
 * alphabetical field order and stops at the first absent one, so callers get either every view or
 * an exception, never a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;

/**
 * Binding for home_game_tab. The root must be a LinearLayout, and the 10 views it names must all
 * be present below it, or bind throws.
 */
public final class HomeGameTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View bottomBackground;
    @NonNull
    public final ViewPager contentPager;
    @NonNull
    public final ImageView expandButton;
    @NonNull
    public final View expandToggle;
    @NonNull
    public final RecyclerView gridList;
    @NonNull
    public final RecyclerView horizontalList;
    /**
     * Found by id below the root like the other fields, so it is a different LinearLayout from
     * rootView even though both have the same type.
     */
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final View topBackground;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The public fields can therefore be used without null checks.
     */
    private HomeGameTabBinding(@NonNull LinearLayout rootView, @NonNull View bottomBackground,
                               @NonNull ViewPager contentPager, @NonNull ImageView expandButton,
                               @NonNull View expandToggle, @NonNull RecyclerView gridList,
                               @NonNull RecyclerView horizontalList,
                               @NonNull LinearLayout listContainer, @NonNull ImageView nextButton,
                               @NonNull ImageView previousButton, @NonNull View topBackground) {
        this.rootView = rootView;
        this.bottomBackground = bottomBackground;
        this.contentPager = contentPager;
        this.expandButton = expandButton;
        this.expandToggle = expandToggle;
        this.gridList = gridList;
        this.horizontalList = horizontalList;
        this.listContainer = listContainer;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.topBackground = topBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGameTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from. The root's layout_
        // attributes are dropped until something later adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeGameTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's root instead of parent, which is what
        // bind expects. The parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.home_game_tab, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The view is added before
            // bind runs, so if bind fails the view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGameTabBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches the root's descendants. A view found with the right id but a
        // different class fails with ClassCastException at the typed assignment, not at the null
        // check.
        missingId: {
            id = R.id.bottom_background;
            View bottomBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomBackground == null) {
                break missingId;
            }

            id = R.id.content_pager;
            ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            id = R.id.expand_button;
            ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.expand_toggle;
            View expandToggle = ViewBindings.findChildViewById(rootView, id);
            if (expandToggle == null) {
                break missingId;
            }

            id = R.id.grid_list;
            RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
            if (gridList == null) {
                break missingId;
            }

            id = R.id.horizontal_list;
            RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
            if (horizontalList == null) {
                break missingId;
            }

            id = R.id.list_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.previous_button;
            ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.top_background;
            View topBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBackground == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type: three View, two RecyclerView and
            // three ImageView. A swapped pair would still compile, so this order must match the
            // constructor.
            return new HomeGameTabBinding((LinearLayout) rootView, bottomBackground, contentPager,
                    expandButton, expandToggle, gridList, horizontalList, listContainer, nextButton,
                    previousButton, topBackground);
        }
        // getResourceName turns the id left by the failed step into its package:type/entry name.
        // For example, the name ends in id/top_background when only that last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
