/*
 * Plain holder for one betting plan's name, id, order number, description, remark and status, all
 * kept as Strings. With no constructor declared, Java supplies a public no-argument one, and every
 * field starts null until its setter runs. No getter converts or validates, so orderNum and status
 * come back exactly as stored, and numeric use needs parsing by the caller.
 */
package com.alpha.origin.entity.chat;

/**
 * 下注信息
 */
public class BetPlan {
    private String betplanName;
    private String lotteryBetplanId;
    private String orderNum;
    private String planDesc;
    private String remark;
    private String status;

    public String getBetplanName() {
        return betplanName;
    }

    public String getLotteryBetplanId() {
        return lotteryBetplanId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public void setBetplanName(String betplanName) {
        this.betplanName = betplanName;
    }

    public void setLotteryBetplanId(String lotteryBetplanId) {
        this.lotteryBetplanId = lotteryBetplanId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
