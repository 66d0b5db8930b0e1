/*
 * Pairs a total count with a list of TransferRecord entries. Each is set on its own, so total need
 * not equal the list's size, and the list stays null until it is set.
 */
package com.alpha.origin.entity.chess;

import java.util.List;

public class TransferRecordPage {

    private int total;
    private List<TransferRecord> list;

    public List<TransferRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TransferRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
