package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for qr_code. The root must be a LinearLayout, and the 18 views it names must all be
 * present below it, or bind throws.
 */
public final class QrCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView extensionButton;
    @NonNull
    public final TextView facebookButton;
    @NonNull
    public final TextView lineButton;
    @NonNull
    public final LinearLayout primaryPanel;
    @NonNull
    public final TextView qqButton;
    @NonNull
    public final LinearLayout secondaryPanel;
    @NonNull
    public final TextView shareTextButton;
    @NonNull
    public final TextView skypeButton;
    @NonNull
    public final LinearLayout statusBarSpacer;
    @NonNull
    public final TextView telegramButton;
    @NonNull
    public final View tipView;
    @NonNull
    public final TextView twitterButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView wechatButton;
    @NonNull
    public final TextView weiboButton;
    @NonNull
    public final TextView whatsappButton;

    private QrCodeBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView,
                          @NonNull TextView closeButton, @NonNull TextView extensionButton,
                          @NonNull TextView facebookButton, @NonNull TextView lineButton,
                          @NonNull LinearLayout primaryPanel, @NonNull TextView qqButton,
                          @NonNull LinearLayout secondaryPanel, @NonNull TextView shareTextButton,
                          @NonNull TextView skypeButton, @NonNull LinearLayout statusBarSpacer,
                          @NonNull TextView telegramButton, @NonNull View tipView,
                          @NonNull TextView twitterButton, @NonNull ViewPager viewPager,
                          @NonNull TextView wechatButton, @NonNull TextView weiboButton,
                          @NonNull TextView whatsappButton) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.closeButton = closeButton;
        this.extensionButton = extensionButton;
        this.facebookButton = facebookButton;
        this.lineButton = lineButton;
        this.primaryPanel = primaryPanel;
        this.qqButton = qqButton;
        this.secondaryPanel = secondaryPanel;
        this.shareTextButton = shareTextButton;
        this.skypeButton = skypeButton;
        this.statusBarSpacer = statusBarSpacer;
        this.telegramButton = telegramButton;
        this.tipView = tipView;
        this.twitterButton = twitterButton;
        this.viewPager = viewPager;
        this.wechatButton = wechatButton;
        this.weiboButton = weiboButton;
        this.whatsappButton = whatsappButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.extension_button;
            TextView extensionButton = ViewBindings.findChildViewById(rootView, id);
            if (extensionButton == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.line_button;
            TextView lineButton = ViewBindings.findChildViewById(rootView, id);
            if (lineButton == null) {
                break missingId;
            }

            id = R.id.primary_panel;
            LinearLayout primaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (primaryPanel == null) {
                break missingId;
            }

            id = R.id.qq_button;
            TextView qqButton = ViewBindings.findChildViewById(rootView, id);
            if (qqButton == null) {
                break missingId;
            }

            id = R.id.secondary_panel;
            LinearLayout secondaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryPanel == null) {
                break missingId;
            }

            id = R.id.share_text_button;
            TextView shareTextButton = ViewBindings.findChildViewById(rootView, id);
            if (shareTextButton == null) {
                break missingId;
            }

            id = R.id.skype_button;
            TextView skypeButton = ViewBindings.findChildViewById(rootView, id);
            if (skypeButton == null) {
                break missingId;
            }

            id = R.id.status_bar_spacer;
            LinearLayout statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpacer == null) {
                break missingId;
            }

            id = R.id.telegram_button;
            TextView telegramButton = ViewBindings.findChildViewById(rootView, id);
            if (telegramButton == null) {
                break missingId;
            }

            id = R.id.tip_view;
            View tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.twitter_button;
            TextView twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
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

            return new QrCodeBinding((LinearLayout) rootView, backgroundView, closeButton,
                    extensionButton, facebookButton, lineButton, primaryPanel, qqButton,
                    secondaryPanel, shareTextButton, skypeButton, statusBarSpacer, telegramButton,
                    tipView, twitterButton, viewPager, wechatButton, weiboButton, whatsappButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
