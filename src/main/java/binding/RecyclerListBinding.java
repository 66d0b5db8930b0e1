/*
 * Wraps a layout whose only required child is a RecyclerView, under a LinearLayout root. Unlike
 * the other bindings, this class is not final, and its protected constructor lets a subclass start
 * from an existing instance's views. Creation otherwise follows the same inflate-then-bind path,
 * and bind throws when the list is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for recycler_list_binding. The root must be a LinearLayout, and the view it names must
 * be present below it, or bind throws.
 */
public class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /** For a binding of another layout with these views: takes them from this one. */
    protected RecyclerListBinding(@NonNull RecyclerListBinding binding) {
        // Copies the two references from the given binding, so both bindings point at the same
        // root and list objects rather than at copies of the tree.
        this(binding.rootView, binding.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root; a given parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.recycler_list_binding, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a break here always reports recycler_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // the list was found.
            return new RecyclerListBinding((LinearLayout) rootView, recyclerView);
        }
        // Resolves the id to its resource name for the message; an unknown id throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
