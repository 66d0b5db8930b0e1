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

/**
 * Binding for bottom_menu. The root must be a LinearLayout, and the 11 views it names must all be
 * present below it, or bind throws.
 */
public final class BottomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final ImageView btnHome;
    @NonNull
    public final TextView btnHomeAlt;
    @NonNull
    public final ImageView btnPlan;
    @NonNull
    public final TextView btnPlanAlt;
    @NonNull
    public final ImageView btnRecharge;
    @NonNull
    public final TextView btnRechargeAlt;
    @NonNull
    public final ImageView btnWithdraw;
    @NonNull
    public final TextView btnWithdrawAlt;
    @NonNull
    public final ImageView btnBanker;
    @NonNull
    public final ImageView btnTutorial;

    private BottomMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuLayout,
                              @NonNull ImageView btnHome, @NonNull TextView btnHomeAlt,
                              @NonNull ImageView btnPlan, @NonNull TextView btnPlanAlt,
                              @NonNull ImageView btnRecharge, @NonNull TextView btnRechargeAlt,
                              @NonNull ImageView btnWithdraw, @NonNull TextView btnWithdrawAlt,
                              @NonNull ImageView btnBanker, @NonNull ImageView btnTutorial) {
        this.rootView = rootView;
        this.menuLayout = menuLayout;
        this.btnHome = btnHome;
        this.btnHomeAlt = btnHomeAlt;
        this.btnPlan = btnPlan;
        this.btnPlanAlt = btnPlanAlt;
        this.btnRecharge = btnRecharge;
        this.btnRechargeAlt = btnRechargeAlt;
        this.btnWithdraw = btnWithdraw;
        this.btnWithdrawAlt = btnWithdrawAlt;
        this.btnBanker = btnBanker;
        this.btnTutorial = btnTutorial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_layout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.btn_home;
            ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_home_alt;
            TextView btnHomeAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeAlt == null) {
                break missingId;
            }

            id = R.id.btn_plan;
            ImageView btnPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnPlan == null) {
                break missingId;
            }

            id = R.id.btn_plan_alt;
            TextView btnPlanAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnPlanAlt == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            ImageView btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.btn_recharge_alt;
            TextView btnRechargeAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnRechargeAlt == null) {
                break missingId;
            }

            id = R.id.btn_withdraw;
            ImageView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.btn_withdraw_alt;
            TextView btnWithdrawAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdrawAlt == null) {
                break missingId;
            }

            id = R.id.btn_banker;
            ImageView btnBanker = ViewBindings.findChildViewById(rootView, id);
            if (btnBanker == null) {
                break missingId;
            }

            id = R.id.btn_tutorial;
            ImageView btnTutorial = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorial == null) {
                break missingId;
            }

            return new BottomMenuBinding((LinearLayout) rootView, menuLayout, btnHome, btnHomeAlt,
                    btnPlan, btnPlanAlt, btnRecharge, btnRechargeAlt, btnWithdraw, btnWithdrawAlt,
                    btnBanker, btnTutorial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
