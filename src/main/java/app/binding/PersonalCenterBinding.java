/*
 * Holds typed references to the personal_center screen: a FrameLayout root and 25 views beneath
 * it, among them text views, a ProgressBar, a RecyclerView and a SwipeRefreshLayout. inflate loads
 * the layout and passes it to bind, which searches for each ID in alphabetical field order and
 * stops at the first one it cannot find, so the exception names exactly one missing view even when
 * several are absent. The binding only finds views; it sets no text, listeners, adapters or
 * visibility, leaving all of that to whoever holds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for personal_center. The root must be a FrameLayout, and the 25 views it names must all
 * be present below it, or bind throws.
 */
public final class PersonalCenterBinding implements ViewBinding {
    /**
     * All public fields point to views found under this root when bind ran; since every field is
     * final, a different tree needs a new binding.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final LinearLayout bannerHeaderLayout;
    @NonNull
    public final TextView borrowButton;
    /**
     * The binding sets no progress or max value; both come from the layout XML until a caller
     * changes them.
     */
    @NonNull
    public final ProgressBar experienceProgress;
    @NonNull
    public final TextView experienceText;
    /**
     * guestLayout and userInfoLayout are both required, because findViewById finds views whatever
     * their visibility; this class never decides which of them is shown.
     */
    @NonNull
    public final LinearLayout guestLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView loginButton;
    /**
     * Only the view itself is bound; no adapter or layout manager is set here, so the list shows
     * nothing until a caller supplies them.
     */
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final TextView rebateText;
    @NonNull
    public final TextView rechargeButton;
    /**
     * Declared as SwipeRefreshLayout, so the view under refresh_balance_button must be that class
     * or a subclass for bind to succeed.
     */
    @NonNull
    public final SwipeRefreshLayout refreshBalanceButton;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TextView restrictedBalanceText;
    @NonNull
    public final TextView signButton;
    @NonNull
    public final TextView signInfoButton;
    @NonNull
    public final TextView unreadBadge;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView velneLinButton;
    @NonNull
    public final TextView velneLinInterestButton;
    @NonNull
    public final TextView withdrawButton;

