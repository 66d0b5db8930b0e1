/*
 * Both callbacks have empty default bodies, so a screen that shows only summaries or only member
 * pages overrides just that one.
 */
package report;

import com.alpha.origin.entity.agent.AgentTeamInfo;
import com.alpha.origin.entity.agent.SummaryItem;

import java.util.List;

/**
 * View contract of the agent team reports: the summary rows of a search and the pages of team
 * members.
 */
public interface ReportView {

    default void setData(List<SummaryItem> items) {}

    default void onReportLoaded(int totalCount, List<AgentTeamInfo> data, boolean loadMore) {}
}
