/*
 * Groups the parts of one layout: a single HeadRow, a list of BodyRow, a list of CalculateRow and
 * a LineStyle kept in the field config. Each setter stores the reference it receives and each
 * getter returns it, so any part that was never set reads null.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

/**
 * 投注区和投注栏布局类
 */
public class BetLayout {
    private HeadRow head;
    private List<BodyRow> bodyList;
    private List<CalculateRow> calculateList;
    private LineStyle config;

    public List<BodyRow> getBodyList() {
        return bodyList;
    }

    public List<CalculateRow> getCalculateList() {
        return calculateList;
    }

    public LineStyle getConfig() {
        return config;
    }

    public HeadRow getHead() {
        return head;
    }

    public void setBodyList(List<BodyRow> bodyList) {
        this.bodyList = bodyList;
    }

    public void setCalculateList(List<CalculateRow> calculateList) {
        this.calculateList = calculateList;
    }

    public void setConfig(LineStyle config) {
        this.config = config;
    }

    public void setHead(HeadRow head) {
        this.head = head;
    }
}
