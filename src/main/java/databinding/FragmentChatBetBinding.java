/*
 * Binds the fragment_chat_bet_databinding layout, pulling out 25 entries besides the root. One of
 * them is an included layout wrapped in its own InputBarBinding rather than held as a raw view.
 * inflate builds the tree and passes it to bind. bind walks the ids in alphabetical order and
 * throws at the first one that is missing. Only when all are found does it cast the root and call
 * the private constructor. Every field is final and refers to views in the live tree, so all later
 * state changes go through those views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.alpha.book.R;

/**
 * Binding for fragment_chat_bet_databinding. The root must be a LinearLayout, and the 25 views it
 * names must all be present below it, or bind throws.
 */
public final class FragmentChatBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final TextView currentPeriodText;
    @NonNull
    public final CardView firstColorCard;
    @NonNull
    public final ImageView historyArrow;
    @NonNull
    public final LinearLayout historyLayout;
    /**
     * Unlike the other fields, this is a nested binding rather than a View. It is built by passing
     * the view found under input_bar to InputBarBinding.bind.
     */
    @NonNull
    public final InputBarBinding inputBar;
    @NonNull
    public final TextView lastPeriodText;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final TextView menuButton;
    /**
     * overlay and pendingView are typed as plain View, so any view class in the layout satisfies
     * them and no cast can fail for those two ids.
     */
    @NonNull
    public final View overlay;
    @NonNull
    public final View pendingView;
    @NonNull
    public final ImageView playArrow;
    @NonNull
    public final TextView playNameText;
    @NonNull
    public final ProgressBar playProgress;
    /**
     * Three separate SwipeRefreshLayouts are bound, each by its own id. The layout must therefore
     * contain all three at once, and findViewById finds them whatever their visibility.
     */
    @NonNull
    public final SwipeRefreshLayout refreshButton;
    @NonNull
    public final SwipeRefreshLayout refreshDisabledView;
    @NonNull
    public final SwipeRefreshLayout refreshEnabledView;
    @NonNull
    public final GridView resultGrid;
    @NonNull
    public final TextView resultLabel;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView ruleTextAlt;
    @NonNull
    public final CardView secondColorCard;
    @NonNull
    public final WebView webView;

    /**
     * The argument order matches the field order and the lookup order in bind. The constructor
     * does no checks because bind passes only views it found.
     */
    private FragmentChatBetBinding(@NonNull LinearLayout rootView,
                                   @NonNull ConstraintLayout contentLayout,
                                   @NonNull CountdownView countdownView,
                                   @NonNull TextView currentPeriodText,
                                   @NonNull CardView firstColorCard,
                                   @NonNull ImageView historyArrow,
                                   @NonNull LinearLayout historyLayout,
                                   @NonNull InputBarBinding inputBar,
                                   @NonNull TextView lastPeriodText,
                                   @NonNull LinearLayout loadingLayout,
                                   @NonNull TextView menuButton, @NonNull View overlay,
                                   @NonNull View pendingView, @NonNull ImageView playArrow,
                                   @NonNull TextView playNameText,
                                   @NonNull ProgressBar playProgress,
                                   @NonNull SwipeRefreshLayout refreshButton,
                                   @NonNull SwipeRefreshLayout refreshDisabledView,
                                   @NonNull SwipeRefreshLayout refreshEnabledView,
                                   @NonNull GridView resultGrid, @NonNull TextView resultLabel,
                                   @NonNull TextView resultText, @NonNull TextView ruleText,
                                   @NonNull TextView ruleTextAlt, @NonNull CardView secondColorCard,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.countdownView = countdownView;
        this.currentPeriodText = currentPeriodText;
        this.firstColorCard = firstColorCard;
        this.historyArrow = historyArrow;
        this.historyLayout = historyLayout;
        this.inputBar = inputBar;
        this.lastPeriodText = lastPeriodText;
        this.loadingLayout = loadingLayout;
        this.menuButton = menuButton;
        this.overlay = overlay;
        this.pendingView = pendingView;
        this.playArrow = playArrow;
        this.playNameText = playNameText;
        this.playProgress = playProgress;
        this.refreshButton = refreshButton;
        this.refreshDisabledView = refreshDisabledView;
        this.refreshEnabledView = refreshEnabledView;
        this.resultGrid = resultGrid;
        this.resultLabel = resultLabel;
        this.resultText = resultText;
        this.ruleText = ruleText;
        this.ruleTextAlt = ruleTextAlt;
        this.secondColorCard = secondColorCard;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout, not the content_layout ConstraintLayout inside it.
        return rootView;
    }

    @NonNull
    public static FragmentChatBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. attachToRoot false keeps root as the inflated
        // layout's own top view, which is the view bind needs to search.
        View root = inflater.inflate(R.layout.fragment_chat_bet_databinding, parent, false);
        // A true flag with a null parent throws NullPointerException on this call, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBetBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the first missing view. For
        // example, with content_layout present and countdown_view absent, the message names
        // countdown_view and the other 23 ids are not searched.
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            // CountdownView comes from an external library, and the cast at this assignment
            // requires that class or a subclass under countdown_view.
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.current_period_text;
            TextView currentPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (currentPeriodText == null) {
                break missingId;
            }

            id = R.id.first_color_card;
            // firstColorCard and secondColorCard must be androidx CardView instances, because the
            // cast at the assignment rejects any other class.
            CardView firstColorCard = ViewBindings.findChildViewById(rootView, id);
            if (firstColorCard == null) {
                break missingId;
            }

            id = R.id.history_arrow;
            ImageView historyArrow = ViewBindings.findChildViewById(rootView, id);
            if (historyArrow == null) {
                break missingId;
            }

            id = R.id.history_layout;
            LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.input_bar;
            // The include is looked up as a plain View because its class depends on the included
            // layout's root; only its presence is checked here.
            View inputBarView = ViewBindings.findChildViewById(rootView, id);
            if (inputBarView == null) {
                break missingId;
            }
            // InputBarBinding.bind is called on the found view before the remaining lookups, so
            // any exception it throws leaves this method without searching last_period_text or any
            // later id.
            InputBarBinding inputBar = InputBarBinding.bind(inputBarView);

            id = R.id.last_period_text;
            TextView lastPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (lastPeriodText == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.menu_button;
            TextView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.overlay;
            // This is a plain View lookup, so the null check is the only test; the cast to View at
            // the assignment always succeeds.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.pending_view;
            View pendingView = ViewBindings.findChildViewById(rootView, id);
            if (pendingView == null) {
                break missingId;
            }

            id = R.id.play_arrow;
            ImageView playArrow = ViewBindings.findChildViewById(rootView, id);
            if (playArrow == null) {
                break missingId;
            }

            id = R.id.play_name_text;
            TextView playNameText = ViewBindings.findChildViewById(rootView, id);
            if (playNameText == null) {
                break missingId;
            }

            id = R.id.play_progress;
            // Any ProgressBar subclass under play_progress passes this assignment, since only the
            // cast checks the type.
            ProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
            if (playProgress == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            SwipeRefreshLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.refresh_disabled_view;
            SwipeRefreshLayout refreshDisabledView = ViewBindings.findChildViewById(rootView, id);
            if (refreshDisabledView == null) {
                break missingId;
            }

            id = R.id.refresh_enabled_view;
            SwipeRefreshLayout refreshEnabledView = ViewBindings.findChildViewById(rootView, id);
            if (refreshEnabledView == null) {
                break missingId;
            }

            id = R.id.result_grid;
            // GridView is the android.widget class. It is only located here, with no adapter set.
            GridView resultGrid = ViewBindings.findChildViewById(rootView, id);
            if (resultGrid == null) {
                break missingId;
            }

            id = R.id.result_label;
            TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
            if (resultLabel == null) {
                break missingId;
            }

            id = R.id.result_text;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.rule_text;
            TextView ruleText = ViewBindings.findChildViewById(rootView, id);
            if (ruleText == null) {
                break missingId;
            }

            id = R.id.rule_text_alt;
            TextView ruleTextAlt = ViewBindings.findChildViewById(rootView, id);
            if (ruleTextAlt == null) {
                break missingId;
            }

            id = R.id.second_color_card;
            CardView secondColorCard = ViewBindings.findChildViewById(rootView, id);
            if (secondColorCard == null) {
                break missingId;
            }

            id = R.id.web_view;
            // This is the last of the 25 lookups, so reaching the return means every constructor
            // argument is non-null.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a LinearLayout is reported as a
            // ClassCastException only after all children and the include were found.
            return new FragmentChatBetBinding((LinearLayout) rootView, contentLayout, countdownView,
                    currentPeriodText, firstColorCard, historyArrow, historyLayout, inputBar,
                    lastPeriodText, loadingLayout, menuButton, overlay, pendingView, playArrow,
                    playNameText, playProgress, refreshButton, refreshDisabledView,
                    refreshEnabledView, resultGrid, resultLabel, resultText, ruleText, ruleTextAlt,
                    secondColorCard, webView);
        }
        // getResourceName gives the id's package:type/entry name, and it throws
        // Resources.NotFoundException itself if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so a caller handling a missing view
        // must catch that type; a partial layout never yields a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
