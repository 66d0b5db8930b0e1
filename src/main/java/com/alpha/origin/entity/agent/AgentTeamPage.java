/*
 * Pairs a total count with one page of AgentTeamInfo rows. total is stored apart from list and is
 * not derived from its size, so the two can differ.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class AgentTeamPage {
    private int total;
    private List<AgentTeamInfo> list;

    public List<AgentTeamInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<AgentTeamInfo> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
