package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_input. The root must be a LinearLayout, and the 9 views it names must all be
 * present below it, or bind throws.
 */
public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final Button secondButton;

    private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
                               @NonNull TextView captionText,
                               @NonNull ConstraintLayout contentLayout, @NonNull TextView errorText,
                               @NonNull Button firstButton, @NonNull TextView footerText,
                               @NonNull ImageView iconImage, @NonNull EditText inputText,
                               @NonNull Button secondButton) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.firstButton = firstButton;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.inputText = inputText;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new DialogInputBinding((LinearLayout) rootView, bottomDivider, captionText,
                    contentLayout, errorText, firstButton, footerText, iconImage, inputText,
                    secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
