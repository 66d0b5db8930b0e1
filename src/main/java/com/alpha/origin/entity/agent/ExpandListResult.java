/*
 * Pairs a list of ExpandRecord entries with an int total; both are set separately, so total need
 * not match the list size, and the list is null until set.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class ExpandListResult {

    private List<ExpandRecord> expandList;
    private int total;

    public List<ExpandRecord> getExpandList() {
        return expandList;
    }

    public void setExpandList(List<ExpandRecord> expandList) {
        this.expandList = expandList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
