/*
 * Extends TrendItem, so each instance also carries a time, a period number and a ZodiacItem list.
 * It adds two text values, each paired with an int color id, and TrendData keeps these objects in
 * pcddEntityList.
 */
package com.alpha.origin.entity.trend;

public class TrendBigDouble extends TrendItem {

    private String bigDoubleText;
    /**
     * Color ids are ints that stay 0 until set; this class never resolves them.
     */
    private int bigDoubleColorId;
    private String waveColorText;
    private int waveColorId;


    public int getBigDoubleColorId() {
        return bigDoubleColorId;
    }

    public String getBigDoubleText() {
        return bigDoubleText;
    }

    public int getWaveColorId() {
        return waveColorId;
    }

    public String getWaveColorText() {
        return waveColorText;
    }

    public void setBigDoubleColorId(int bigDoubleColorId) {
        this.bigDoubleColorId = bigDoubleColorId;
    }

    public void setBigDoubleText(String bigDoubleText) {
        this.bigDoubleText = bigDoubleText;
    }

    public void setWaveColorId(int waveColorId) {
        this.waveColorId = waveColorId;
    }

    public void setWaveColorText(String waveColorText) {
        this.waveColorText = waveColorText;
    }
}
