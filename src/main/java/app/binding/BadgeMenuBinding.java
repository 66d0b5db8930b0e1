/*
 * Builds a typed view holder for badge_menu: the inflate overloads inflate the layout and pass its
 * root to bind. bind looks up image, label, subtitle and title in that order inside a labelled
 * block. The first lookup that fails breaks out with id still naming that view, and the method
 * throws carrying the view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for badge_menu. The root must be a LinearLayout, and the 4 views it names must all be
 * present below it, or bind throws.
 */
public final class BadgeMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private BadgeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                             @NonNull TextView label, @NonNull TextView subtitle,
                             @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-built layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets layout params made by that
        // parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.badge_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, on a break, it holds the id of the view that was
        // not found.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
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

            // Reached only once all four views are found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new BadgeMenuBinding((LinearLayout) rootView, image, label, subtitle, title);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
