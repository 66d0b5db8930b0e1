/*
 * Bundles a list of RedEnvelopeGrabRecord entries with aggregate figures for one userId: two
 * amounts as doubles and three int counts. Each figure is set independently. Nothing keeps the
 * counts equal to the list size or the amounts equal to sums over the records.
 */
package com.alpha.origin.entity.redEnvelope;

import java.util.List;

public class RedEnvelopeGrabSummary {
    /**
     * Because the field is named getAmount, its accessor reads getGetAmount, with the prefix
     * doubled. Keep that name when calling or renaming.
     */
    private double getAmount;
    private int getNumbers;
    private List<RedEnvelopeGrabRecord> hbLiteInfoListRsps;
    private int total;
    /**
     * Amounts are doubles, so binary rounding can show up. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double totalAmount;
    private int totalNumber;
    private String userId;

    public double getGetAmount() {
        return getAmount;
    }

    public int getGetNumbers() {
        return getNumbers;
    }

    public List<RedEnvelopeGrabRecord> getHbLiteInfoListRsps() {
        return hbLiteInfoListRsps;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setGetAmount(double getAmount) {
        this.getAmount = getAmount;
    }

    public void setGetNumbers(int getNumbers) {
        this.getNumbers = getNumbers;
    }

    public void setHbLiteInfoListRsps(List<RedEnvelopeGrabRecord> hbLiteInfoListRsps) {
        this.hbLiteInfoListRsps = hbLiteInfoListRsps;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
