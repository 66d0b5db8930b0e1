/*
 * Wraps a list of BetRecord under one field. The getter returns the stored list itself, which
 * stays null until setRecordList is called.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

public class BetRecordList {

    private List<BetRecord> recordList;

    public List<BetRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<BetRecord> recordList) {
        this.recordList = recordList;
    }

}
