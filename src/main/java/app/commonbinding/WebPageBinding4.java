/*
 * Binds the web_page4 layout, a LinearLayout root with a BackButton, three TextViews and a
 * FixedWebView. The one-argument inflate delegates to the three-argument one with no parent; that
 * one inflates, attaches if asked, and calls bind. bind finds five children in order and throws
 * through of at the first absent one, so the constructor runs only when all five exist.
 */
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

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FixedWebView;

/**
 * View binding for a layout with a back button, three texts and a web view.
 */
public final class WebPageBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Bound to ID detail_text, the same ID name ListItemBinding uses for its priceText; each
     * lookup searches only under its own rootView.
     */
    @NonNull
    public final TextView bodyText;

    @NonNull
    public final FixedWebView webView;

    /**
     * Apart from backButton, parameter names differ from the fields: sb goes to titleText, txt to
     * subtitleText, pax to bodyText and wv to webView.
     */
    private WebPageBinding4(@NonNull LinearLayout root, @NonNull BackButton backButton, @NonNull TextView sb,
                            @NonNull TextView txt, @NonNull TextView pax, @NonNull FixedWebView wv) {
        rootView = root;
        this.backButton = backButton;
        titleText = sb;
        subtitleText = txt;
        bodyText = pax;
        webView = wv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-generated layout
        // params; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding4 inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_page4, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding4 bind(@NonNull View rootView) {
        int id = R.id.web_back_button;
        BackButton backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null)
            return of(rootView, id);
        id = R.id.web_title_text;
        TextView sb = ViewBindings.findChildViewById(rootView, id);
        if (sb == null)
            return of(rootView, id);
        id = R.id.web_subtitle_text;
        TextView txt = ViewBindings.findChildViewById(rootView, id);
        if (txt == null)
            return of(rootView, id);
        id = R.id.detail_text;
        TextView pax = ViewBindings.findChildViewById(rootView, id);
        if (pax == null)
            return of(rootView, id);
        id = R.id.web_view;
        FixedWebView wv = ViewBindings.findChildViewById(rootView, id);
        if (wv == null)
            return of(rootView, id);
        // The root cast is last, so an absent child is reported before a wrong root type causes
        // ClassCastException.
        return new WebPageBinding4((LinearLayout) rootView, backBtn, sb, txt, pax, wv);
    }

    /**
     * Always throws NullPointerException naming the missing view's resource.
     */
    @NonNull
    private static WebPageBinding4 of(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