    /**
     * Private so that bind is the only way to build an instance, after it has checked all 25
     * views; most arguments are TextViews, so swapping two of them in the call would still compile
     * and bind the wrong fields.
     */
    private PersonalCenterBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage,
                                  @NonNull LinearLayout balanceLayout,
                                  @NonNull TextView balanceText,
                                  @NonNull LinearLayout bannerHeaderLayout,
                                  @NonNull TextView borrowButton,
                                  @NonNull ProgressBar experienceProgress,
                                  @NonNull TextView experienceText,
                                  @NonNull LinearLayout guestLayout,
                                  @NonNull RelativeLayout headerLayout,
                                  @NonNull ImageView levelIcon, @NonNull TextView loginButton,
                                  @NonNull RecyclerView menuRecyclerView,
                                  @NonNull TextView rebateText, @NonNull TextView rechargeButton,
                                  @NonNull SwipeRefreshLayout refreshBalanceButton,
                                  @NonNull TextView registerButton,
                                  @NonNull TextView restrictedBalanceText,
                                  @NonNull TextView signButton, @NonNull TextView signInfoButton,
                                  @NonNull TextView unreadBadge,
                                  @NonNull LinearLayout userInfoLayout,
                                  @NonNull TextView userNameText, @NonNull TextView velneLinButton,
                                  @NonNull TextView velneLinInterestButton,
                                  @NonNull TextView withdrawButton) {
        // Plain assignments with no checks of their own; the non-null guarantee comes entirely
        // from bind.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.bannerHeaderLayout = bannerHeaderLayout;
        this.borrowButton = borrowButton;
        this.experienceProgress = experienceProgress;
        this.experienceText = experienceText;
        this.guestLayout = guestLayout;
        this.headerLayout = headerLayout;
        this.levelIcon = levelIcon;
        this.loginButton = loginButton;
        this.menuRecyclerView = menuRecyclerView;
        this.rebateText = rebateText;
        this.rechargeButton = rechargeButton;
        this.refreshBalanceButton = refreshBalanceButton;
        this.registerButton = registerButton;
        this.restrictedBalanceText = restrictedBalanceText;
        this.signButton = signButton;
        this.signInfoButton = signInfoButton;
        this.unreadBadge = unreadBadge;
        this.userInfoLayout = userInfoLayout;
        this.userNameText = userNameText;
        this.velneLinButton = velneLinButton;
        this.velneLinInterestButton = velneLinInterestButton;
        this.withdrawButton = withdrawButton;
    }

    /**
     * Replaces ViewBinding's View return type with FrameLayout, which Java allows as a covariant
     * return.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is not attached, and without a parent the inflater drops
        // the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the personal_center root itself; with true
        // it would return parent, and bind would then search the wrong tree and cast parent to
        // FrameLayout.
        View root = inflater.inflate(R.layout.personal_center, parent, false);
        if (attachToParent) {
            // parent must not be null here; passing attachToParent true with a null parent throws
            // NullPointerException from this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable directly on a tree inflated without this class's inflate; rootView must be a
     * FrameLayout and all 25 IDs must resolve beneath it.
     */
    @NonNull
    public static PersonalCenterBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched for, so breaking out of this block carries the
        // failed ID to the message below; lookups run strictly in the order written.
        missingId: {
            id = R.id.avatar_image;
            // findChildViewById searches the views under rootView, and its generic result is cast
            // to the variable's type, so a view of another class under this ID throws
            // ClassCastException.
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.balance_layout;
            LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.banner_header_layout;
            LinearLayout bannerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerHeaderLayout == null) {
                break missingId;
            }

            id = R.id.borrow_button;
            TextView borrowButton = ViewBindings.findChildViewById(rootView, id);
            if (borrowButton == null) {
                break missingId;
            }

            id = R.id.experience_progress;
            ProgressBar experienceProgress = ViewBindings.findChildViewById(rootView, id);
            if (experienceProgress == null) {
                break missingId;
            }

            id = R.id.experience_text;
            TextView experienceText = ViewBindings.findChildViewById(rootView, id);
            if (experienceText == null) {
                break missingId;
            }

            id = R.id.guest_layout;
            LinearLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
            if (guestLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.menu_recycler_view;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }

            id = R.id.rebate_text;
            TextView rebateText = ViewBindings.findChildViewById(rootView, id);
            // Worked case: if the first twelve lookups succeed and rebate_text is absent, control
            // leaves here with id equal to R.id.rebate_text, and the twelve lookups after it never
            // run.
            if (rebateText == null) {
                break missingId;
            }

            id = R.id.recharge_button;
            TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.refresh_balance_button;
            SwipeRefreshLayout refreshBalanceButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshBalanceButton == null) {
                break missingId;
            }

            id = R.id.register_button;
            TextView registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.restricted_balance_text;
            TextView restrictedBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (restrictedBalanceText == null) {
                break missingId;
            }

            id = R.id.sign_button;
            TextView signButton = ViewBindings.findChildViewById(rootView, id);
            if (signButton == null) {
                break missingId;
            }

            id = R.id.sign_info_button;
            TextView signInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (signInfoButton == null) {
                break missingId;
            }

            id = R.id.unread_badge;
            TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadBadge == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.user_name_text;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.velne_lin_button;
            TextView velneLinButton = ViewBindings.findChildViewById(rootView, id);
            if (velneLinButton == null) {
                break missingId;
            }

            id = R.id.velne_lin_interest_button;
            TextView velneLinInterestButton = ViewBindings.findChildViewById(rootView, id);
            if (velneLinInterestButton == null) {
                break missingId;
            }

            id = R.id.withdraw_button;
            TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded; the FrameLayout cast comes last, so a
            // root of the wrong class is reported only when no child is missing.
            return new PersonalCenterBinding((FrameLayout) rootView, avatarImage, balanceLayout,
                    balanceText, bannerHeaderLayout, borrowButton, experienceProgress,
                    experienceText, guestLayout, headerLayout, levelIcon, loginButton,
                    menuRecyclerView, rebateText, rechargeButton, refreshBalanceButton,
                    registerButton, restrictedBalanceText, signButton, signInfoButton, unreadBadge,
                    userInfoLayout, userNameText, velneLinButton, velneLinInterestButton,
                    withdrawButton);
        }
        // Resolves the failing integer ID to its package:type/entry name; getResourceName throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
