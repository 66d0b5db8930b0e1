/*
 * Plain data holder for one lottery's descriptive record: id, name, icon, current period number, a
 * self flag, a code, an official address and a status, all Strings set after the no-arg
 * constructor. LotteryPrizeInfo pairs one of these with a prize history list.
 */
package com.alpha.origin.entity.lottery;

public class LotteryDetail {
    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    private String periodNo;          // 期号
    /**
     * Held as a String here, while LotteryItem and LotteryResult keep their selfFlag as an int, so
     * a value copied between them needs conversion.
     */
    private String selfFlag;
    private String code;
    private String officialUrl;       // 官方地址
    private String status;

    public LotteryDetail() {}

    public String getCode() {
        return code;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
