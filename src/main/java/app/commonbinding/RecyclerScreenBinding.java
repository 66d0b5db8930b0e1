/*
 * Binds a screen layout with a ConstraintLayout root and six required children: a back button, an
 * empty-state layout, a list, a title, a subtitle and a divider. Either inflate method creates the
 * tree from the layout resource and calls bind. Bind looks the children up in that fixed order and
 * constructs the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final RelativeLayout emptyStateLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Private so bind is the only caller; the title and subtitle parameters share the TextView
     * type, so their order has to match the call in bind.
     */
    private RecyclerScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull BackButton backButton,
            @NonNull RelativeLayout emptyStateLayout,
            @NonNull RecyclerView listView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View divider) {
        this.root = root;
        this.backButton = backButton;
        this.emptyStateLayout = emptyStateLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and without layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so layout parameters come from parent while the actual add
        // happens below; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // The id is updated before each lookup. If the list is absent, id was last set to
        // R.id.list_view, and the error names list_view even when the title or subtitle are
        // missing too, because they are never looked up.
        int id = R.id.recycler_back_button;
        BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.empty_state_layout;
            RelativeLayout emptyStateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout != null) {
                id = R.id.list_view;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    id = R.id.recycler_title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.recycler_divider;
                            // Kept as a plain View, so any widget type under this id is accepted.
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // The root is cast to ConstraintLayout only after every child
                                // lookup has succeeded.
                                return new RecyclerScreenBinding((ConstraintLayout) rootView, backButton,
                                        emptyStateLayout, listView, titleText, subtitleText, divider);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing id, which goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
