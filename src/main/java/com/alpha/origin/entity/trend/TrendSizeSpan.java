/*
 * Extends TrendItem with three display values, value, span and sizeRatio, each a String paired
 * with an int color id. TrendData keeps these objects in qtcpEntityList.
 */
package com.alpha.origin.entity.trend;

public class TrendSizeSpan extends TrendItem {

    private String value;
    /**
     * Each color id is an int that stays 0 until its setter runs; the class keeps the pairs
     * together but never looks them up.
     */
    private int valueColorId;
    private String span;
    private int spanColorId;
    /**
     * Kept as text, so a ratio is never computed or checked here.
     */
    private String sizeRatio;
    private int sizeRatioColorId;


    public String getSizeRatio() {
        return sizeRatio;
    }

    public int getSizeRatioColorId() {
        return sizeRatioColorId;
    }

    public String getSpan() {
        return span;
    }

    public int getSpanColorId() {
        return spanColorId;
    }

    public String getValue() {
        return value;
    }

    public int getValueColorId() {
        return valueColorId;
    }


    public void setSizeRatio(String sizeRatio) {
        this.sizeRatio = sizeRatio;
    }

    public void setSizeRatioColorId(int sizeRatioColorId) {
        this.sizeRatioColorId = sizeRatioColorId;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public void setSpanColorId(int spanColorId) {
        this.spanColorId = spanColorId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColorId(int valueColorId) {
        this.valueColorId = valueColorId;
    }
}
