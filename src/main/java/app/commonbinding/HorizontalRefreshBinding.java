/*
 * Wraps the horizontal_refresh layout, whose root is a HerticalSwipeRefreshLayout containing a
 * LinearLayout. inflate produces the tree and bind fills the binding from it. The root is stored
 * twice, once as root and once as refreshLayout, so both fields refer to one view. A missing
 * content child makes bind throw a NullPointerException naming that id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.HerticalSwipeRefreshLayout;

public final class HorizontalRefreshBinding implements ViewBinding {

    @NonNull
    private final HerticalSwipeRefreshLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final HerticalSwipeRefreshLayout refreshLayout;

    private HorizontalRefreshBinding(@NonNull HerticalSwipeRefreshLayout root,
            @NonNull LinearLayout content, @NonNull HerticalSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.content = content;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public HerticalSwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.horizontal_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalRefreshBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.horizontalContent;
            LinearLayout foundContent = ViewBindings.findChildViewById(rootView, id);
            if (foundContent == null) break missingId;
            final LinearLayout content = foundContent;

            // rootView is cast twice to the same type; a root of another type raises
            // ClassCastException once content has been found.
            return new HorizontalRefreshBinding((HerticalSwipeRefreshLayout) rootView, content, (HerticalSwipeRefreshLayout) rootView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
