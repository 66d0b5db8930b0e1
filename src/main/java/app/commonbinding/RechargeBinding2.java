package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for recharge2. The root must be a CoordinatorLayout, and the 20 views it names must all
 * be present below it, or bind throws.
 */
public final class RechargeBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView btnHandsFee;
    @NonNull
    public final TextView btnRefresh;
    @NonNull
    public final TextView btnService;
    @NonNull
    public final CardView cardBalance;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCardBackground;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout layoutHandsFee;
    @NonNull
    public final LinearLayout layoutLocalBalance;
    @NonNull
    public final LinearLayout layoutLoggedIn;
    @NonNull
    public final LinearLayout layoutNotLogin;
    @NonNull
    public final RecyclerView rvCharge;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvLocalBalance;
    @NonNull
    public final TextView tvLocalSymbol;
    @NonNull
    public final TextView tvRechargeTip;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View viewGoldenDecor;

    private RechargeBinding2(@NonNull CoordinatorLayout rootView,
                             @NonNull AppBarLayout appBarLayout, @NonNull TextView btnHandsFee,
                             @NonNull TextView btnRefresh, @NonNull TextView btnService,
                             @NonNull CardView cardBalance, @NonNull ImageView ivAvatar,
                             @NonNull ImageView ivCardBackground, @NonNull ImageView ivExpand,
                             @NonNull LinearLayout layoutHandsFee,
                             @NonNull LinearLayout layoutLocalBalance,
                             @NonNull LinearLayout layoutLoggedIn,
                             @NonNull LinearLayout layoutNotLogin, @NonNull RecyclerView rvCharge,
                             @NonNull TextView tvBalance, @NonNull TextView tvCurrency,
                             @NonNull TextView tvLocalBalance, @NonNull TextView tvLocalSymbol,
                             @NonNull TextView tvRechargeTip, @NonNull TextView tvUserName,
                             @NonNull View viewGoldenDecor) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnHandsFee = btnHandsFee;
        this.btnRefresh = btnRefresh;
        this.btnService = btnService;
        this.cardBalance = cardBalance;
        this.ivAvatar = ivAvatar;
        this.ivCardBackground = ivCardBackground;
        this.ivExpand = ivExpand;
        this.layoutHandsFee = layoutHandsFee;
        this.layoutLocalBalance = layoutLocalBalance;
        this.layoutLoggedIn = layoutLoggedIn;
        this.layoutNotLogin = layoutNotLogin;
        this.rvCharge = rvCharge;
        this.tvBalance = tvBalance;
        this.tvCurrency = tvCurrency;
        this.tvLocalBalance = tvLocalBalance;
        this.tvLocalSymbol = tvLocalSymbol;
        this.tvRechargeTip = tvRechargeTip;
        this.tvUserName = tvUserName;
        this.viewGoldenDecor = viewGoldenDecor;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recharge2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_hands_fee;
            TextView btnHandsFee = ViewBindings.findChildViewById(rootView, id);
            if (btnHandsFee == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_service;
            TextView btnService = ViewBindings.findChildViewById(rootView, id);
            if (btnService == null) {
                break missingId;
            }

            id = R.id.card_balance;
            CardView cardBalance = ViewBindings.findChildViewById(rootView, id);
            if (cardBalance == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_card_background;
            ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.layout_hands_fee;
            LinearLayout layoutHandsFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutHandsFee == null) {
                break missingId;
            }

            id = R.id.layout_local_balance;
            LinearLayout layoutLocalBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocalBalance == null) {
                break missingId;
            }

            id = R.id.layout_logged_in;
            LinearLayout layoutLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoggedIn == null) {
                break missingId;
            }

            id = R.id.layout_not_login;
            LinearLayout layoutNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotLogin == null) {
                break missingId;
            }

            id = R.id.rv_charge;
            RecyclerView rvCharge = ViewBindings.findChildViewById(rootView, id);
            if (rvCharge == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_local_balance;
            TextView tvLocalBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalBalance == null) {
                break missingId;
            }

            id = R.id.tv_local_symbol;
            TextView tvLocalSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalSymbol == null) {
                break missingId;
            }

            id = R.id.tv_recharge_tip;
            TextView tvRechargeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeTip == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_golden_decor;
            View viewGoldenDecor = ViewBindings.findChildViewById(rootView, id);
            if (viewGoldenDecor == null) {
                break missingId;
            }

            return new RechargeBinding2((CoordinatorLayout) rootView, appBarLayout, btnHandsFee,
                    btnRefresh, btnService, cardBalance, ivAvatar, ivCardBackground, ivExpand,
                    layoutHandsFee, layoutLocalBalance, layoutLoggedIn, layoutNotLogin, rvCharge,
                    tvBalance, tvCurrency, tvLocalBalance, tvLocalSymbol, tvRechargeTip, tvUserName,
                    viewGoldenDecor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
