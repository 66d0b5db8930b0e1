/*
 * Builds a typed holder for the 30 views of the home layout. The inflate overloads inflate the
 * layout and hand its root to bind, which looks each id up below the root in a fixed order inside
 * a labelled block. The first lookup that fails breaks out with id still naming that view, and the
 * method throws a NullPointerException carrying its resource name. Only when all 30 are found is
 * the root cast and the holder built, so a caller never gets a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home. The root must be a ConstraintLayout, and the 30 views it names must all be
 * present below it, or bind throws.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * The root given to bind, kept as the ConstraintLayout the cast produced; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView avatarImage;
    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references, not a
     * subtree below it.
     */
    @NonNull
    public final Group balanceGroup;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView conversionButton;
    @NonNull
    public final LinearLayout convertedBalanceLayout;
    @NonNull
    public final TextView convertedBalanceText;
    @NonNull
    public final ProgressBar experienceProgress;
    @NonNull
    public final TextView experienceText;
    @NonNull
    public final TextView giftButton;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final LinearLayout giftLayout;
    @NonNull
    public final TextView languageButton;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final ImageView levelIcon;
    /**
     * This is a LinearLayout, not a constraint Group like balanceGroup, so its visibility acts on
     * its own children.
     */
    @NonNull
    public final LinearLayout loggedInGroup;
    @NonNull
    public final LinearLayout loggedOutLayout;
    @NonNull
    public final TextView loginButton;
    /**
     * Only looked up here; no adapter or layout manager is set by this class.
     */
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final LinearLayout normalLayout;
    @NonNull
    public final TextView rechargeButton;
    /**
     * A SwipeRefreshLayout, found under the id refresh_button.
     */
    @NonNull
    public final SwipeRefreshLayout refreshButton;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TextView settingButton;
    @NonNull
    public final TextView signRuleButton;
    @NonNull
    public final TextView signText;
    @NonNull
    public final LinearLayout specialLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView unreadBadge;
    @NonNull
    public final TextView userCodeText;
    @NonNull
    public final TextView withdrawButton;

    /**
     * Takes the views in the same order as the fields are declared and as bind finds them.
     */
    private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
                        @NonNull Group balanceGroup, @NonNull TextView balanceText,
                        @NonNull TextView conversionButton,
                        @NonNull LinearLayout convertedBalanceLayout,
                        @NonNull TextView convertedBalanceText,
                        @NonNull ProgressBar experienceProgress, @NonNull TextView experienceText,
                        @NonNull TextView giftButton, @NonNull ImageView giftIcon,
                        @NonNull LinearLayout giftLayout, @NonNull TextView languageButton,
                        @NonNull TextView languageText, @NonNull ImageView levelIcon,
                        @NonNull LinearLayout loggedInGroup, @NonNull LinearLayout loggedOutLayout,
                        @NonNull TextView loginButton, @NonNull RecyclerView menuList,
                        @NonNull LinearLayout normalLayout, @NonNull TextView rechargeButton,
                        @NonNull SwipeRefreshLayout refreshButton, @NonNull TextView registerButton,
                        @NonNull TextView settingButton, @NonNull TextView signRuleButton,
                        @NonNull TextView signText, @NonNull LinearLayout specialLayout,
                        @NonNull RelativeLayout topLayout, @NonNull TextView unreadBadge,
                        @NonNull TextView userCodeText, @NonNull TextView withdrawButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.balanceGroup = balanceGroup;
        this.balanceText = balanceText;
        this.conversionButton = conversionButton;
        this.convertedBalanceLayout = convertedBalanceLayout;
        this.convertedBalanceText = convertedBalanceText;
        this.experienceProgress = experienceProgress;
        this.experienceText = experienceText;
        this.giftButton = giftButton;
        this.giftIcon = giftIcon;
        this.giftLayout = giftLayout;
        this.languageButton = languageButton;
        this.languageText = languageText;
        this.levelIcon = levelIcon;
        this.loggedInGroup = loggedInGroup;
        this.loggedOutLayout = loggedOutLayout;
        this.loginButton = loginButton;
        this.menuList = menuList;
        this.normalLayout = normalLayout;
        this.rechargeButton = rechargeButton;
        this.refreshButton = refreshButton;
        this.registerButton = registerButton;
        this.settingButton = settingButton;
        this.signRuleButton = signRuleButton;
        this.signText = signText;
        this.specialLayout = specialLayout;
        this.topLayout = topLayout;
        this.unreadBadge = unreadBadge;
        this.userCodeText = userCodeText;
        this.withdrawButton = withdrawButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-built layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so layout params come from that parent; attaching
        // is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the id of the first view not
        // found.
        int id;
        // The labelled block lets any failed lookup jump straight to the throw after it with a
        // single break.
        missingId: {
            // Lookups run in alphabetical order of id, so if both gift_icon and withdraw_button
            // were missing, only gift_icon would be reported.
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.balance_group;
            // findChildViewById searches only below the root, so the root's own id is never
            // matched, and a root that is not a ViewGroup yields null here.
            Group balanceGroup = ViewBindings.findChildViewById(rootView, id);
            if (balanceGroup == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.conversion_button;
            TextView conversionButton = ViewBindings.findChildViewById(rootView, id);
            if (conversionButton == null) {
                break missingId;
            }

            id = R.id.converted_balance_layout;
            LinearLayout convertedBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (convertedBalanceLayout == null) {
                break missingId;
            }

            id = R.id.converted_balance_text;
            TextView convertedBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (convertedBalanceText == null) {
                break missingId;
            }

            id = R.id.experience_progress;
            // The view's type is taken from the variable; a view of another class under this id
            // throws ClassCastException at this assignment, not the missing-view message.
            ProgressBar experienceProgress = ViewBindings.findChildViewById(rootView, id);
            if (experienceProgress == null) {
                break missingId;
            }

            id = R.id.experience_text;
            TextView experienceText = ViewBindings.findChildViewById(rootView, id);
            if (experienceText == null) {
                break missingId;
            }

            id = R.id.gift_button;
            TextView giftButton = ViewBindings.findChildViewById(rootView, id);
            if (giftButton == null) {
                // Leaving the block here skips the 21 lookups after gift_button, so those ids go
                // unchecked on this path.
                break missingId;
            }

            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.gift_layout;
            LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftLayout == null) {
                break missingId;
            }

            id = R.id.language_button;
            TextView languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }

            id = R.id.language_text;
            TextView languageText = ViewBindings.findChildViewById(rootView, id);
            if (languageText == null) {
                break missingId;
            }

            id = R.id.level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.logged_in_group;
            // A view under this id that is not a LinearLayout fails with ClassCastException here
            // rather than with the missing-view message.
            LinearLayout loggedInGroup = ViewBindings.findChildViewById(rootView, id);
            if (loggedInGroup == null) {
                break missingId;
            }

            id = R.id.logged_out_layout;
            LinearLayout loggedOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (loggedOutLayout == null) {
                break missingId;
            }

            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.menu_list;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.normal_layout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.recharge_button;
            TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            // refresh_button is the 21st of 30 lookups; a failure here reports refresh_button even
            // if later ids are missing too.
            SwipeRefreshLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.register_button;
            TextView registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.setting_button;
            TextView settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.sign_rule_button;
            TextView signRuleButton = ViewBindings.findChildViewById(rootView, id);
            if (signRuleButton == null) {
                break missingId;
            }

            id = R.id.sign_text;
            TextView signText = ViewBindings.findChildViewById(rootView, id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.special_layout;
            LinearLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
            if (specialLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.unread_badge;
            TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadBadge == null) {
                break missingId;
            }

            id = R.id.user_code_text;
            TextView userCodeText = ViewBindings.findChildViewById(rootView, id);
            if (userCodeText == null) {
                break missingId;
            }

            id = R.id.withdraw_button;
            TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                // The last check; getting past it means every one of the 30 views exists below the
                // root.
                break missingId;
            }

            // Reached only when all 30 lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new HomeBinding((ConstraintLayout) rootView, avatarImage, balanceGroup,
                    balanceText, conversionButton, convertedBalanceLayout, convertedBalanceText,
                    experienceProgress, experienceText, giftButton, giftIcon, giftLayout,
                    languageButton, languageText, levelIcon, loggedInGroup, loggedOutLayout,
                    loginButton, menuList, normalLayout, rechargeButton, refreshButton,
                    registerButton, settingButton, signRuleButton, signText, specialLayout,
                    topLayout, unreadBadge, userCodeText, withdrawButton);
        }
        // getResourceName gives the package:type/name form, so a missing withdraw button is
        // reported under its id/withdraw_button name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not an inflate error, for a layout that lacks any of
        // the 30 ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
