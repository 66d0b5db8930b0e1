package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_trend_list. The root must be a LinearLayout, and the 5 views it names must
 * all be present below it, or bind throws.
 */
public class FragmentTrendListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView label0;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentTrendListBinding(@NonNull LinearLayout rootView, @NonNull TextView label0,
                                     @NonNull TextView label1, @NonNull TextView label2,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.label0 = label0;
        this.label1 = label1;
        this.label2 = label2;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** For a binding of another layout with these views: takes them from this one. */
    protected FragmentTrendListBinding(@NonNull FragmentTrendListBinding binding) {
        this(binding.rootView, binding.label0, binding.label1, binding.label2, binding.recyclerView,
                binding.refreshLayout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrendListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label0;
            TextView label0 = ViewBindings.findChildViewById(rootView, id);
            if (label0 == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentTrendListBinding((LinearLayout) rootView, label0, label1, label2,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
