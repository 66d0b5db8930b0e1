/*
 * Describes one team row for an agent. The sums and level are kept as strings exactly as set,
 * isExpand records whether the row is shown expanded, and userTeamListRsps holds a nested list of
 * SummaryItem entries. No field is parsed or checked, so any numeric text must be converted by the
 * caller.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class AgentTeamInfo {
    private String bettingSum;
    private String prizeSum;
    private String agentLevel;
    private String levelName;
    private String rechargeTotal;
    private String win;
    private String userCode;
    /**
     * Starts false, so a new row is collapsed until setExpand(true) is called.
     */
    private boolean isExpand = false;
    /**
     * Null until set, so any code that reads it must handle a missing list.
     */
    private List<SummaryItem> userTeamListRsps;

    public String getAgentLevel() {
        return agentLevel;
    }

    public String getBettingSum() {
        return bettingSum;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getPrizeSum() {
        return prizeSum;
    }

    public String getRechargeTotal() {
        return rechargeTotal;
    }

    public String getUserCode() {
        return userCode;
    }

    public List<SummaryItem> getUserTeamListRsps() {
        return userTeamListRsps;
    }

    public String getWin() {
        return win;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setBettingSum(String bettingSum) {
        this.bettingSum = bettingSum;
    }

    /**
     * Writes the isExpand field. The setter name drops the "is" prefix and pairs with the
     * isExpand() getter.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setPrizeSum(String prizeSum) {
        this.prizeSum = prizeSum;
    }

    public void setRechargeTotal(String rechargeTotal) {
        this.rechargeTotal = rechargeTotal;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserTeamListRsps(List<SummaryItem> userTeamListRsps) {
        this.userTeamListRsps = userTeamListRsps;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
