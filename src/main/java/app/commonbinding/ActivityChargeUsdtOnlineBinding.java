package app.commonbinding;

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

import cn.iwgang.countdownview.CountdownView;

/**
 * Binding for activity_charge_usdt_online. The root must be a LinearLayout, and the 23 views it
 * names must all be present below it, or bind throws.
 */
public final class ActivityChargeUsdtOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCopyAddress;
    @NonNull
    public final ImageView ivCopyAmount;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivTutorial1;
    @NonNull
    public final ImageView ivTutorial2;
    @NonNull
    public final LinearLayout layoutCountdown;
    @NonNull
    public final LinearLayout layoutExpired;
    @NonNull
    public final LinearLayout layoutTutorial;
    @NonNull
    public final LinearLayout layoutTutorial1;
    @NonNull
    public final LinearLayout layoutTutorial2;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvRechargeRecord;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTutorial1;
    @NonNull
    public final TextView tvTutorial2;
    @NonNull
    public final TextView tvUsdtAmount;

    private ActivityChargeUsdtOnlineBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView btnClose,
                                            @NonNull CountdownView countdownView,
                                            @NonNull ImageView ivBack,
                                            @NonNull ImageView ivCopyAddress,
                                            @NonNull ImageView ivCopyAmount,
                                            @NonNull ImageView ivQrCode,
                                            @NonNull ImageView ivTutorial1,
                                            @NonNull ImageView ivTutorial2,
                                            @NonNull LinearLayout layoutCountdown,
                                            @NonNull LinearLayout layoutExpired,
                                            @NonNull LinearLayout layoutTutorial,
                                            @NonNull LinearLayout layoutTutorial1,
                                            @NonNull LinearLayout layoutTutorial2,
                                            @NonNull TextView tvAddress, @NonNull TextView tvAmount,
                                            @NonNull TextView tvOrderId, @NonNull TextView tvRate,
                                            @NonNull TextView tvRechargeRecord,
                                            @NonNull TextView tvTip, @NonNull TextView tvTitle,
                                            @NonNull TextView tvTutorial1,
                                            @NonNull TextView tvTutorial2,
                                            @NonNull TextView tvUsdtAmount) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.countdownView = countdownView;
        this.ivBack = ivBack;
        this.ivCopyAddress = ivCopyAddress;
        this.ivCopyAmount = ivCopyAmount;
        this.ivQrCode = ivQrCode;
        this.ivTutorial1 = ivTutorial1;
        this.ivTutorial2 = ivTutorial2;
        this.layoutCountdown = layoutCountdown;
        this.layoutExpired = layoutExpired;
        this.layoutTutorial = layoutTutorial;
        this.layoutTutorial1 = layoutTutorial1;
        this.layoutTutorial2 = layoutTutorial2;
        this.tvAddress = tvAddress;
        this.tvAmount = tvAmount;
        this.tvOrderId = tvOrderId;
        this.tvRate = tvRate;
        this.tvRechargeRecord = tvRechargeRecord;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTutorial1 = tvTutorial1;
        this.tvTutorial2 = tvTutorial2;
        this.tvUsdtAmount = tvUsdtAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeUsdtOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeUsdtOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_charge_usdt_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeUsdtOnlineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_copy_address;
            ImageView ivCopyAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyAddress == null) {
                break missingId;
            }

            id = R.id.iv_copy_amount;
            ImageView ivCopyAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyAmount == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_tutorial1;
            ImageView ivTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorial1 == null) {
                break missingId;
            }

            id = R.id.iv_tutorial2;
            ImageView ivTutorial2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorial2 == null) {
                break missingId;
            }

            id = R.id.layout_countdown;
            LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountdown == null) {
                break missingId;
            }

            id = R.id.layout_expired;
            LinearLayout layoutExpired = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpired == null) {
                break missingId;
            }

            id = R.id.layout_tutorial;
            LinearLayout layoutTutorial = ViewBindings.findChildViewById(rootView, id);
            if (layoutTutorial == null) {
                break missingId;
            }

            id = R.id.layout_tutorial1;
            LinearLayout layoutTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTutorial1 == null) {
                break missingId;
            }

            id = R.id.layout_tutorial2;
            LinearLayout layoutTutorial2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTutorial2 == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_recharge_record;
            TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRecord == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tutorial1;
            TextView tvTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorial1 == null) {
                break missingId;
            }

            id = R.id.tv_tutorial2;
            TextView tvTutorial2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorial2 == null) {
                break missingId;
            }

            id = R.id.tv_usdt_amount;
            TextView tvUsdtAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvUsdtAmount == null) {
                break missingId;
            }

            return new ActivityChargeUsdtOnlineBinding((LinearLayout) rootView, btnClose,
                    countdownView, ivBack, ivCopyAddress, ivCopyAmount, ivQrCode, ivTutorial1,
                    ivTutorial2, layoutCountdown, layoutExpired, layoutTutorial, layoutTutorial1,
                    layoutTutorial2, tvAddress, tvAmount, tvOrderId, tvRate, tvRechargeRecord,
                    tvTip, tvTitle, tvTutorial1, tvTutorial2, tvUsdtAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
