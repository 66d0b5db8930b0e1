/*
 * Binds the resizable_image layout, whose root is a ConstraintLayout, to a ResizableImageView, two
 * text views and two divider views. Either inflate overload inflates the layout and ends in bind;
 * bind can also wrap a root that is already inflated. bind checks the five children in a fixed
 * order and builds the binding only when all are present, throwing a NullPointerException with the
 * first missing resource name otherwise. The text ids carry an image prefix that the fields drop.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.ResizableImageView;

public final class ResizableImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ResizableImageView photoView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Invoked only from bind once all five lookups have succeeded.
     */
    private ResizableImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ResizableImageView photoView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View dividerTop,
            @NonNull View dividerBottom) {
        this.rootLayout = rootView;
        this.photoView = photoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ResizableImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResizableImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached below with addView rather than by the inflater, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.resizable_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResizableImageBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            id = R.id.photoView;
            // photoView must be a ResizableImageView; the null check catches only a missing view,
            // not one of the wrong class.
            ResizableImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The ids imageTitleText and imageSubtitleText map to the fields titleText and
            // subtitleText.
            id = R.id.imageTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.imageSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            // dividerTop and dividerBottom are plain Views, so any view class under these ids is
            // accepted.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ResizableImageBinding((ConstraintLayout) rootView, photoView, titleText,
                subtitleText, dividerTop, dividerBottom);
        }
        // id holds the first missing child; for example, if only dividerBottom is absent, the
        // message names R.id.dividerBottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
