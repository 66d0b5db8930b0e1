package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DynamicImageView;
import com.alpha.common.widget.SquareImageView;

/**
 * Binding for square_image. The root must be a LinearLayout, and the 8 views it names must all be
 * present below it, or bind throws.
 */
public final class SquareImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final DynamicImageView coverImage;
    @NonNull
    public final View divider;
    @NonNull
    public final View infoLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View overlay;
    @NonNull
    public final SquareImageView squareImage;
    @NonNull
    public final TextView titleText;

    private SquareImageBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
                               @NonNull DynamicImageView coverImage, @NonNull View divider,
                               @NonNull View infoLayout, @NonNull TextView labelText,
                               @NonNull View overlay, @NonNull SquareImageView squareImage,
                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.overlay = overlay;
        this.squareImage = squareImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.square_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            DynamicImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.info_layout;
            View infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.square_image;
            SquareImageView squareImage = ViewBindings.findChildViewById(rootView, id);
            if (squareImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new SquareImageBinding((LinearLayout) rootView, cardView, coverImage, divider,
                    infoLayout, labelText, overlay, squareImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
