/*
 * Pairs a list of HomeCourtesyItem entries with a total count.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class HomeCourtesyPage {

    private List<HomeCourtesyItem> list;
    private int total;

    public List<HomeCourtesyItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<HomeCourtesyItem> list) {
        this.list = list;
    }

    /**
     * The total is kept apart from the list and need not equal list.size().
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
