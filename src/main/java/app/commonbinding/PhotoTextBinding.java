package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for photo_text, a layout with the views of triple_text (TripleTextBinding's fields and
 * lookups) and its own fourthText and photoImage.
 */
public final class PhotoTextBinding extends TripleTextBinding {
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView photoImage;

    private PhotoTextBinding(@NonNull TripleTextBinding binding, @NonNull TextView fourthText,
                             @NonNull ImageView photoImage) {
        super(binding);
        this.fourthText = fourthText;
        this.photoImage = photoImage;
    }

    @NonNull
    public static PhotoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoTextBinding bind(@NonNull View rootView) {
        TripleTextBinding binding = TripleTextBinding.bind(rootView);
        int id;
        missingId: {
            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            return new PhotoTextBinding(binding, fourthText, photoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
