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
 * Binding for trend_filter. The root must be a LinearLayout, and the 7 views it names must all be
 * present below it, or bind throws.
 */
public final class TrendFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView groupOneFirst;
    @NonNull
    public final TextView groupOneSecond;
    @NonNull
    public final TextView groupTwoFirst;
    @NonNull
    public final TextView groupTwoSecond;
    @NonNull
    public final RecyclerView numberRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView trendRecycler;

    private TrendFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView groupOneFirst,
                               @NonNull TextView groupOneSecond, @NonNull TextView groupTwoFirst,
                               @NonNull TextView groupTwoSecond,
                               @NonNull RecyclerView numberRecycler,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull RecyclerView trendRecycler) {
        this.rootView = rootView;
        this.groupOneFirst = groupOneFirst;
        this.groupOneSecond = groupOneSecond;
        this.groupTwoFirst = groupTwoFirst;
        this.groupTwoSecond = groupTwoSecond;
        this.numberRecycler = numberRecycler;
        this.refreshLayout = refreshLayout;
        this.trendRecycler = trendRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrendFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trend_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group_one_first;
            TextView groupOneFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupOneFirst == null) {
                break missingId;
            }

            id = R.id.group_one_second;
            TextView groupOneSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupOneSecond == null) {
                break missingId;
            }

            id = R.id.group_two_first;
            TextView groupTwoFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupTwoFirst == null) {
                break missingId;
            }

            id = R.id.group_two_second;
            TextView groupTwoSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupTwoSecond == null) {
                break missingId;
            }

            id = R.id.number_recycler;
            RecyclerView numberRecycler = ViewBindings.findChildViewById(rootView, id);
            if (numberRecycler == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.trend_recycler;
            RecyclerView trendRecycler = ViewBindings.findChildViewById(rootView, id);
            if (trendRecycler == null) {
                break missingId;
            }

            return new TrendFilterBinding((LinearLayout) rootView, groupOneFirst, groupOneSecond,
                    groupTwoFirst, groupTwoSecond, numberRecycler, refreshLayout, trendRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
