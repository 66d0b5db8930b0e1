/*
 * Wraps item_text_triple as a root LinearLayout plus three TextViews. inflate builds the tree and
 * defers to bind, which finds badge, subtitle and title by ID in that order and constructs the
 * object only when all three are present; otherwise it throws and no object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_text_triple. The root must be a LinearLayout, and the 3 views it names must all
 * be present below it, or bind throws.
 */
public final class ItemTextTripleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private ItemTextTripleBinding(@NonNull LinearLayout rootView, @NonNull TextView badge,
                                  @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextTripleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_triple, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly; the child is appended after any views the parent already holds.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextTripleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badge;
            // findChildViewById is generic, so its result is cast to TextView on assignment; a
            // view of another class under this ID throws ClassCastException rather than giving
            // null.
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a root of the wrong
            // class, which would throw ClassCastException here.
            return new ItemTextTripleBinding((LinearLayout) rootView, badge, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
