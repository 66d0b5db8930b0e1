/*
 * View callback that receives one loaded page of agent records, their total count and the refresh
 * flag.
 */
package app.agent;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.List;

/** 代理中心 View。 */
public interface AgentCenterView {
    void onAgentsLoaded(int totalCount, List<ExpandRecord> items, boolean refresh);
}
