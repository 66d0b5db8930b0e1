/*
 * Holds one message record of two int counters, a long timestamp and seven text fields, each read
 * and written through its own getter and setter; there is no constructor logic, check or derived
 * value, so whatever is set is returned unchanged.
 */
package com.alpha.origin.entity.redEnvelope;

/**
 * 抢红包消息
 */

public class RedEnvelopeInfo2 {

    private String levelIcon;
    /**
     * Both int counters start at 0, so a record whose setters were never called looks the same as
     * one set to zero.
     */
    private int leisure;//闲家
    private int banker;//庄家
    /**
     * Kept as a raw long with no unit conversion, and 0 until setTime runs.
     */
    private long time;
    /**
     * Each String field stays null until its setter is called, and the getter then returns exactly
     * that value, null included.
     */
    private String type;
    private String message;
    private String periodNo;
    private String mainId;
    private String rongyunChatId;

    public int getBanker() {
        return banker;
    }

    public int getLeisure() {
        return leisure;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getMainId() {
        return mainId;
    }

    public String getMessage() {
        return message;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getRongyunChatId() {
        return rongyunChatId;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setBanker(int banker) {
        this.banker = banker;
    }

    public void setLeisure(int leisure) {
        this.leisure = leisure;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setRongyunChatId(String rongyunChatId) {
        this.rongyunChatId = rongyunChatId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
