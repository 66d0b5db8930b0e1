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
 * Binding for red_packet_dialog. The root must be a LinearLayout, and the 8 views it names must
 * all be present below it, or bind throws.
 */
public final class RedPacketDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView blessingText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView openButton;
    @NonNull
    public final TextView statusText;

    private RedPacketDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
                                   @NonNull TextView blessingText, @NonNull TextView closeButton,
                                   @NonNull TextView detailText, @NonNull TextView hintText,
                                   @NonNull TextView nameText, @NonNull ImageView openButton,
                                   @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.blessingText = blessingText;
        this.closeButton = closeButton;
        this.detailText = detailText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.openButton = openButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.red_packet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.blessing_text;
            TextView blessingText = ViewBindings.findChildViewById(rootView, id);
            if (blessingText == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.open_button;
            ImageView openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new RedPacketDialogBinding((LinearLayout) rootView, avatarImage, blessingText,
                    closeButton, detailText, hintText, nameText, openButton, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
