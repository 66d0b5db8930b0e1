/*
 * Gives typed access to the relative_image layout, a RelativeLayout root with an icon and a label.
 * bind finds both by ID and builds the binding, or throws naming whichever was missing first.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageBinding implements ViewBinding {
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView labelText;
    @NonNull private final RelativeLayout root;

    private RelativeImageBinding(@NonNull RelativeLayout root, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeImageBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind receives the new root. It is added to parent
        // afterwards only on request, which requires a non-null parent.
        View view = inflater.inflate(R.layout.relative_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelativeImageBinding bind(@NonNull View rootView) {
        // i keeps the ID being searched so the error can name it.
        int i;
        i = R.id.relativeIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (iconImage != null) {
            i = R.id.relativeLabelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (labelText != null) {
                // The root is cast only after both children are found. A root that is not a
                // RelativeLayout throws ClassCastException here.
                return new RelativeImageBinding((RelativeLayout) rootView, iconImage, labelText);
            }
        }
        // If relativeIconImage is missing, labelText is never searched and the message names
        // relativeIconImage.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
