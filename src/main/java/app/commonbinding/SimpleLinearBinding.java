/*
 * Binds a LinearLayout-rooted layout with two required children, a content view of any type and a
 * title TextView, exposing the root also as container.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView titleText;

    private SimpleLinearBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull View contentView,
            @NonNull TextView titleText) {
        this.root = root;
        this.container = container;
        this.contentView = contentView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleLinearBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and attaches manually, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_simple_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLinearBinding bind(@NonNull View rootView) {
        // The root is cast before either lookup, so a wrong root type fails first, ahead of any
        // missing-child error.
        LinearLayout typedRoot = (LinearLayout) rootView;
        int id = R.id.content_view;
        // Kept as a plain View with no cast, so any widget type under content_view is accepted.
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView != null) {
            id = R.id.title_text;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is passed twice, so container and getRoot are the same object.
                return new SimpleLinearBinding(typedRoot, typedRoot, contentView, title);
            }
        }
        // When the content view is missing, the title is never looked up, so the message names
        // content_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
