/*
 * Shows agents in an expandable list. Each group row lists the agent's code, type, bonus rate,
 * balance, sub-user count and last login time. Each group has exactly one child row, a bar of four
 * action panels. Their visibility and enabled state come from `PrefKeys` flags and the agent's
 * user type. Each click handler reads the group position from the clicked view's tag and forwards
 * it to `AgentActionListener`. Group expansion is forwarded to the listener as well. `setAgents`
 * supplies the data and `getGroupCount` treats a null list as empty.
 */
package app.adapter;

import app.commonbinding.IconBarBinding;
import app.commonbinding.TextRowBinding;
import app.helper.ViewAnimator;
import app.base.PrefKeys;
import com.alpha.book.R;
import app.ui.commonholder.AgentGroupHolder;
import app.ui.commonholder.GridSlotViews;
import app.util.DateUtils;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.origin.entity.agent.UserAgentInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Binds parent→child rows: agent collapsed bar + single action row when expanded. */
public class AgentExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, load drawables and read the `PrefKeys` flags.
     */
    private final Context context;
    /**
     * Read directly by position in both view methods. `getGroup` and `getChild` do not expose it.
     */
    private List<UserAgentInfo> agents;
    private AgentActionListener listener;

    public interface AgentActionListener {
        void onTopUp(int groupPosition);
        void onEdit(int groupPosition);
        void onDetail(int groupPosition);
        void onTransfer(int groupPosition);
        void onGroupExpanded(int groupPosition);
    }

    public AgentExpandableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AgentGroupHolder holder;
        // Reuses the recycled row and its holder from the tag, so every field below must be reset
        // on each bind.
        if (convertView == null) {
            TextRowBinding binding = TextRowBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new AgentGroupHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (AgentGroupHolder) convertView.getTag();
        }
        UserAgentInfo agent = agents.get(groupPosition);
        holder.userCodeText.setText(agent.getUserCode());
        holder.typeText.setText(agent.getUserTypeText());
        // The integer bonus group drives both parts of the text below.
        int bonusCode = agent.getBonusGroupName();
        // Percentage derived from the bonus group, followed by the raw group value
        holder.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%d)",
                String.format(Locale.SIMPLIFIED_CHINESE, parent.getContext().getString(R.string.bonus_rate), (bonusCode - 1800) / 2000.0f * 100),
                bonusCode));
        // The balance is formatted by `MoneyFormatter`, and the sub-user count is formatted as a
        // plain integer.
        holder.balanceText.setText(MoneyFormatter.formatBalance(agent.getBalance()));
        holder.subuserCountText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", agent.getSubuserCount()));
        // Read back by `dispatchDetail` to report which agent's detail button was pressed.
        holder.detailButton.setTag(groupPosition);
        holder.detailButton.setOnClickListener(v -> dispatchDetail(v));
        // The login time is treated as epoch milliseconds.
        holder.loginTimeText.setText(DateUtils.formatDate(new Date(agent.getLoginTime()), "yyyy-MM-dd HH:mm"));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the action bar, whatever the agent.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group ids are group positions and child ids are child positions, both shown above.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GridSlotViews holder;
        if (convertView == null) {
            IconBarBinding binding = IconBarBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new GridSlotViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (GridSlotViews) convertView.getTag();
        }
        UserAgentInfo agent = agents.get(groupPosition);

        // The recharge panel is shown or hidden by the `rechargeVisible` flag, independently of
        // whether it is enabled.
        ViewAnimator.setVisibleOrGone(holder.rightPanel,
                PrefKeys.rechargeVisible.get(context));

        // When recharge is disabled, the click listener is cleared so a recycled bar does not keep
        // a handler from an earlier bind.
        if (PrefKeys.rechargeEnabled.get(parent.getContext())) {
            holder.rightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recharge_on));
            holder.rightPanel.setTag(groupPosition);
            holder.rightPanel.setOnClickListener(v -> dispatchTopUp(v));
        } else {
            holder.rightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recharge_off));
            holder.rightPanel.setOnClickListener(null);
        }

        // Only agents whose user type is the string "10" get working edit and transfer panels.
        // Calling `equals` on the literal also handles a null type.
        if ("10".equals(agent.getUserType())) {
            ViewAnimator.setVisibleOrGone(holder.leftPanel,
                    PrefKeys.editVisible.get(context));
            holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_user_edit));
            holder.topIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_user_detail));
            holder.leftPanel.setTag(groupPosition);
            holder.leftPanel.setOnClickListener(v -> dispatchEdit(v));
            holder.topPanel.setTag(groupPosition);
            // The top panel forwards to `onTransfer`.
            holder.topPanel.setOnClickListener(v -> dispatchTransfer(v));
        } else {
            // Other agents get the disabled icons, and their listeners are removed so stale
            // handlers from recycling cannot fire.
            holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_user_edit_disabled));
            holder.topIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_user_detail_disabled));
            holder.leftPanel.setOnClickListener(null);
            holder.topPanel.setOnClickListener(null);
        }

        // The bottom panel only shows the "unavailable" toast and never reaches the listener.
        holder.bottomPanel.setTag(groupPosition);
        holder.bottomPanel.setOnClickListener(v -> showUnavailable(parent, v));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on the action bar row register.
        return true;
    }

    public List<UserAgentInfo> getAgents() {
        return agents;
    }

    public void setAgents(List<UserAgentInfo> agents) {
        this.agents = agents;
    }

    public void setListener(AgentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return agents == null ? 0 : agents.size();
    }

    /**
     * Each dispatch method casts the view tag to `Integer`. This relies on the tag set on that
     * panel in `getGroupView` or `getChildView`.
     */
    private void dispatchTopUp(View v) {
        if (listener != null) {
            listener.onTopUp((Integer) v.getTag());
        }
    }

    private void dispatchDetail(View v) {
        if (listener != null) {
            listener.onDetail((Integer) v.getTag());
        }
    }

    private void dispatchEdit(View v) {
        if (listener != null) {
            listener.onEdit((Integer) v.getTag());
        }
    }

    private void dispatchTransfer(View v) {
        if (listener != null) {
            listener.onTransfer((Integer) v.getTag());
        }
    }

    private static void showUnavailable(ViewGroup parent, View v) {
        ToastUtils.show(R.string.unavailable, parent.getContext());
    }

    /**
     * Forwards the expanded group position so the listener can react, for example by collapsing
     * other groups or loading data.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        if (listener != null) {
            listener.onGroupExpanded(groupPosition);
        }
    }
}
