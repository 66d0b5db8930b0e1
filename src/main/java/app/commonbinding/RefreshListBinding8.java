/*
 * Binds the refresh_list8 layout. inflate builds the tree and passes its root to bind. bind looks
 * up the list, the refresh layout and the empty text by id and throws a NullPointerException
 * naming the first one that is absent. Otherwise it wraps all three with the ConstraintLayout
 * root.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshListBinding8 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView listView;
    /**
     * Here the refresh layout is found by id among the root's descendants, while getRoot returns
     * the ConstraintLayout, unlike the button variant, where the two are the same object.
     */
    @NonNull
    public final FriendlySwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    private RefreshListBinding8(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView listView,
            @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent is used only for the
     * root's layout params.
     */
    @NonNull
    public static RefreshListBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_list8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding8 bind(@NonNull View rootView) {
        int id;
        missing_id: {
            // The list is checked first, so a layout missing all three views reports
            // refreshListView.
            id = R.id.refreshListView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missing_id;
            }

            id = R.id.refreshListRefreshLayout;
            FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missing_id;
            }

            id = R.id.refreshListEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missing_id;
            }

            // The root is cast to ConstraintLayout only after all three lookups succeeded, so a
            // root of another class throws ClassCastException here.
            return new RefreshListBinding8((ConstraintLayout) rootView, listView, refreshLayout, emptyText);
        }
        // This is reached only through a break, with id still holding the failed lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
