/*
 * Wraps the refresh_list4 layout, a ConstraintLayout root holding a RecyclerView and a
 * FriendlySwipeRefreshLayout, and exposes both as final fields. inflate builds the tree and passes
 * it to bind, which resolves the two children and throws if either is absent, so a constructed
 * instance always has both.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;


/**
 * 映射 ${androidx.constraintlayout.widget.ConstraintLayout}、${com.alpha.common.widget.FriendlySwipeRefreshLayout}、${androidx.recyclerview.widget.RecyclerView} 等对象
 */
public final class RefreshListBinding4 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FriendlySwipeRefreshLayout refreshLayout;

    private RefreshListBinding4(
        @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FriendlySwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches the view itself. When attachToParent is true, parent must be
     * non-null because addView is then called on it.
     */
    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_list4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，按最后查找的 ID 抛出异常
        int id;
        // The recycler view is checked before the refresh layout, so when both are missing the
        // message names refreshRecyclerView.
        missingId: {
            id = R.id.refreshRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new RefreshListBinding4((ConstraintLayout) rootView, recyclerView, refreshLayout);
        }
        // The message carries the resource name of the failing ID, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
