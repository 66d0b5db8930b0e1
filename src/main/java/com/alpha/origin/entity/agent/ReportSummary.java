/*
 * Pairs a list of SummaryItem entries with remarks and a winTotal double; winTotal is stored as
 * given, not summed from reportList, and reportList stays null until set.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class ReportSummary {


    private String remarks;
    private double winTotal;
    private List<SummaryItem> reportList;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getWinTotal() {
        return winTotal;
    }

    public void setWinTotal(double winTotal) {
        this.winTotal = winTotal;
    }

    public List<SummaryItem> getReportList() {
        return reportList;
    }

    public void setReportList(List<SummaryItem> reportList) {
        this.reportList = reportList;
    }

}
