package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for empty_refresh_list. The root must be a LinearLayout, and the 7 views it names must
 * all be present below it, or bind throws.
 */
public final class EmptyRefreshListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View topDivider;

    private EmptyRefreshListBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
                                    @NonNull ImageView emptyImage,
                                    @NonNull RelativeLayout emptyLayout,
                                    @NonNull RecyclerView listView,
                                    @NonNull SwipeRefreshLayout refreshLayout,
                                    @NonNull TextView statusText, @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRefreshListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            return new EmptyRefreshListBinding((LinearLayout) rootView, bottomDivider, emptyImage,
                    emptyLayout, listView, refreshLayout, statusText, topDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
