/*
 * Wraps the refresh_list9 layout. Its ConstraintLayout root holds a FriendlySwipeRefreshLayout, a
 * RecyclerView, four TextViews and two divider views. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the eight children by id in its own order, casts the root and
 * passes everything to the constructor by position. The first lookup that returns null throws a
 * NullPointerException naming that id.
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

public final class RefreshListBinding9 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FriendlySwipeRefreshLayout refreshLayout;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private RefreshListBinding9(@NonNull ConstraintLayout root,
            @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull View divider1,
            @NonNull View divider2, @NonNull RecyclerView list, @NonNull TextView label,
            @NonNull TextView note, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.list = list;
        this.label = label;
        this.note = note;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only shapes layout params; addView then needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.refresh_list9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding9 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run list, refreshLayout, title, subtitle, label, note, divider1, divider2. If
        // only refreshNote and refreshDivider are absent, the exception names refreshNote because
        // it is checked first.
        missingId: {
            id = R.id.refreshListView;
            RecyclerView foundList = ViewBindings.findChildViewById(rootView, id);
            if (foundList == null) break missingId;
            final RecyclerView list = foundList;

            id = R.id.refreshLayout;
            FriendlySwipeRefreshLayout foundRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (foundRefreshLayout == null) break missingId;
            final FriendlySwipeRefreshLayout refreshLayout = foundRefreshLayout;

            id = R.id.refreshTitle;
            TextView foundTitle = ViewBindings.findChildViewById(rootView, id);
            if (foundTitle == null) break missingId;
            final TextView title = foundTitle;

            id = R.id.refreshSubtitle;
            TextView foundSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (foundSubtitle == null) break missingId;
            final TextView subtitle = foundSubtitle;

            id = R.id.refreshLabel;
            TextView foundLabel = ViewBindings.findChildViewById(rootView, id);
            if (foundLabel == null) break missingId;
            final TextView label = foundLabel;

            id = R.id.refreshNote;
            TextView foundNote = ViewBindings.findChildViewById(rootView, id);
            if (foundNote == null) break missingId;
            final TextView note = foundNote;

            // divider is a plain id, so whichever view the search under rootView finds first with
            // that id becomes divider1.
            id = R.id.divider;
            View foundDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider1 == null) break missingId;
            final View divider1 = foundDivider1;

            id = R.id.refreshDivider;
            View foundDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider2 == null) break missingId;
            final View divider2 = foundDivider2;

            // The constructor takes its arguments by position, and label, note, title and subtitle
            // are all TextViews, so swapping two of them would compile yet store the wrong views.
            // The root cast runs after all eight lookups succeed.
            return new RefreshListBinding9((ConstraintLayout) rootView, refreshLayout, divider1, divider2, list, label, note, title, subtitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the id that came back null, as
        // getResourceName returns it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
