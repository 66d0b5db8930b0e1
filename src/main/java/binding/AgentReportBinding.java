/*
 * Holds typed references to the views of the agent_report layout so that callers do not look them
 * up themselves. Both inflate overloads build the view tree and pass its root to bind, and bind
 * can also be called directly on a tree that already exists. bind looks up each required id in a
 * fixed order, stops at the first one it cannot find and throws, so a binding is constructed only
 * once all fourteen references, root included, are known. An instance keeps no other state, and
 * its fields never change after construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for agent_report. The root must be a LinearLayout, and the 13 views it names must all be
 * present below it, or bind throws.
 */
public final class AgentReportBinding implements ViewBinding {
    /**
     * The object bind was given; getRoot returns this same object, so code that shows or attaches
     * the layout works on the tree these fields point into.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final LinearLayout layoutProfitLoss;
    @NonNull
    public final TextView tvBuyTotal;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvFanliTotal;
    @NonNull
    public final TextView tvPrizeTotal;
    @NonNull
    public final TextView tvProfitLoss;
    @NonNull
    public final TextView tvRange;
    @NonNull
    public final TextView tvRebateTotal;
    @NonNull
    public final TextView tvRechargeTotal;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTakeFeeTotal;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null; the parameter order must match the call at the end of bind.
     */
    private AgentReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
                               @NonNull LinearLayout layoutProfitLoss, @NonNull TextView tvBuyTotal,
                               @NonNull TextView tvEndTime, @NonNull TextView tvFanliTotal,
                               @NonNull TextView tvPrizeTotal, @NonNull TextView tvProfitLoss,
                               @NonNull TextView tvRange, @NonNull TextView tvRebateTotal,
                               @NonNull TextView tvRechargeTotal, @NonNull TextView tvStartTime,
                               @NonNull TextView tvTakeFeeTotal, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutProfitLoss = layoutProfitLoss;
        this.tvBuyTotal = tvBuyTotal;
        this.tvEndTime = tvEndTime;
        this.tvFanliTotal = tvFanliTotal;
        this.tvPrizeTotal = tvPrizeTotal;
        this.tvProfitLoss = tvProfitLoss;
        this.tvRange = tvRange;
        this.tvRebateTotal = tvRebateTotal;
        this.tvRechargeTotal = tvRechargeTotal;
        this.tvStartTime = tvStartTime;
        this.tvTakeFeeTotal = tvTakeFeeTotal;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout parameters from, so the
        // root gets defaults until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout root itself
        // rather than the parent, which bind requires; a non-null parent still supplies the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.agent_report, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation; if attachToParent is true and parent is null, this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentReportBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the id that was not
        // found, and the message below reports that id.
        int id;
        // A break leaves this block, skips the constructor and reaches the throw; the block can
        // only end normally through its return.
        missingId: {
            id = R.id.btn_back;
            // The lookup's result takes the type of the variable, so a view with this id but of an
            // unrelated class fails here with ClassCastException instead of the missing-view
            // error.
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.layout_profit_loss;
            LinearLayout layoutProfitLoss = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfitLoss == null) {
                break missingId;
            }

            // Ids are checked in alphabetical order. If both tv_end_time and tv_title are absent,
            // the loop stops at tv_end_time, and only that id is reported.
            id = R.id.tv_buy_total;
            TextView tvBuyTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTotal == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_fanli_total;
            TextView tvFanliTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvFanliTotal == null) {
                break missingId;
            }

            id = R.id.tv_prize_total;
            TextView tvPrizeTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeTotal == null) {
                break missingId;
            }

            id = R.id.tv_profit_loss;
            TextView tvProfitLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitLoss == null) {
                break missingId;
            }

            id = R.id.tv_range;
            TextView tvRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }

            id = R.id.tv_rebate_total;
            TextView tvRebateTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvRebateTotal == null) {
                break missingId;
            }

            id = R.id.tv_recharge_total;
            TextView tvRechargeTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeTotal == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_take_fee_total;
            TextView tvTakeFeeTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeFeeTotal == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
            // when every child was found.
            return new AgentReportBinding((LinearLayout) rootView, btnBack, layoutProfitLoss,
                    tvBuyTotal, tvEndTime, tvFanliTotal, tvPrizeTotal, tvProfitLoss, tvRange,
                    tvRebateTotal, tvRechargeTotal, tvStartTime, tvTakeFeeTotal, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view, whichever it is, surfaces as this one exception type, with only the
        // name in the message telling them apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
