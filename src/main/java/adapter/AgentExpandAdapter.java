/*
 * Adapts the shared AgentExpandableAdapter to this package's API. getItems and replaceItems pass
 * straight through to getAgents and setAgents. setListener wraps a Listener in an
 * AgentActionListener, which forwards each callback with the same group position unchanged.
 */
package adapter;

import android.content.Context;

import com.alpha.origin.entity.agent.UserAgentInfo;

import java.util.List;

import app.adapter.AgentExpandableAdapter;

/**
 * The subordinate list of AgentManageActivity: AgentExpandableAdapter under the names that screen
 * calls. The four action panels report in the order AgentActionListener declares them.
 */
public class AgentExpandAdapter extends AgentExpandableAdapter {

    public interface Listener {
        void onBonusClick(int position);

        void onLoadUserClick(int position);

        void onShowDetail(int position);

        void onReportClick(int position);

        void onGroupExpanded(int groupPosition);
    }

    public AgentExpandAdapter(Context context) {
        super(context);
    }

    public List<UserAgentInfo> getItems() {
        return getAgents();
    }

    public void replaceItems(List<UserAgentInfo> items) {
        setAgents(items);
    }

    public void setListener(Listener listener) {
        // The wrapper captures listener and calls it with no null check, so a null Listener makes
        // the first forwarded action throw NullPointerException.
        setListener(new AgentActionListener() {
            // The mapping is fixed by position, not by name: onTopUp goes to onBonusClick, onEdit
            // to onLoadUserClick, onDetail to onShowDetail and onTransfer to onReportClick.
            @Override
            public void onTopUp(int groupPosition) {
                listener.onBonusClick(groupPosition);
            }

            @Override
            public void onEdit(int groupPosition) {
                listener.onLoadUserClick(groupPosition);
            }

            @Override
            public void onDetail(int groupPosition) {
                listener.onShowDetail(groupPosition);
            }

            @Override
            public void onTransfer(int groupPosition) {
                listener.onReportClick(groupPosition);
            }

            @Override
            public void onGroupExpanded(int groupPosition) {
                listener.onGroupExpanded(groupPosition);
            }
        });
    }
}
