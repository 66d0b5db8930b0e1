/*
 * One page of help articles: the page's list plus a total count, each set separately, so nothing
 * here ties total to the list's size.
 */
package com.alpha.origin.entity.helpCenter;

import java.util.List;

public class HelpCenterPage {

    private int total;

    private List<HelpArticle> list;

    public List<HelpArticle> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<HelpArticle> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
