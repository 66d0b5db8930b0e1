package app.commonbinding;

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
 * Binding for captioned_image. The root must be a LinearLayout, and the 3 views it names must all
 * be present below it, or bind throws.
 */
public final class CaptionedImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout box;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ImageView picture;

    private CaptionedImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout box,
                                  @NonNull TextView caption, @NonNull ImageView picture) {
        this.rootView = rootView;
        this.box = box;
        this.caption = caption;
        this.picture = picture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.captioned_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionedImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.box;
            LinearLayout box = ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            return new CaptionedImageBinding((LinearLayout) rootView, box, caption, picture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
