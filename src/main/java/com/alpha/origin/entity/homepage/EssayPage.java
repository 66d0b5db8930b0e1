/*
 * One page of essays: the page's list and a total count, set separately, so total need not equal
 * the list's size.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class EssayPage {

    private int total;

    private List<Essay> list;

    public List<Essay> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Essay> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
