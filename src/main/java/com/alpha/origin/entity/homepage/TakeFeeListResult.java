/*
 * Pairs a list of TakeFeeRecord entries with an integer total. The two are set independently, so
 * total need not equal the list size, and the list stays null until it is set.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class TakeFeeListResult {

    public TakeFeeListResult(){

    }

    public List<TakeFeeRecord> getTakeFeeList() {
        return takeFeeList;
    }

    public int getTotal() {
        return total;
    }

    public void setTakeFeeList(List<TakeFeeRecord> takeFeeList) {
        this.takeFeeList = takeFeeList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<TakeFeeRecord> takeFeeList;
    private int total;
}
