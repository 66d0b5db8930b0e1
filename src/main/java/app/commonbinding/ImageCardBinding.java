/*
 * Wraps the image_card layout, whose ConstraintLayout root holds an icon, a divider, an image, a
 * badge and a title. inflate builds the tree and passes it to bind. bind finds the children by id
 * and casts the root partway through the lookups. The root then fills both root and container. The
 * first missing child ends binding with a NullPointerException naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ImageCardBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView icon,
            @NonNull ImageView badge, @NonNull ImageView image, @NonNull TextView title) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.badge = badge;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run icon, divider, image, badge, then title; if cardIcon and cardTitle are both
        // absent, the exception names cardIcon.
        missingId: {
            id = R.id.cardIcon;
            ImageView foundIcon = ViewBindings.findChildViewById(rootView, id);
            if (foundIcon == null) break missingId;
            final ImageView icon = foundIcon;

            id = R.id.cardDivider;
            View foundDivider = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider == null) break missingId;
            final View divider = foundDivider;

            id = R.id.cardImage;
            ImageView foundImage = ViewBindings.findChildViewById(rootView, id);
            if (foundImage == null) break missingId;
            final ImageView image = foundImage;

            id = R.id.cardBadge;
            ImageView foundBadge = ViewBindings.findChildViewById(rootView, id);
            if (foundBadge == null) break missingId;
            final ImageView badge = foundBadge;

            // The cast sits between the badge and title lookups. A root that is not a
            // ConstraintLayout fails with ClassCastException only after the first four children
            // were found. A missing cardTitle is reported only for a ConstraintLayout root.
            final ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.cardTitle;
            TextView foundTitle = ViewBindings.findChildViewById(rootView, id);
            if (foundTitle == null) break missingId;
            final TextView title = foundTitle;

            // container fills both the root and container parameters, which is why the two fields
            // hold the same view.
            return new ImageCardBinding(container, container, divider, icon, badge, image, title);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
