/*
 * Bundles trend views as nine separate lists: styled title rows, per-period TrendItem rows, styled
 * text lines, and rows of the TrendBigDouble and TrendSizeSpan subclasses. Each list is
 * independent and null until its setter runs. Lists are stored and returned by reference with no
 * copying, so a change made later to a list that was set here shows through the getter.
 */
package com.alpha.origin.entity.trend;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

public class TrendData {

    /**
     * Holds TrendTitle entries, each a title, a background color int and a list of value strings.
     */
    private ArrayList<TrendTitle> doubleSideEntityList;//两面
    /**
     * The lists typed ArrayList<TrendItem> can also hold TrendBigDouble or TrendSizeSpan objects,
     * since both extend TrendItem.
     */
    private ArrayList<TrendItem> klsfDistributionList;//快乐十分分布走势
    /**
     * Stores styled text objects rather than raw values, so any spans the producer set travel with
     * each entry.
     */
    private ArrayList<SpannableStringBuilder> longDragonList;//长龙
    /**
     * Typed to the subclasses, so entries here expose the extra text and color id fields without
     * casting.
     */
    private ArrayList<TrendBigDouble> pcddEntityList;//PCDD
    private ArrayList<TrendSizeSpan> qtcpEntityList;//其他彩票
    private ArrayList<TrendItem> trendBigAndSmallList;//大小
    private ArrayList<TrendItem> trendDragonAndTigerList;//龙虎
    private ArrayList<TrendItem> trendNumberList;//号码
    private ArrayList<TrendItem> trendSingleAndDoubleList;//单双

    public ArrayList<TrendTitle> getDoubleSideEntityList() {
        return doubleSideEntityList;
    }

    public ArrayList<TrendItem> getKlsfDistributionList() {
        return klsfDistributionList;
    }

    public ArrayList<SpannableStringBuilder> getLongDragonList() {
        return longDragonList;
    }

    public ArrayList<TrendBigDouble> getPcddEntityList() {
        return pcddEntityList;
    }

    public ArrayList<TrendSizeSpan> getQtcpEntityList() {
        return qtcpEntityList;
    }

    public ArrayList<TrendItem> getTrendBigAndSmallList() {
        return trendBigAndSmallList;
    }

    public ArrayList<TrendItem> getTrendDragonAndTigerList() {
        return trendDragonAndTigerList;
    }

    public ArrayList<TrendItem> getTrendNumberList() {
        return trendNumberList;
    }

    public ArrayList<TrendItem> getTrendSingleAndDoubleList() {
        return trendSingleAndDoubleList;
    }

    public void setDoubleSideEntityList(ArrayList<TrendTitle> doubleSideEntityList) {
        this.doubleSideEntityList = doubleSideEntityList;
    }

    public void setKlsfDistributionList(ArrayList<TrendItem> klsfDistributionList) {
        this.klsfDistributionList = klsfDistributionList;
    }

    /**
     * The parameter name differs from the field, but the list is stored unchanged as
     * longDragonList.
     */
    public void setLongDragonList(ArrayList<SpannableStringBuilder> stringList) {
        this.longDragonList = stringList;
    }

    public void setPcddEntityList(ArrayList<TrendBigDouble> pcddEntityList) {
        this.pcddEntityList = pcddEntityList;
    }

    public void setQtcpEntityList(ArrayList<TrendSizeSpan> qtcpEntityList) {
        this.qtcpEntityList = qtcpEntityList;
    }

    public void setTrendBigAndSmallList(ArrayList<TrendItem> trendBigAndSmallList) {
        this.trendBigAndSmallList = trendBigAndSmallList;
    }

    public void setTrendDragonAndTigerList(ArrayList<TrendItem> trendDragonAndTigerList) {
        this.trendDragonAndTigerList = trendDragonAndTigerList;
    }

    public void setTrendNumberList(ArrayList<TrendItem> trendNumberList) {
        this.trendNumberList = trendNumberList;
    }

    public void setTrendSingleAndDoubleList(ArrayList<TrendItem> trendSingleAndDoubleList) {
        this.trendSingleAndDoubleList = trendSingleAndDoubleList;
    }
}
