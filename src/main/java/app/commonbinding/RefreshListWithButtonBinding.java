/*
 * Binds the refresh_list_with_button layout, whose root is itself the swipe-refresh container.
 * inflate builds the tree and passes the root to bind. bind finds six children by id and takes the
 * refresh layout from the root itself instead of looking it up. The first absent child ends in a
 * NullPointerException naming its id; otherwise the root is cast and wrapped together with those
 * children.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshListWithButtonBinding implements ViewBinding {
    /**
     * After a successful bind this is the same object as refreshLayout, since bind passes
     * rootView, cast to the same class, into both parameters.
     */
    @NonNull
    private final FriendlySwipeRefreshLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView listView;
    /**
     * Calls made through this field and through getRoot act on one view, so for example refresh
     * state set through either is seen through both.
     */
    @NonNull
    public final FriendlySwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;

    private RefreshListWithButtonBinding(@NonNull FriendlySwipeRefreshLayout rootLayout,
            @NonNull Button actionButton, @NonNull RelativeLayout container,
            @NonNull RecyclerView listView, @NonNull FriendlySwipeRefreshLayout refreshLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.container = container;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FriendlySwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static RefreshListWithButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_list_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListWithButtonBinding bind(@NonNull View rootView) {
        int id;
        missing_id: {
            // The action button is looked up first, so with every child missing the error names
            // buttonListActionButton.
            id = R.id.buttonListActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missing_id;
            }

            id = R.id.buttonListContainer;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missing_id;
            }

            id = R.id.buttonListView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missing_id;
            }

            // The root view itself is the refresh layout
            FriendlySwipeRefreshLayout refreshLayout = (FriendlySwipeRefreshLayout) rootView;

            // The root cast above runs before this lookup, so a root of the wrong class raises
            // ClassCastException even when later views would also be missing.
            id = R.id.buttonListTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing_id;
            }

            id = R.id.buttonListSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing_id;
            }

            id = R.id.buttonListDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missing_id;
            }

            // The root is cast again here, so rootLayout and refreshLayout both end up referencing
            // the same view.
            return new RefreshListWithButtonBinding((FriendlySwipeRefreshLayout) rootView, actionButton,
                    container, listView, refreshLayout, titleText, subtitleText, divider);
        }
        // This is reached only through a break; id names the lookup that failed and never refers
        // to the refresh layout, which is not looked up by id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
