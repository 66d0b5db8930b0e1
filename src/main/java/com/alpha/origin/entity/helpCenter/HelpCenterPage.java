package com.alpha.origin.entity.helpCenter;

import com.alpha.origin.entity.homepage.Essay;

import java.util.List;

/**
 * One page of help articles. total is kept apart from the list, so it need not equal list.size().
 */
public class HelpCenterPage {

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
