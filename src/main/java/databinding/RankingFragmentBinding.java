/*
 * Wraps an inflated ranking_fragment tree so callers get thirteen typed views as final fields:
 * eight text views, two image views, two linear layouts and a plain state indicator. inflate
 * builds the tree and calls bind, which looks the ids up in alphabetical field order. bind either
 * returns a binding holding every view or throws at the first one missing, and instances never
 * change afterwards.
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

import com.alpha.book.R;

/**
 * Binding for ranking_fragment. The root must be a LinearLayout, and the 13 views it names must
 * all be present below it, or bind throws.
 */
public final class RankingFragmentBinding implements ViewBinding {
    /**
     * The same view given to bind, cast to LinearLayout, and returned by getRoot. Holding the
     * binding keeps this view and every referenced child reachable.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView agentCenterButton;
    @NonNull
    public final TextView betSetButton;
    @NonNull
    public final ImageView borrowButton;
    @NonNull
    public final LinearLayout firstContainerEntry;
    @NonNull
    public final TextView gameRuleButton;
    @NonNull
    public final TextView helpCenterButton;
    @NonNull
    public final TextView infoCenterButton;
    @NonNull
    public final TextView liveMenuButton;
    @NonNull
    public final TextView rechargeButton;
    @NonNull
    public final LinearLayout secondContainerEntry;
    /**
     * Declared as plain View, so bind accepts any view class carrying the id state_indicator.
     */
    @NonNull
    public final View stateIndicator;
    /**
     * Typed TextView, so the layout's title_bar view must be a TextView or subclass; otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView titleBar;
    @NonNull
    public final ImageView velneLinButton;

    /**
     * Only bind calls this, after checking each argument. Eight parameters share the TextView
     * type, so argument order must be kept in step with the call in bind by hand.
     */
    private RankingFragmentBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView agentCenterButton,
                                   @NonNull TextView betSetButton, @NonNull ImageView borrowButton,
                                   @NonNull LinearLayout firstContainerEntry,
                                   @NonNull TextView gameRuleButton,
                                   @NonNull TextView helpCenterButton,
                                   @NonNull TextView infoCenterButton,
                                   @NonNull TextView liveMenuButton,
                                   @NonNull TextView rechargeButton,
                                   @NonNull LinearLayout secondContainerEntry,
                                   @NonNull View stateIndicator, @NonNull TextView titleBar,
                                   @NonNull ImageView velneLinButton) {
        this.rootView = rootView;
        this.agentCenterButton = agentCenterButton;
        this.betSetButton = betSetButton;
        this.borrowButton = borrowButton;
        this.firstContainerEntry = firstContainerEntry;
        this.gameRuleButton = gameRuleButton;
        this.helpCenterButton = helpCenterButton;
        this.infoCenterButton = infoCenterButton;
        this.liveMenuButton = liveMenuButton;
        this.rechargeButton = rechargeButton;
        this.secondContainerEntry = secondContainerEntry;
        this.stateIndicator = stateIndicator;
        this.titleBar = titleBar;
        this.velneLinButton = velneLinButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached result. With a null parent, the root's layout_ attributes have no
        // parent to build params from and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than parent, so
        // bind receives the view it must cast to LinearLayout.
        View root = inflater.inflate(R.layout.ranking_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true. Adding happens before bind, so a
            // bind failure leaves the new view attached to parent with no binding returned.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw. id is assigned before
        // every search, so it always names the lookup that returned null.
        missingId: {
            // Lookups run in this order, starting from agent_center_button, so when several views
            // are missing only the first is reported.
            id = R.id.agent_center_button;
            TextView agentCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (agentCenterButton == null) {
                break missingId;
            }

            id = R.id.bet_set_button;
            TextView betSetButton = ViewBindings.findChildViewById(rootView, id);
            if (betSetButton == null) {
                break missingId;
            }

            id = R.id.borrow_button;
            ImageView borrowButton = ViewBindings.findChildViewById(rootView, id);
            if (borrowButton == null) {
                break missingId;
            }

            id = R.id.first_container_entry;
            LinearLayout firstContainerEntry = ViewBindings.findChildViewById(rootView, id);
            if (firstContainerEntry == null) {
                break missingId;
            }

            id = R.id.game_rule_button;
            TextView gameRuleButton = ViewBindings.findChildViewById(rootView, id);
            if (gameRuleButton == null) {
                break missingId;
            }

            id = R.id.help_center_button;
            TextView helpCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterButton == null) {
                break missingId;
            }

            id = R.id.info_center_button;
            TextView infoCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (infoCenterButton == null) {
                break missingId;
            }

            id = R.id.live_menu_button;
            TextView liveMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (liveMenuButton == null) {
                break missingId;
            }

            id = R.id.recharge_button;
            TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.second_container_entry;
            LinearLayout secondContainerEntry = ViewBindings.findChildViewById(rootView, id);
            if (secondContainerEntry == null) {
                break missingId;
            }

            id = R.id.state_indicator;
            View stateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stateIndicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TextView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // This is the last lookup. If it returns null, every earlier view was found, and the
            // error names velne_lin_button.
            id = R.id.velne_lin_button;
            ImageView velneLinButton = ViewBindings.findChildViewById(rootView, id);
            if (velneLinButton == null) {
                break missingId;
            }

            // Reached only when all thirteen views are found. The LinearLayout cast comes after
            // them, so a wrong root type is reported as ClassCastException only once every id
            // exists.
            return new RankingFragmentBinding((LinearLayout) rootView, agentCenterButton,
                    betSetButton, borrowButton, firstContainerEntry, gameRuleButton,
                    helpCenterButton, infoCenterButton, liveMenuButton, rechargeButton,
                    secondContainerEntry, stateIndicator, titleBar, velneLinButton);
        }
        // getResourceName expands the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
