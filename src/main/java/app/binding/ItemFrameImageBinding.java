/*
 * Turns the item_frame_image layout into an object holding typed references to its root and six
 * child views. Both inflate overloads build the view tree and pass it to bind, which looks each
 * child up by ID and creates the object only once every lookup has succeeded, so no instance ever
 * holds a null view. bind can also be called on its own with a tree that was inflated elsewhere,
 * and the fields are final and fixed at that moment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_frame_image. The root must be a LinearLayout, and the 6 views it names must all
 * be present below it, or bind throws.
 */
public final class ItemFrameImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView caption;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView overlay;
    @NonNull
    public final TextView title;

    private ItemFrameImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
                                  @NonNull TextView caption, @NonNull FrameLayout frame,
                                  @NonNull ImageView image, @NonNull ImageView overlay,
                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.caption = caption;
        this.frame = frame;
        this.image = image;
        this.overlay = overlay;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to generate LayoutParams from, so the
        // layout_ attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root instead of parent; parent still supplies matching LayoutParams, and the attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.item_frame_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameImageBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the ID that failed; e.g.
        // with caption absent, the error names caption, and frame, image, overlay and title are
        // never searched for.
        missingId: {
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.overlay;
            ImageView overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemFrameImageBinding((LinearLayout) rootView, badge, caption, frame, image,
                    overlay, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
