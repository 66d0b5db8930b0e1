/*
 * Pairs a total count with a list of BetRecord entries. Each is set on its own, so nothing ties
 * total to the list's size.
 */
package com.alpha.origin.entity.chess;

import java.util.List;

public class BetRecordPage {

    private int total;
    private List<BetRecord> list;

    public List<BetRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BetRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
