/*
 * Gives typed access to the image_text_item3 layout, a ConstraintLayout root holding an icon and
 * three text views. inflateAttached creates the tree and hands it to bind. bind finds each child
 * by ID in order and either builds the binding or throws naming the first missing ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding3 implements ViewBinding {
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView detailText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull private final ConstraintLayout root;

    /**
     * Parameter order matches bind's lookups. The three TextView arguments share a type, so
     * swapping them compiles but binds the wrong text.
     */
    private ImageTextItemBinding3(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextItemBinding3 inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind gets the new root, not parent. Attaching is
        // then done by hand when requested, and that needs a non-null parent.
        View view = inflater.inflate(R.layout.image_text_item3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTextItemBinding3 bind(@NonNull View rootView) {
        // i tracks the current lookup so the final throw can name it.
        int i;
        i = R.id.itemIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (iconImage != null) {
            i = R.id.itemTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleText != null) {
                i = R.id.itemSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (subtitleText != null) {
                    i = R.id.itemDetailText;
                    TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (detailText != null) {
                        // The root is cast only here, after all four children are found. A root
                        // that is not a ConstraintLayout throws ClassCastException.
                        return new ImageTextItemBinding3((ConstraintLayout) rootView, iconImage, titleText, subtitleText, detailText);
                    }
                }
            }
        }
        // Example: if the icon and title are found but itemSubtitleText is missing, i holds that
        // ID and the message names it. itemDetailText is never searched.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
