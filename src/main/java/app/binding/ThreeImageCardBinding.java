/*
 * Binds a ConstraintLayout-rooted card holding images named left, center and right, a text view, a
 * divider, and a further image, overlay, badge and icon. bind resolves nine children under the
 * root in a fixed order, mixing numeric IDs with generated R.id constants, and throws on the first
 * one missing. The root is exposed twice, through getRoot and the public layout field, and both
 * refer to the same ConstraintLayout.
 */
package app.binding;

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

/**
 * Three image layout
 */
public final class ThreeImageCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView text;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView icon;

    /**
     * All eleven parameters are stored unchanged and the constructor does no checking, so it is
     * bind that guarantees each one is non-null.
     */
    private ThreeImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageLeft,
            @NonNull ImageView imageCenter, @NonNull ImageView imageRight,
            @NonNull ConstraintLayout layout, @NonNull TextView text, @NonNull View divider,
            @NonNull ImageView image, @NonNull View overlay, @NonNull ImageView badge,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.layout = layout;
        this.text = text;
        this.divider = divider;
        this.image = image;
        this.overlay = overlay;
        this.badge = badge;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeImageCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297542;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = 2131297548;
            ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = 2131297607;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            // layout is not looked up but taken from the root itself, because findChildViewById
            // searches only below rootView and could never return it. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, before the remaining
            // lookups run.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = 2131299727;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = 2131300120;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // From here the IDs come from R.id instead of literals; a missing view is still
            // reported through the id variable in the same way.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // rootView is cast again here, so layout and rootView end up as the same object, and
            // changes made through either apply to the root.
            return new ThreeImageCardBinding((ConstraintLayout) rootView, imageLeft, imageCenter,
                    imageRight, layout, text, divider, image, overlay, badge, icon);
        }
        // For example, if every view up to overlay exists but badge does not, id equals R.id.badge
        // at this point, and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493724, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
