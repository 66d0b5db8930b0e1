package com.alpha.origin.entity.agent;

/**
 * One row of the team report.
 */
public class TeamReportItem extends SummaryItem {
}
