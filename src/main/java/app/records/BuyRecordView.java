/*
 * Receives the buy report and the sell report that the records presenter loads.
 */
package app.records;

import com.alpha.origin.entity.agent.AgentFinanceSummary;
import com.alpha.origin.entity.agent.ReportSummary;

public interface BuyRecordView {

    void onBuyRecordsLoaded(ReportSummary reportSummary);

    void onSellRecordsLoaded(AgentFinanceSummary agentFinanceSummary);
}
