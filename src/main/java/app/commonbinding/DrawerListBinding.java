/*
 * Holds typed references to the views of the drawer list layout, so callers look them up only
 * once. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * required child by id, in a fixed order, and returns a binding only when every one is found. The
 * root is itself the drawer, so getRoot and the drawer field return the same object.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DispatchInsetsDrawerLayout;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.MaxDimensionDispatchInsetsFrameLayout;

/**
 * View binding for {@code R.layout.drawer_list2} layout resource.
 */
public final class DrawerListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the same object as drawer.
     */
    @NonNull
    private final DispatchInsetsDrawerLayout root;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final DispatchInsetsDrawerLayout drawer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaxDimensionDispatchInsetsFrameLayout frame;

    @NonNull
    public final FriendlySwipeRefreshLayout refresh;

    @NonNull
    public final TextView emptyText;

    private DrawerListBinding(@NonNull DispatchInsetsDrawerLayout root,
                              @NonNull BackButton backButton, @NonNull DispatchInsetsDrawerLayout drawer, @NonNull RecyclerView list,
                              @NonNull MaxDimensionDispatchInsetsFrameLayout frame, @NonNull FriendlySwipeRefreshLayout refresh,
                              @NonNull TextView emptyText) {
        this.root = root;
        this.backButton = backButton;
        this.drawer = drawer;
        this.list = list;
        this.frame = frame;
        this.refresh = refresh;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public DispatchInsetsDrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrawerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent. A given
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.drawer_list2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, so callers
            // must pass a parent whenever they ask for attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A failed lookup breaks out of this block with id still naming the missing view. Only the
        // first missing view is reported, and later ones are never looked up.
        missingId:
        {
            id = R.id.drawer_back;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The drawer is the root itself, so it is cast rather than looked up. A root of
            // another type throws ClassCastException before the remaining lookups.
            DispatchInsetsDrawerLayout drawer = (DispatchInsetsDrawerLayout) rootView;

            id = R.id.drawer_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.drawer_frame;
            MaxDimensionDispatchInsetsFrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.drawer_refresh;
            FriendlySwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.drawer_empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only after all four child lookups succeeded.
            return new DrawerListBinding((DispatchInsetsDrawerLayout) rootView, backButton,
                    drawer, list, frame, refresh, emptyText);
        }
        // Turns the numeric id into its resource name, such as package:id/drawer_list, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
