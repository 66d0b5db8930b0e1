package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for image_pair. The root must be a LinearLayout, and the 3 views it names must all be
 * present below it, or bind throws.
 */
public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageA;
    @NonNull
    public final ImageView imageB;
    @NonNull
    public final RelativeLayout layout;

    private ImagePairBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageA,
                             @NonNull ImageView imageB, @NonNull RelativeLayout layout) {
        this.rootView = rootView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_a;
            ImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }

            id = R.id.image_b;
            ImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            return new ImagePairBinding((LinearLayout) rootView, imageA, imageB, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
