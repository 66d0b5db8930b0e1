/*
 * Bundles UserAgentInfo entries in list, an int total and a second list of UserAgentSummary rows
 * in userDevRela. The three are set independently, so total need not match either list size, and
 * each list is null until set.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class UserListResult {
    private List<UserAgentInfo> list;
    private int total;
    private List<UserAgentSummary> userDevRela;

    public List<UserAgentInfo> getList() {
        return list;
    }

    public void setList(List<UserAgentInfo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserAgentSummary> getUserDevRela() {
        return userDevRela;
    }

    public void setUserDevRela(List<UserAgentSummary> userDevRela) {
        this.userDevRela = userDevRela;
    }
}
