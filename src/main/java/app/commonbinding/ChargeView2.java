/*
 * Binds the charge_view layout to one object that holds typed references to its widgets, so
 * callers do not have to look each one up. Both inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up all 28 required child views by resource id and
 * stops at the first one that is absent by throwing. Otherwise it passes every view, together with
 * the root, to the private constructor. The fields never change after construction, and they point
 * at the views in the live hierarchy, so changes made through them act on what is shown.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class ChargeView2 implements ViewBinding {
    /**
     * The root of the inflated tree is private and reached only through getRoot, which returns it
     * typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field's declared type must match the view class the layout puts under that id,
     * or bind fails with ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText replyInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final WebView webView;

    /**
     * This is found under explain_button, the only id in this class without the charge prefix, so
     * renaming that id in the layout needs the same change in bind.
     */
    @NonNull
    public final TextView explainButton;

    /**
     * The constructor is private so instances come only from bind, which has already rejected
     * every null lookup; it stores each reference as given and does nothing else.
     */
    private ChargeView2(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
            @NonNull TextView titleText, @NonNull EditText searchInput, @NonNull EditText replyInput,
            @NonNull RecyclerView recyclerView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull ImageView moreIcon, @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout footerLayout, @NonNull TextView subtitleText,
            @NonNull TextView hintText, @NonNull TextView countText, @NonNull TextView timeText,
            @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView statusText,
            @NonNull TextView dateText, @NonNull TextView authorText, @NonNull TextView summaryText,
            @NonNull TextView tagText, @NonNull TextView errorText, @NonNull WebView webView,
            @NonNull TextView explainButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.replyInput = replyInput;
        this.recyclerView = recyclerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.moreIcon = moreIcon;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.countText = countText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.tagText = tagText;
        this.errorText = errorText;
        this.webView = webView;
        this.explainButton = explainButton;
    }

    /**
     * Returns the same LinearLayout that bind received, which a caller that inflated without
     * attaching still has to place in a container or set as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static ChargeView2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly and a null parent throws NullPointerException.
     */
    @NonNull
    public static ChargeView2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself rather than parent, and
        // bind needs that root to cast it to LinearLayout; a non-null parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.charge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a failing bind throws after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * This works on any root already inflated elsewhere and succeeds only if every required id
     * resolves to a descendant. A missing view ends in the throw below, while a view of the wrong
     * class raises ClassCastException at its assignment instead.
     */
    @NonNull
    public static ChargeView2 bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed, for use in the error message.
        int id;
        // The labeled block is the single exit for every failed lookup: each break skips the
        // remaining lookups and the constructor call and falls through to the throw after the
        // block.
        missing_id: {
            // Lookups run in constructor-parameter order and the first failure wins. For example,
            // if both chargeBackButton and chargeTitleText are absent, the break happens here and
            // the error names only chargeBackButton.
            id = R.id.chargeBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing_id;
            }

            // Each step sets id before it searches; when backButton is found but titleText is not,
            // id holds chargeTitleText at the break.
            id = R.id.chargeTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing_id;
            }

            id = R.id.chargeSearchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missing_id;
            }

            id = R.id.chargeReplyInput;
            EditText replyInput = ViewBindings.findChildViewById(rootView, id);
            if (replyInput == null) {
                break missing_id;
            }

            id = R.id.chargeRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missing_id;
            }

            id = R.id.chargeLeftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missing_id;
            }

            id = R.id.chargeRightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missing_id;
            }

            id = R.id.chargeMoreIcon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missing_id;
            }

            // Container views such as this one are checked like leaf views; they are only required
            // to exist, and their contents are not inspected.
            id = R.id.chargeHeaderLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missing_id;
            }

            id = R.id.chargeLeftPanel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missing_id;
            }

            id = R.id.chargeRightPanel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missing_id;
            }

            id = R.id.chargeBottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missing_id;
            }

            id = R.id.chargeContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missing_id;
            }

            id = R.id.chargeFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missing_id;
            }

            id = R.id.chargeSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing_id;
            }

            id = R.id.chargeHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missing_id;
            }

            id = R.id.chargeCountText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missing_id;
            }

            id = R.id.chargeTimeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missing_id;
            }

            id = R.id.chargeNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missing_id;
            }

            id = R.id.chargePriceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missing_id;
            }

            id = R.id.chargeStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missing_id;
            }

            id = R.id.chargeDateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missing_id;
            }

            id = R.id.chargeAuthorText;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missing_id;
            }

            id = R.id.chargeSummaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missing_id;
            }

            id = R.id.chargeTagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missing_id;
            }

            id = R.id.chargeErrorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missing_id;
            }

            // A missing WebView breaks out like any other view, so the failure surfaces as the
            // missing-view NullPointerException and not as a WebView-specific error.
            id = R.id.chargeWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missing_id;
            }

            id = R.id.explain_button;
            TextView explainButton = ViewBindings.findChildViewById(rootView, id);
            if (explainButton == null) {
                break missing_id;
            }

            // This is reached only when all 28 lookups succeeded. The root is cast to LinearLayout
            // here, so a layout whose root is another class fails with ClassCastException even
            // though every child was found.
            return new ChargeView2((LinearLayout) rootView, backButton, titleText, searchInput,
                    replyInput, recyclerView, leftIcon, rightIcon, moreIcon, headerLayout, leftPanel,
                    rightPanel, bottomPanel, contentLayout, footerLayout, subtitleText, hintText,
                    countText, timeText, nameText, priceText, statusText, dateText, authorText,
                    summaryText, tagText, errorText, webView, explainButton);
        }
        // This runs only after a break; getResourceName turns the saved id into its full resource
        // name, so a missing title is reported under the resource name of chargeTitleText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
