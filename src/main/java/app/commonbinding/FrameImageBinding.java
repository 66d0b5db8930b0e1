/*
 * Binds a layout whose root is a FrameLayout holding one required ImageView, exposing the root
 * under a second field name as well.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView coverImage;

    private FrameImageBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout contentFrame,
            @NonNull ImageView coverImage) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root manually; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_frame_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a wrong root type fails with ClassCastException
        // even when the image exists.
        FrameLayout typedRoot = (FrameLayout) rootView;
        int id = R.id.cover_image;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is passed twice, so contentFrame and getRoot return the same FrameLayout
        // object, and no id lookup is done for it.
        return new FrameImageBinding(typedRoot, typedRoot, coverImage);
    }
}
