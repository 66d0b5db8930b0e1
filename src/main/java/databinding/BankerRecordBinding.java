/*
 * Inflates or wraps the banker_record layout and keeps typed references to five views in it: three
 * TextViews, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which is
 * the only route to an instance because the constructor is private. bind searches the ids in
 * alphabetical order and returns only when all of them are found, so every field of a returned
 * binding is non-null.
 */
package databinding;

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

import com.alpha.book.R;

/**
 * Binding for banker_record. The root must be a LinearLayout, and the 5 views it names must all be
 * present below it, or bind throws.
 */
public final class BankerRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView startTimeText;

    /**
     * The fields hold the same view objects that live in the inflated tree, so changes made
     * through them appear on screen.
     */
    private BankerRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView endTimeText,
                                @NonNull TextView rangeText, @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout refreshLayout,
                                @NonNull TextView startTimeText) {
        this.rootView = rootView;
        this.endTimeText = endTimeText;
        this.rangeText = rangeText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankerRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankerRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here because attachToRoot is false. Attaching is done
        // by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.banker_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankerRecordBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first missing view. For
        // example, with end_time_text present and range_text absent, the message names range_text
        // and the later ids are never searched.
        int id;
        missingId: {
            id = R.id.end_time_text;
            // The generic result is cast to TextView at this assignment, so a view of another
            // class under this id throws ClassCastException before the null check runs.
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.range_text;
            TextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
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

            id = R.id.start_time_text;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a root that is not a
            // LinearLayout fails here with a ClassCastException.
            return new BankerRecordBinding((LinearLayout) rootView, endTimeText, rangeText,
                    recyclerView, refreshLayout, startTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
