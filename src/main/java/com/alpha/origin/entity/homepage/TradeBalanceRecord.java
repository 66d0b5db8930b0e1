/*
 * Plain mutable holder for one balance entry: an amount, user and source ids, a type and
 * description, and two long time values. Its getters and setters store and return values
 * unchanged. It does not implement Parcelable, so it has no writeToParcel or CREATOR for passing
 * it in a Parcel.
 */
package com.alpha.origin.entity.homepage;

public class TradeBalanceRecord {

    public double getAmount() {
        return amount;
    }

    public String getFromUserCode() {
        return fromUserCode;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public long getTradeTimeTs() {
        return tradeTimeTs;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUserBalanceDetailId() {
        return userBalanceDetailId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFromUserCode(String fromUserCode) {
        this.fromUserCode = fromUserCode;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTradeDesc(String tradeDesc) {
        this.tradeDesc = tradeDesc;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeTimeTs(long tradeTimeTs) {
        this.tradeTimeTs = tradeTimeTs;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUserBalanceDetailId(String userBalanceDetailId) {
        this.userBalanceDetailId = userBalanceDetailId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Held as a double and may take any sign; nothing here checks its range.
     */
    private double amount;
    private String fromUserCode;
    private String fromUserId;
    private String sourceId;
    private String tradeDesc;
    /**
     * tradeTime and tradeTimeTs are two separate long fields with separate setters; the code keeps
     * no relation between them and gives neither a unit.
     */
    private long tradeTime;
    private long tradeTimeTs;
    /**
     * tradeType is a free String; no set of allowed values is enforced here.
     */
    private String tradeType;
    private String userBalanceDetailId;
    private String userId;

}
