/*
 * Binds the empty_state layout: inflate builds the tree, attaches it to a parent if asked, and
 * passes it to bind, which requires one child, the TextView with ID message_text. The root
 * RelativeLayout fills both rootView and the public container field, so both refer to one view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a relative layout holding a message text.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView messageText;

    private EmptyStateBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout bg, @NonNull TextView msg) {
        rootView = root;
        container = bg;
        messageText = msg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root of another type fails with
        // ClassCastException before message_text is checked.
        RelativeLayout root = (RelativeLayout) rootView;
        TextView msg = ViewBindings.findChildViewById(rootView, R.id.message_text);
        // Here the ID is resolved to its resource name inline, with the same message format that
        // the other bindings build in their of helper.
        if (msg == null) {
            int missingId = R.id.message_text;
            String missingIdName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: " + missingIdName);
        }
        return new EmptyStateBinding(root, root, msg);
    }

}
