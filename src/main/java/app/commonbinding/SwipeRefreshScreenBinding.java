/*
 * Binds the swipe_refresh_screen layout to typed fields under a ConstraintLayout root: a back
 * button, two icons, title and subtitle texts, a swipe-refresh container, an item RecyclerView, a
 * RelativeLayout and four plain views. Either inflate overload builds the view tree and ends in
 * bind, which can also be used on a tree built elsewhere. bind resolves twelve children by ID in a
 * fixed order and returns the binding only when every one is present. Otherwise it throws, naming
 * the first absent ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class SwipeRefreshScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * divider and the three separators are typed as plain View, so the layout may declare them
     * with any view class.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final FriendlySwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View separatorOne;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final View separatorThree;

    private SwipeRefreshScreenBinding(@NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull BackButton backButton,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull RelativeLayout emptyLayout,
            @NonNull RecyclerView itemList,
            @NonNull FriendlySwipeRefreshLayout swipeRefresh,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View separatorOne,
            @NonNull View separatorTwo,
            @NonNull View separatorThree) {
        this.root = root;
        this.divider = divider;
        this.backButton = backButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.emptyLayout = emptyLayout;
        this.itemList = itemList;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflating with a null parent and no attaching. The returned root then has no layout
     * params until it is added to a parent, for example through setContentView.
     */
    @NonNull
    public static SwipeRefreshScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeRefreshScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only borrows the parent for layout params.
        // attachToParent then decides whether addView runs, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.swipe_refresh_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout and the twelve IDs must sit among its descendants; the
     * root itself is not searched.
     */
    @NonNull
    public static SwipeRefreshScreenBinding bind(@NonNull View rootView) {
        // viewId holds the ID of the lookup in progress. The chain runs divider, back button, the
        // two icons, the RelativeLayout, the item list, the refresh layout, title, subtitle, then
        // separators one to three, and it stops at the first null.
        int viewId = R.id.swipe_screen_divider;
        View divider = ViewBindings.findChildViewById(rootView, viewId);
        if (divider != null) {
            viewId = R.id.swipe_screen_back_button;
            BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, viewId);
            if (backButton != null) {
                viewId = R.id.swipe_screen_left_icon;
                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (leftIcon != null) {
                    viewId = R.id.swipe_screen_right_icon;
                    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (rightIcon != null) {
                        viewId = R.id.swipe_screen_empty_layout;
                        RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (emptyLayout != null) {
                            viewId = R.id.swipe_screen_item_list;
                            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                            if (itemList != null) {
                                viewId = R.id.swipe_screen_refresh;
                                // The result is cast to the custom swipe layout type. A view of
                                // another class under this ID ends bind with a ClassCastException
                                // instead of the missing-view exception.
                                FriendlySwipeRefreshLayout swipeRefresh = (FriendlySwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (swipeRefresh != null) {
                                    viewId = R.id.swipe_screen_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (titleText != null) {
                                        viewId = R.id.swipe_screen_subtitle;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (subtitleText != null) {
                                            viewId = R.id.swipe_screen_separator_one;
                                            View separatorOne = ViewBindings.findChildViewById(rootView, viewId);
                                            if (separatorOne != null) {
                                                viewId = R.id.swipe_screen_separator_two;
                                                View separatorTwo = ViewBindings.findChildViewById(rootView, viewId);
                                                if (separatorTwo != null) {
                                                    viewId = R.id.swipe_screen_separator_three;
                                                    View separatorThree = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (separatorThree != null) {
                                                        // This is reached only when all twelve lookups
                                                        // succeeded, and the constructor just stores the
                                                        // references.
                                                        return new SwipeRefreshScreenBinding((ConstraintLayout) rootView, divider, backButton, leftIcon, rightIcon, emptyLayout, itemList, swipeRefresh, titleText, subtitleText, separatorOne, separatorTwo, separatorThree);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the third separator is missing, eleven lookups succeed and the
        // message carries the resource name of swipe_screen_separator_three. getResourceName turns
        // the int ID into that readable form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
