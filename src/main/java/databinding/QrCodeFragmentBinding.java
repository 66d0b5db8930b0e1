/*
 * Wraps an inflated qr_code_fragment tree in a single object with twenty-nine public final fields.
 * These give typed access to its image, text views, layouts, pager and many text-view buttons.
 * Both inflate overloads create the tree and call bind, which resolves the ids one by one in
 * alphabetical field order and returns only when every one is found. The first absent id ends the
 * search with an exception naming it. The binding stores references and never refreshes them, so a
 * view later replaced in the tree is not reflected here.
 */
package databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;

/**
 * Binding for qr_code_fragment. The root must be a LinearLayout, and the 29 views it names must
 * all be present below it, or bind throws.
 */
public final class QrCodeFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view bind was given, so a binding from inflate with
     * attachToParent true still returns the layout root, not the parent.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView copyCodeButton;
    @NonNull
    public final TextView copyLinkButton;
    @NonNull
    public final LinearLayout domesticShareLayout;
    @NonNull
    public final TextView douyinButton;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView facebookButton;
    @NonNull
    public final LinearLayout foreignShareLayout;
    @NonNull
    public final TextView headerButton;
    @NonNull
    public final TextView kuaishouButton;
    @NonNull
    public final TextView lineButton;
    @NonNull
    public final TextView qqButton;
    /**
     * A separate view from qqButton, with its own id; wechatButton2 and weiboButton2 work the same
     * way. bind requires both views of each pair, so removing either one from the layout makes
     * bind throw.
     */
    @NonNull
    public final TextView qqButton2;
    @NonNull
    public final TextView saveQrButton;
    @NonNull
    public final TextView skypeButton;
    @NonNull
    public final TextView smsButton;
    /**
     * Typed as LinearLayout, so the view with id status_bar_space must be a LinearLayout or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final LinearLayout statusBarSpace;
    @NonNull
    public final TextView telegramButton;
    /**
     * Declared as plain View, so any view class with id tip_view satisfies bind. Callers that need
     * a narrower type must cast it themselves.
     */
    @NonNull
    public final View tipView;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final TextView twitterButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView wechatButton;
    @NonNull
    public final TextView wechatButton2;
    @NonNull
    public final TextView weiboButton;
    @NonNull
    public final TextView weiboButton2;
    @NonNull
    public final TextView whatsappButton;

    /**
     * Twenty of the thirty parameters are TextView, so the compiler cannot catch two of them
     * passed in swapped order. The call in bind lists them in the same alphabetical order as this
     * signature.
     */
    private QrCodeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImage,
                                  @NonNull LinearLayout adLayout, @NonNull TextView codeText,
                                  @NonNull TextView copyCodeButton,
                                  @NonNull TextView copyLinkButton,
                                  @NonNull LinearLayout domesticShareLayout,
                                  @NonNull TextView douyinButton, @NonNull View emptyView,
                                  @NonNull TextView facebookButton,
                                  @NonNull LinearLayout foreignShareLayout,
                                  @NonNull TextView headerButton, @NonNull TextView kuaishouButton,
                                  @NonNull TextView lineButton, @NonNull TextView qqButton,
                                  @NonNull TextView qqButton2, @NonNull TextView saveQrButton,
                                  @NonNull TextView skypeButton, @NonNull TextView smsButton,
                                  @NonNull LinearLayout statusBarSpace,
                                  @NonNull TextView telegramButton, @NonNull View tipView,
                                  @NonNull LinearLayout topBar, @NonNull TextView twitterButton,
                                  @NonNull ViewPager viewPager, @NonNull TextView wechatButton,
                                  @NonNull TextView wechatButton2, @NonNull TextView weiboButton,
                                  @NonNull TextView weiboButton2,
                                  @NonNull TextView whatsappButton) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.adLayout = adLayout;
        this.codeText = codeText;
        this.copyCodeButton = copyCodeButton;
        this.copyLinkButton = copyLinkButton;
        this.domesticShareLayout = domesticShareLayout;
        this.douyinButton = douyinButton;
        this.emptyView = emptyView;
        this.facebookButton = facebookButton;
        this.foreignShareLayout = foreignShareLayout;
        this.headerButton = headerButton;
        this.kuaishouButton = kuaishouButton;
        this.lineButton = lineButton;
        this.qqButton = qqButton;
        this.qqButton2 = qqButton2;
        this.saveQrButton = saveQrButton;
        this.skypeButton = skypeButton;
        this.smsButton = smsButton;
        this.statusBarSpace = statusBarSpace;
        this.telegramButton = telegramButton;
        this.tipView = tipView;
        this.topBar = topBar;
        this.twitterButton = twitterButton;
        this.viewPager = viewPager;
        this.wechatButton = wechatButton;
        this.wechatButton2 = wechatButton2;
        this.weiboButton = weiboButton;
        this.weiboButton2 = weiboButton2;
        this.whatsappButton = whatsappButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The result is detached and, having no
        // parent, gets no layout params generated from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns parent itself when told to attach, so attaching is left false
        // here and done by hand. That keeps root as the inflated layout for bind's LinearLayout
        // cast.
        View root = inflater.inflate(R.layout.qr_code_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The view is added before
            // bind runs, so if bind throws, the view stays in parent and no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first and breaks out on null, so leaving this block always leaves
        // id holding the first missing view's id. Lookups after it are skipped.
        missingId: {
            // findChildViewById returns null when rootView is not a ViewGroup. A non-container
            // root therefore stops at this first lookup, with ad_image reported missing.
            id = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.ad_layout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.copy_code_button;
            TextView copyCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (copyCodeButton == null) {
                break missingId;
            }

            id = R.id.copy_link_button;
            TextView copyLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkButton == null) {
                break missingId;
            }

            id = R.id.domestic_share_layout;
            LinearLayout domesticShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (domesticShareLayout == null) {
                break missingId;
            }

            id = R.id.douyin_button;
            TextView douyinButton = ViewBindings.findChildViewById(rootView, id);
            if (douyinButton == null) {
                break missingId;
            }

            // A hidden or gone view is still found. Only an absent id breaks out, so visibility
            // has no effect on bind.
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.foreign_share_layout;
            LinearLayout foreignShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (foreignShareLayout == null) {
                break missingId;
            }

            id = R.id.header_button;
            TextView headerButton = ViewBindings.findChildViewById(rootView, id);
            if (headerButton == null) {
                break missingId;
            }

            id = R.id.kuaishou_button;
            TextView kuaishouButton = ViewBindings.findChildViewById(rootView, id);
            if (kuaishouButton == null) {
                break missingId;
            }

            id = R.id.line_button;
            TextView lineButton = ViewBindings.findChildViewById(rootView, id);
            if (lineButton == null) {
                break missingId;
            }

            id = R.id.qq_button;
            TextView qqButton = ViewBindings.findChildViewById(rootView, id);
            if (qqButton == null) {
                break missingId;
            }

            id = R.id.qq_button2;
            TextView qqButton2 = ViewBindings.findChildViewById(rootView, id);
            if (qqButton2 == null) {
                break missingId;
            }

            id = R.id.save_qr_button;
            TextView saveQrButton = ViewBindings.findChildViewById(rootView, id);
            if (saveQrButton == null) {
                break missingId;
            }

            id = R.id.skype_button;
            TextView skypeButton = ViewBindings.findChildViewById(rootView, id);
            if (skypeButton == null) {
                break missingId;
            }

            id = R.id.sms_button;
            TextView smsButton = ViewBindings.findChildViewById(rootView, id);
            if (smsButton == null) {
                break missingId;
            }

            id = R.id.status_bar_space;
            LinearLayout statusBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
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

            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.twitter_button;
            TextView twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }

            // Duplicate ids below the root resolve to the first match the search finds, so a
            // second view_pager elsewhere in the tree would be ignored.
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

            id = R.id.wechat_button2;
            TextView wechatButton2 = ViewBindings.findChildViewById(rootView, id);
            if (wechatButton2 == null) {
                break missingId;
            }

            id = R.id.weibo_button;
            TextView weiboButton = ViewBindings.findChildViewById(rootView, id);
            if (weiboButton == null) {
                break missingId;
            }

            id = R.id.weibo_button2;
            TextView weiboButton2 = ViewBindings.findChildViewById(rootView, id);
            if (weiboButton2 == null) {
                break missingId;
            }

            id = R.id.whatsapp_button;
            TextView whatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappButton == null) {
                break missingId;
            }

            // Passes thirty arguments in constructor order and is reached only when all
            // twenty-nine lookups succeeded. The LinearLayout cast is the last check and throws
            // ClassCastException for any other root type.
            return new QrCodeFragmentBinding((LinearLayout) rootView, adImage, adLayout, codeText,
                    copyCodeButton, copyLinkButton, domesticShareLayout, douyinButton, emptyView,
                    facebookButton, foreignShareLayout, headerButton, kuaishouButton, lineButton,
                    qqButton, qqButton2, saveQrButton, skypeButton, smsButton, statusBarSpace,
                    telegramButton, tipView, topBar, twitterButton, viewPager, wechatButton,
                    wechatButton2, weiboButton, weiboButton2, whatsappButton);
        }
        // id still holds the value from the step that broke out, and getResourceName gives its
        // package:type/entry form. For example, the name ends in id/whatsapp_button when only the
        // final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers of bind and inflate never receive a
        // partial binding and must either let the exception surface or catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
