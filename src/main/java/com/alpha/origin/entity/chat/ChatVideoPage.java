/*
 * Carries one page of ImageMessage2 items with an int total; the total is set on its own and is
 * not derived from the list's size.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class ChatVideoPage {


    private int total;
    private List<ImageMessage2> list;

    public List<ImageMessage2> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ImageMessage2> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
