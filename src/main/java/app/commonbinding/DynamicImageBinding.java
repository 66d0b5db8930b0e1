package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DynamicImageView;

/**
 * Binding for dynamic_image. The root must be a LinearLayout, and the 5 views it names must all be
 * present below it, or bind throws.
 */
public class DynamicImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final DynamicImageView dynamicImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    private DynamicImageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
                                @NonNull View divider, @NonNull DynamicImageView dynamicImage,
                                @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.dynamicImage = dynamicImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /** For a binding of another layout with these views: takes them from this one. */
    protected DynamicImageBinding(@NonNull DynamicImageBinding binding) {
        this(binding.rootView, binding.container, binding.divider, binding.dynamicImage,
                binding.iconImage, binding.labelText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dynamic_image;
            DynamicImageView dynamicImage = ViewBindings.findChildViewById(rootView, id);
            if (dynamicImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new DynamicImageBinding((LinearLayout) rootView, container, divider,
                    dynamicImage, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
