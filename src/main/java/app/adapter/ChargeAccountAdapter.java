/*
 * Renders payment top-level types as expandable rows: an icon, a name and a plain-text
 * description, plus the type's accounts inflated into the row's actions container when it is
 * flagged to show children. Header taps report the row position through
 * ChargeListener.onItemClick. Child taps report onChildClick with the row's current adapter
 * position and the child's index. Layouts and colors depend on the dark flag fixed at construction
 * and on the DeviceUtils2 theme checks. Child titles are HTML shown in small WebViews. setListener
 * must be called before any child can be tapped, because child clicks call the listener without
 * checking it.
 */
package app.adapter;

import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ScreenUtils;
import app.helper.SpanUtils;
import app.helper.ViewAnimator;
import app.base.BaseListAdapter;
import app.model.EnvelopeStyle;
import app.ui.commonholder.ProfileItemHolder;
import app.util.DeviceUtils2;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alpha.common.widget.DisableClickWebView;
import com.alpha.origin.entity.charge.PayChannel;
import com.alpha.origin.entity.charge.PayTopType;

import java.util.AbstractCollection;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;

public class ChargeAccountAdapter extends BaseListAdapter<
        PayTopType,
        ProfileItemHolder
        >
        implements View.OnClickListener {
    /**
     * Selects the dark layout and color variants. It is final, so a new adapter is needed to
     * switch modes.
     */
    private final boolean dark;
    /**
     * Receives header and child taps. Header taps are dropped while it is null.
     */
    private ChargeListener listener;

    public ChargeAccountAdapter(boolean dark) {
        setHasStableIds(true);
        this.dark = dark;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer position set when this header was last bound.
            listener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileItemHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        final PayTopType item = getItem(position);

        holder.header.setTag(position);
        holder.header.setOnClickListener(this);
        ImageLoader.loadImageNoPlaceholder(holder.avatar, item.getPayTopTypeIcon(), context);
        // A type with no children shows its name followed by the pay_type_hint text, styled by
        // buildTitleSpan. A type with children shows only its name.
        if ((item.getOnAndOffList() != null) && (item.getOnAndOffList().size() > 0)) {
            holder.nickname.setText(item.getPayTopTypeName());
        } else {
            holder.nickname.setText(buildTitleSpan(context, item.getPayTopTypeName(), context.getString(R.string.pay_type_hint)));
        }
        // Child views are rebuilt from scratch on every bind, so a recycled holder never keeps
        // another type's accounts. The arrow turns to 90 degrees when expanded and back to 0
        // otherwise.
        if (item.isShowChild() && item.getOnAndOffList() != null && item.getOnAndOffList().size() > 0) {
            ViewAnimator.setVisibleOrGone(holder.actions, true);
            ViewAnimator.setVisibleOrGone(holder.divider, true);
            holder.actions.removeAllViews();
            addAccountViews(context, item, holder.actions, holder);
            holder.thumbnail.animate().rotation(90).start();
        } else {
            holder.actions.removeAllViews();
            ViewAnimator.setVisibleOrGone(holder.actions, false);
            ViewAnimator.setVisibleOrGone(holder.divider, false);
            holder.thumbnail.animate().rotation(0).start();
        }
        // Both golden branches set the arrow filter and the name color, so a recycled holder does
        // not keep the other variant's styling.
        if (DeviceUtils2.isVGolden(context)) {
            if (!dark) {
                holder.thumbnail.setColorFilter(ContextCompat.getColor(context, R.color.arrow_tint_golden),
                        PorterDuff.Mode.MULTIPLY);
                holder.nickname.setTextColor(ContextCompat.getColor(context, R.color.surface_alt));

            } else {
                holder.thumbnail.clearColorFilter();
                holder.nickname.setTextColor(ContextCompat.getColor(context, R.color.title_text_alt));
            }
        }
        // caption is null-checked before use. An empty description clears it so a recycled
        // holder's old text does not remain.
        if (holder.caption != null) {
            if (!TextUtils.isEmpty(item.getPayTopTypeDescribe())) {
                holder.caption.setText(htmlToPlainText(item.getPayTopTypeDescribe()));
            } else {
                holder.caption.setText("");
            }
        }
    }

    @NonNull
    @Override
    public ProfileItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout choice traced: Vg with Vx gives item_pay_type_alt, and Vg with dark also gives
        // alt. Vg with golden gives golden, and other Vg gives vg. Non-Vg golden gives alt when
        // dark and golden otherwise. All remaining cases give item_pay_type. The Vg block returns
        // first, so a context that is both Vg and golden never reaches the later golden check.
        if (DeviceUtils2.isVg(parent.getContext())) {
            if (DeviceUtils2.isVx(parent.getContext())) {
                return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type_alt, parent));
            } else if (dark) {
                return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type_alt, parent));
            } else if (DeviceUtils2.isVGolden(parent.getContext())) {
                return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type_golden, parent));
            } else {
                return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type_vg, parent));
            }
        }
        if (DeviceUtils2.isVGolden(parent.getContext())) {
            if (dark) {
                return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type_alt, parent));
            }
            return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type_golden, parent));
        }
        return new ProfileItemHolder(ViewAnimator.inflateView(R.layout.item_pay_type, parent));
    }

    @Override
    public void onViewRecycled(@NonNull ProfileItemHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ChargeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one bank-account child: bank name, account name, an optional HTML title in the
     * WebView and a circular icon. The golden check runs after the Vg choice and replaces root, so
     * in golden mode only dark picks the layout. Inflating with a null parent drops the root's
     * layout_ attributes; the LinearLayout gives it default params when it is added.
     */
    @SuppressLint("InflateParams")
    private View inflateBankView(Context context,
                                 int position,
                                 PayChannel child,
                                 ProfileItemHolder holder,
                                 boolean last) {
        View root;
        if (DeviceUtils2.isVg(context)) {
            if (DeviceUtils2.isVx(context)) {
                root = LayoutInflater.from(context).inflate(R.layout.item_bank_account, null, false);
            } else if (dark) {
                root = LayoutInflater.from(context).inflate(R.layout.item_bank_account, null, false);
            } else {
                root = LayoutInflater.from(context).inflate(R.layout.item_bank_account_alt, null, false);
            }
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.item_bank_account, null, false);
        }
        if (DeviceUtils2.isVGolden(context)) {
            if (dark) {
                root = LayoutInflater.from(context).inflate(R.layout.item_bank_account, null, false);
            } else {
                root = LayoutInflater.from(context).inflate(R.layout.item_bank_account_alt, null, false);
            }
        }
        final ConstraintLayout container = root.findViewById(R.id.bank_account_container);
        final ImageView thumbnail = root.findViewById(R.id.bank_account_icon);
        final TextView textOne = root.findViewById(R.id.bank_name_text);
        final TextView textTwo = root.findViewById(R.id.account_name_text);
        final DisableClickWebView webView = root.findViewById(R.id.bank_account_web);
        final ImageView divider = root.findViewById(R.id.item_divider);

        // Golden non-dark rows get surface_golden. Non-dark Vg rows that are neither Vx nor
        // white-blue get surface_default. Every other case keeps the layout's own background.
        if (DeviceUtils2.isVGolden(context) && !dark) {
            container.setBackgroundResource(R.color.surface_golden);
        } else {
            if (DeviceUtils2.isVg(context) && !DeviceUtils2.isVx(context) && !DeviceUtils2.isVWhiteBlue(context)) {
                if (!dark) {
                    container.setBackgroundResource(R.color.surface_default);
                }
            }
        }

        // last hides the divider, so the final child has no line under it.
        ViewAnimator.setVisibleOrGone(divider, !last);
        // The click passes the child index captured here. onBankClick pairs it with the holder's
        // adapter position, read at click time.
        container.setOnClickListener(view -> onBankClick(holder, position, view));
        textOne.setText(child.getBankName());
        textTwo.setText(child.getAccountName());
        // An empty title leaves the WebView with no content loaded.
        if (!TextUtils.isEmpty(child.getChannelTitle())) {
            loadHtmlInto(context, webView, child.getChannelTitle());
        }
        ImageLoader.loadCircleImage(thumbnail, child.getAccountIcon(), R.color.image_placeholder, context);
        return root;
    }

    /**
     * Builds one payment-channel child. For golden non-dark, the alt layout is inflated again over
     * the Vg choice and its container gets surface_golden. The lookup below finds that same
     * container, because both use channel_container.
     */
    @SuppressLint("InflateParams")
    private View inflateChannelView(Context context,
                                    int position,
                                    PayChannel child,
                                    ProfileItemHolder holder,
                                    boolean last) {
        View root;
        if (DeviceUtils2.isVg(context)) {
            if (DeviceUtils2.isVx(context)) {
                root = LayoutInflater.from(context).inflate(R.layout.item_pay_channel, null, false);
            } else if (dark) {
                root = LayoutInflater.from(context).inflate(R.layout.item_pay_channel, null, false);
            } else {
                root = LayoutInflater.from(context).inflate(R.layout.item_pay_channel_alt, null, false);
            }
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.item_pay_channel, null, false);
        }
        if ((DeviceUtils2.isVGolden(context) && !dark)) {
            root = LayoutInflater.from(context).inflate(R.layout.item_pay_channel_alt, null, false);
            ConstraintLayout clk = root.findViewById(R.id.channel_container);
            clk.setBackgroundResource(R.color.surface_golden);
        }

        final ConstraintLayout container = root.findViewById(R.id.channel_container);
        final ImageView thumbnail = root.findViewById(R.id.channel_icon);
        final TextView textOne = root.findViewById(R.id.channel_name_text);
        final DisableClickWebView webView = root.findViewById(R.id.channel_web);
        final ImageView divider = root.findViewById(R.id.item_divider);

        ViewAnimator.setVisibleOrGone(divider, !last);
        container.setOnClickListener(view -> onChannelClick(holder, position, view));
        // "00" shows the channel's own name and icon. Any other value, null included, shows the
        // bank name and the account icon. Both paths load the same title HTML.
        if ("00".equals(child.getOnOrOff())) {
            textOne.setText(child.getChannelName());
            if (!TextUtils.isEmpty(child.getChannelTitle())) {
                loadHtmlInto(context, webView, child.getChannelTitle());
            }
            ViewAnimator.setVisibleOrGone(thumbnail, true);
            ImageLoader.loadCircleImage(thumbnail, child.getChannelIcon(), R.color.image_placeholder, context);
        } else {
            textOne.setText(child.getBankName());
            if (!TextUtils.isEmpty(child.getChannelTitle())) {
                loadHtmlInto(context, webView, child.getChannelTitle());
            }
            ViewAnimator.setVisibleOrGone(thumbnail, true);
            ImageLoader.loadCircleImage(thumbnail, child.getAccountIcon(), R.color.image_placeholder, context);
        }
        return root;
    }

    /**
     * Appends one view per child in list order. Account type "0" becomes a bank view and any other
     * type a channel view. index starts at 0 and becomes the child position reported on click.
     * last is true when equals() matches the final list element; with three distinct children,
     * only the third gets it.
     */
    private void addAccountViews(Context context, PayTopType entity, LinearLayout container, ProfileItemHolder holder) {
        if (entity.getOnAndOffList() == null || entity.getOnAndOffList().size() == 0) {
            return;// 没有账号数据
        }
        int index = 0;
        for (PayChannel child : entity.getOnAndOffList()) {
            if (child.equals(entity.getOnAndOffList().get(entity.getOnAndOffList().size() - 1))) {
                if ("0".equals(child.getAccountType())) {
                    container.addView(inflateBankView(context, index, child, holder, true));
                } else {
                    container.addView(inflateChannelView(context, index, child, holder, true));
                }
            } else {
                if ("0".equals(child.getAccountType())) {
                    container.addView(inflateBankView(context, index, child, holder, false));
                } else {
                    container.addView(inflateChannelView(context, index, child, holder, false));
                }
            }
            index++;
        }
    }

    /**
     * Pairs each string with a color and a size by index, so bankName gets title styling and
     * remaining gets hint styling. SpanUtils joins the two EnvelopeStyle entries into one
     * spannable. The loop bound of 2 matches all three arrays.
     */
    private SpannableStringBuilder buildTitleSpan(Context context, String bankName, String remaining) {
        final String[] titleArray = {bankName, remaining};
        final int[] colorArray = {R.color.title_text, R.color.hint_text};
        final int[] sizeArray = {R.dimen.title_text_size, R.dimen.hint_text_size};
        final ArrayList<EnvelopeStyle> payStyles = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(titleArray[index]);
            style.setTextSizeId(sizeArray[index]);
            style.setTextColorId(colorArray[index]);
            payStyles.add(style);
        }
        return SpanUtils.buildSpannable(payStyles, context);
    }

    /**
     * Fits images to the WebView. Each paragraph containing an img is centered and given a
     * max-width attribute equal to the screen width in pixels. Every img gets max-width 100% and
     * auto height, both as attributes and as inline style. Setting style replaces any inline style
     * the element had. The result is the whole re-serialized document, including the html, head
     * and body wrapper Jsoup adds.
     */
    private String styleHtmlImages(Context context, String raw) {
        final Document document = Jsoup.parse(raw);
        if (document == null) {
            return raw;
        }
        final AbstractCollection<Element> paragraphsWithImages = document.select("p:has(img)");
        if (paragraphsWithImages != null) {
            for (Element p : paragraphsWithImages) {
                p.attr("style", "text-align:center");
                p.attr("max-width", ScreenUtils.getScreenWidth(context) + "px").attr("height", "auto");
            }
        }
        final AbstractCollection<Element> images = document.select("img");
        if (images != null) {
            for (Element img : images) {
                img.attr("max-width", "100%").attr("height", "auto");
                img.attr("style", "max-width:100%;height:auto");
            }
        }
        return document.toString();
    }

    /**
     * Serializes the parsed document, removes literal <p> and </p>, then stripTags removes every
     * other tag. For "<p>Hi <b>you</b></p>" the text left is "Hi you", possibly with whitespace
     * from Jsoup's formatted output.
     */
    public static String htmlToPlainText(String html) {
        final Document document = Jsoup.parse(html);
        final String plain = document.html().replace("<p>", "").replace("</p>", "");
        return stripTags(plain);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtmlInto(Context context, WebView web, String html) {
        // Uses software layering, no zoom and no file access. JavaScript is on because the theme
        // clients below restyle the page through javascript: URLs.
        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        web.getSettings().setSupportZoom(false);
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setDefaultTextEncodingName("UTF-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.requestFocus();
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Long presses are consumed, so no text selection or context menu appears.
        web.setOnLongClickListener(v -> consumeLongClick(v));
        // Only two cases get a client that recolors the body text and background once the page
        // finishes: non-dark Vg that is neither Vx nor white-blue, and non-dark golden. Other
        // cases keep the default client. Each WebView here is freshly inflated, so no earlier
        // client carries over.
        if (DeviceUtils2.isVg(context) && !DeviceUtils2.isVx(context) && !DeviceUtils2.isVWhiteBlue(context)) {
            if (!dark) {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        String ccs = "javascript:document.body.style.setProperty(\"color\", \"white\"); javascript:document.body.style.setProperty(\"background\", \"#242020\");";
                        view.loadUrl(ccs);
                    }
                });
            }
        } else {
            if (DeviceUtils2.isVGolden(context) && !dark) {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        String ccs = "javascript:document.body.style.setProperty(\"color\", \"white\"); javascript:document.body.style.setProperty(\"background\", \"#292929\");";
                        view.loadUrl(ccs);
                    }
                });
            }
        }
        // The FROM_HTML_MODE_LEGACY overload needs API 24 (N); older devices use the one-argument
        // fromHtml. In both paths fromHtml(...).toString() yields the text of the markup. That
        // text goes through Jsoup.clean with the relaxed safelist and then styleHtmlImages, and is
        // loaded as UTF-8 HTML with a null base URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            web.loadDataWithBaseURL(null, styleHtmlImages(context, Jsoup.clean(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString(), Safelist.relaxed())), "text/html", "utf-8", null);
        } else {
            web.loadDataWithBaseURL(null, styleHtmlImages(context, Jsoup.clean(Html.fromHtml(html).toString(), Safelist.relaxed())), "text/html", "utf-8", null);
        }
    }

    private void onBankClick(ProfileItemHolder holder, int position, View view) {
        // The adapter position is read at tap time, so it reflects moves since bind. position is
        // the child index within onAndOffList.
        listener.onChildClick(holder.getAdapterPosition(), position);
    }

    private void onChannelClick(ProfileItemHolder holder, int position, View view) {
        listener.onChildClick(holder.getAdapterPosition(), position);
    }

    private static boolean consumeLongClick(View v) {
        // Returning true marks the long click as handled.
        return true;
    }

    public static String stripTags(String html) {
        // Removes everything from a '<' to the next '>'. A '<' with no later '>' stays. For
        // example, "a<br/>b" becomes "ab".
        return html.replaceAll("<[^>]*>", "");
    }

    /**
     * adapterPosition is the top-level row; position is the child's index within that row's
     * onAndOffList.
     */
    public interface ChargeListener {
        void onItemClick(int adapterPosition);

        void onChildClick(int adapterPosition, int position);
    }
}
