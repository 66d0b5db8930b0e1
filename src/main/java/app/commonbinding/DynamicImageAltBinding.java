package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for dynamic_image_alt, a layout with the same views as dynamic_image: the fields and
 * their lookups are DynamicImageBinding's.
 */
public final class DynamicImageAltBinding extends DynamicImageBinding {
    private DynamicImageAltBinding(@NonNull DynamicImageBinding binding) {
        super(binding);
    }

    @NonNull
    public static DynamicImageAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicImageAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_image_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicImageAltBinding bind(@NonNull View rootView) {
        return new DynamicImageAltBinding(DynamicImageBinding.bind(rootView));
    }
}
