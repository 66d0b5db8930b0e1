/*
 * Holds direct references to every view in the home layout so callers avoid repeated lookups.
 * `inflate` builds the view tree from the layout resource without attaching it during inflation,
 * optionally adds the root to the parent afterwards, and then hands it to `bind`. `bind` looks up
 * each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. Instances come only from `bind`, so every
 * field holds a view found under the given root.
 */
package app.commonbinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.MarqueeView;

public final class HomeLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; `bind` casts the root view passed to it into this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final MarqueeView marqueeNotice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FriendlySwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerLeft;

    @NonNull
    public final View dividerRight;

    /**
     * Private so that the only way to get an instance is through `bind`, which has already checked
     * every view for null.
     */
    private HomeLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull LinearLayout container,
            @NonNull EditText searchInput,
            @NonNull ImageView iconEnd,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight,
            @NonNull MarqueeView marqueeNotice,
            @NonNull RecyclerView recyclerView,
            @NonNull FriendlySwipeRefreshLayout refreshLayout,
            @NonNull TextView titleText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull View dividerLeft,
            @NonNull View dividerRight) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.searchInput = searchInput;
        this.iconEnd = iconEnd;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.marqueeNotice = marqueeNotice;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add `getRoot()` to a
     * container itself.
     */
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. Passing
        // `attachToParent` as true requires a non-null parent, because `parent.addView` is called
        // on it directly.
        View root = inflater.inflate(R.layout.home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path funnels into `bind`, so a layout missing any expected id fails here.
        return bind(root);
    }

    @NonNull
    public static HomeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each `break missingId` skips the `return` and lands on the error path, with `id` still
        // holding the lookup that failed. For example, if `icon` is found but `container` is not,
        // `id` equals R.id.container when the exception message is built.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.icon_end;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.marquee_notice;
            MarqueeView marqueeNotice = ViewBindings.findChildViewById(rootView, id);
            if (marqueeNotice == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.divider_left;
            View dividerLeft = ViewBindings.findChildViewById(rootView, id);
            if (dividerLeft == null) {
                break missingId;
            }

            id = R.id.divider_right;
            View dividerRight = ViewBindings.findChildViewById(rootView, id);
            if (dividerRight == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new HomeLayoutBinding((ConstraintLayout) rootView, icon, container, searchInput,
                    iconEnd, iconLeft, iconRight, marqueeNotice, recyclerView, refreshLayout,
                    titleText, dividerTop, dividerBottom, dividerLeft, dividerRight);
        }
        // Converts the numeric id into its full resource name so the message identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
