/*
 * Holds plain setting values: banker, leisure, quantity and thunderNumber as ints, effectTime and
 * sysDate as longs, and periodNo and systemSendFlag as strings. There is no logic, so numbers read
 * 0 and strings read null until set.
 */
package com.alpha.origin.entity.redEnvelope;

public class RedEnvelopeSetting {
    private int banker;
    /**
     * effectTime and sysDate are bare longs with no unit stated here. A caller comparing them must
     * treat both in the same unit, because the class does no conversion.
     */
    private long effectTime;
    private int leisure;
    /**
     * periodNo is a String here, as it is in RedEnvelopeInfo, so the two values can be compared
     * with equals without conversion.
     */
    private String periodNo;
    private int quantity;
    private long sysDate;
    private String systemSendFlag;
    private int thunderNumber;

    public int getBanker() {
        return banker;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public int getLeisure() {
        return leisure;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getSysDate() {
        return sysDate;
    }

    public String getSystemSendFlag() {
        return systemSendFlag;
    }

    public int getThunderNumber() {
        return thunderNumber;
    }

    public void setBanker(int banker) {
        this.banker = banker;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public void setLeisure(int leisure) {
        this.leisure = leisure;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    public void setSystemSendFlag(String systemSendFlag) {
        this.systemSendFlag = systemSendFlag;
    }

    public void setThunderNumber(int thunderNumber) {
        this.thunderNumber = thunderNumber;
    }
}
