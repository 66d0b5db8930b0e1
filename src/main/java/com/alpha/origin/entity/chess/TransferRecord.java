/*
 * Holds one transfer entry as six text fields: an id, platformCode, toPlatformCode, an amount, a
 * status and a creation time. Everything is a String with no parsing or checks, so whoever does
 * arithmetic must parse changeAmount, and status values are not limited here.
 */
package com.alpha.origin.entity.chess;

public class TransferRecord {

    private String transformId;
    private String platformCode;
    private String toPlatformCode;
    /**
     * Unlike BetRecord's amounts, this one is text, not a double.
     */
    private String changeAmount;
    private String status;
    private String createTime;

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getStatus() {
        return status;
    }

    public String getToPlatformCode() {
        return toPlatformCode;
    }

    public String getTransformId() {
        return transformId;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToPlatformCode(String toPlatformCode) {
        this.toPlatformCode = toPlatformCode;
    }

    public void setTransformId(String transformId) {
        this.transformId = transformId;
    }
}
