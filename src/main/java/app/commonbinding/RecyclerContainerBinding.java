/*
 * Wraps the recycler_container layout: a ConstraintLayout root with a single RecyclerView. inflate
 * builds the tree and hands it to bind. bind looks up the list by id, casts the root and returns
 * the binding. If the list is absent, bind throws a NullPointerException carrying the list id's
 * resource name.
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

public final class RecyclerContainerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    private RecyclerContainerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets parent supply layout params; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.recycler_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before the lookup so that the code after the block can name the missing view.
        missingId: {
            id = R.id.containerList;
            RecyclerView foundList = ViewBindings.findChildViewById(rootView, id);
            if (foundList == null) break missingId;
            final RecyclerView list = foundList;

            // The root cast follows the list check; a root of another type throws
            // ClassCastException instead of the NullPointerException below.
            return new RecyclerContainerBinding((ConstraintLayout) rootView, list);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
