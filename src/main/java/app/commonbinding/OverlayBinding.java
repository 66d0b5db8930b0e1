package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for overlay_binding2. The root must be a LinearLayout, and the 9 views it names must all
 * be present below it, or bind throws.
 */
public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView titleText;

    private OverlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
                           @NonNull ImageView iconImage, @NonNull RelativeLayout overlay,
                           @NonNull TextView subtitleText, @NonNull TextView textFour,
                           @NonNull TextView textOne, @NonNull TextView textThree,
                           @NonNull TextView textTwo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.frame = frame;
        this.iconImage = iconImage;
        this.overlay = overlay;
        this.subtitleText = subtitleText;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.betItemButton;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new OverlayBinding((LinearLayout) rootView, frame, iconImage, overlay,
                    subtitleText, textFour, textOne, textThree, textTwo, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
