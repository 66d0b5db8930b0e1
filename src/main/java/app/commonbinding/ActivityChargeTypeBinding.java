package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_charge_type. The root must be a CoordinatorLayout, and the 10 views it
 * names must all be present below it, or bind throws.
 */
public final class ActivityChargeTypeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivExpandAll;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvHandsFeeRecharge;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvRechargeRecord;
    @NonNull
    public final TextView tvUserName;

    private ActivityChargeTypeBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull AppBarLayout appBarLayout,
                                      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
                                      @NonNull ImageView ivExpandAll,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView tvBalance,
                                      @NonNull TextView tvHandsFeeRecharge,
                                      @NonNull TextView tvNickName,
                                      @NonNull TextView tvRechargeRecord,
                                      @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivExpandAll = ivExpandAll;
        this.recyclerView = recyclerView;
        this.tvBalance = tvBalance;
        this.tvHandsFeeRecharge = tvHandsFeeRecharge;
        this.tvNickName = tvNickName;
        this.tvRechargeRecord = tvRechargeRecord;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_charge_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_expand_all;
            ImageView ivExpandAll = ViewBindings.findChildViewById(rootView, id);
            if (ivExpandAll == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_hands_fee_recharge;
            TextView tvHandsFeeRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvHandsFeeRecharge == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_recharge_record;
            TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRecord == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ActivityChargeTypeBinding((CoordinatorLayout) rootView, appBarLayout,
                    ivAvatar, ivBack, ivExpandAll, recyclerView, tvBalance, tvHandsFeeRecharge,
                    tvNickName, tvRechargeRecord, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
