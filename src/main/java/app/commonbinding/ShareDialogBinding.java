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

/**
 * Binding for share_dialog. The root must be a ConstraintLayout, and the 22 views it names must
 * all be present below it, or bind throws.
 */
public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView bottomHint;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView copiedHint;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final ImageView defaultHintImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView facebookButton;
    @NonNull
    public final ImageView footerImage;
    @NonNull
    public final TextView lineButton;
    @NonNull
    public final View outsideArea;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView qqButton;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final ConstraintLayout sheetLayout;
    @NonNull
    public final TextView skypeButton;
    @NonNull
    public final TextView telegramButton;
    @NonNull
    public final TextView twitterButton;
    @NonNull
    public final ImageView vgHintImage;
    @NonNull
    public final TextView wechatButton;
    @NonNull
    public final TextView weiboButton;
    @NonNull
    public final TextView whatsappButton;

    private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
                               @NonNull TextView bottomHint, @NonNull TextView closeButton,
                               @NonNull TextView copiedHint, @NonNull TextView copyButton,
                               @NonNull ImageView defaultHintImage,
                               @NonNull TextView descriptionText, @NonNull TextView facebookButton,
                               @NonNull ImageView footerImage, @NonNull TextView lineButton,
                               @NonNull View outsideArea, @NonNull ImageView previewImage,
                               @NonNull TextView qqButton, @NonNull ImageView qrImage,
                               @NonNull ConstraintLayout sheetLayout, @NonNull TextView skypeButton,
                               @NonNull TextView telegramButton, @NonNull TextView twitterButton,
                               @NonNull ImageView vgHintImage, @NonNull TextView wechatButton,
                               @NonNull TextView weiboButton, @NonNull TextView whatsappButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomHint = bottomHint;
        this.closeButton = closeButton;
        this.copiedHint = copiedHint;
        this.copyButton = copyButton;
        this.defaultHintImage = defaultHintImage;
        this.descriptionText = descriptionText;
        this.facebookButton = facebookButton;
        this.footerImage = footerImage;
        this.lineButton = lineButton;
        this.outsideArea = outsideArea;
        this.previewImage = previewImage;
        this.qqButton = qqButton;
        this.qrImage = qrImage;
        this.sheetLayout = sheetLayout;
        this.skypeButton = skypeButton;
        this.telegramButton = telegramButton;
        this.twitterButton = twitterButton;
        this.vgHintImage = vgHintImage;
        this.wechatButton = wechatButton;
        this.weiboButton = weiboButton;
        this.whatsappButton = whatsappButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_hint;
            TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
            if (bottomHint == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.copied_hint;
            TextView copiedHint = ViewBindings.findChildViewById(rootView, id);
            if (copiedHint == null) {
                break missingId;
            }

            id = R.id.copy_button;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.default_hint_image;
            ImageView defaultHintImage = ViewBindings.findChildViewById(rootView, id);
            if (defaultHintImage == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.footer_image;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.line_button;
            TextView lineButton = ViewBindings.findChildViewById(rootView, id);
            if (lineButton == null) {
                break missingId;
            }

            id = R.id.outside_area;
            View outsideArea = ViewBindings.findChildViewById(rootView, id);
            if (outsideArea == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.qq_button;
            TextView qqButton = ViewBindings.findChildViewById(rootView, id);
            if (qqButton == null) {
                break missingId;
            }

            id = R.id.qr_image;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }

            id = R.id.sheet_layout;
            ConstraintLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (sheetLayout == null) {
                break missingId;
            }

            id = R.id.skype_button;
            TextView skypeButton = ViewBindings.findChildViewById(rootView, id);
            if (skypeButton == null) {
                break missingId;
            }

            id = R.id.telegram_button;
            TextView telegramButton = ViewBindings.findChildViewById(rootView, id);
            if (telegramButton == null) {
                break missingId;
            }

            id = R.id.twitter_button;
            TextView twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }

            id = R.id.vg_hint_image;
            ImageView vgHintImage = ViewBindings.findChildViewById(rootView, id);
            if (vgHintImage == null) {
                break missingId;
            }

            id = R.id.wechat_button;
            TextView wechatButton = ViewBindings.findChildViewById(rootView, id);
            if (wechatButton == null) {
                break missingId;
            }

            id = R.id.weibo_button;
            TextView weiboButton = ViewBindings.findChildViewById(rootView, id);
            if (weiboButton == null) {
                break missingId;
            }

            id = R.id.whatsapp_button;
            TextView whatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappButton == null) {
                break missingId;
            }

            return new ShareDialogBinding((ConstraintLayout) rootView, backButton, bottomHint,
                    closeButton, copiedHint, copyButton, defaultHintImage, descriptionText,
                    facebookButton, footerImage, lineButton, outsideArea, previewImage, qqButton,
                    qrImage, sheetLayout, skypeButton, telegramButton, twitterButton, vgHintImage,
                    wechatButton, weiboButton, whatsappButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
