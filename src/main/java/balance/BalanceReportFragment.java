/*
 * Gives ReportListFragment's reload the name refreshData, passing the date range, lottery id and
 * user code through unchanged.
 */
package balance;

import report.ReportListFragment;

/**
 * One tab of AgentReportActivityDF: the team betting report of ReportListFragment, refreshed
 * under the name that screen calls.
 */
public class BalanceReportFragment extends ReportListFragment {

    public void refreshData(String begin, String end, String lotteryId, String userCode) {
        reload(begin, end, lotteryId, userCode);
    }
}
