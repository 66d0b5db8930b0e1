/*
 * Holds one recharge record: an id, the fee both as a number and as detail text, recharge and pay
 * types with their descriptions, a status, a trade number, a creation time, a remark and an image
 * URL. It implements Parcelable so it can be passed between Android components. writeToParcel
 * writes the thirteen fields in a fixed order, and the private Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeRecord implements Parcelable {

    /**
     * Android requires this static CREATOR field to rebuild RechargeRecord objects and arrays from
     * a Parcel.
     */
    public static final Creator<RechargeRecord> CREATOR = new Creator<RechargeRecord>() {
        @Override
        public RechargeRecord createFromParcel(Parcel source) {
            return new RechargeRecord(source);
        }

        @Override
        public RechargeRecord[] newArray(int size) {
            return new RechargeRecord[size];
        }
    };

    private String userRechargeId;
    private double totalFee;
    private String totalFeeDetail;
    private String rechargeType;
    private String rechargeTypeDesc;
    private String payType;
    private String payTypeDesc;
    private String status;
    private String statusDesc;
    private String tradeNo;
    private String createTime;
    private String remark;
    private String txImgUrl;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRechargeTypeDesc() {
        return rechargeTypeDesc;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * status and statusDesc are set independently; nothing keeps the description in step with the
     * code.
     */
    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * totalFee is a double that is 0.0 when never set; totalFeeDetail is a separate String that is
     * never derived from it, so the two may disagree.
     */
    public double getTotalFee() {
        return totalFee;
    }

    public String getTotalFeeDetail() {
        return totalFeeDetail;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTxImgUrl() {
        return txImgUrl;
    }

    public String getUserRechargeId() {
        return userRechargeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRechargeTypeDesc(String rechargeTypeDesc) {
        this.rechargeTypeDesc = rechargeTypeDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setTotalFeeDetail(String totalFeeDetail) {
        this.totalFeeDetail = totalFeeDetail;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTxImgUrl(String txImgUrl) {
        this.txImgUrl = txImgUrl;
    }

    public void setUserRechargeId(String userRechargeId) {
        this.userRechargeId = userRechargeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters. totalFee is the only field that is not a String, and it goes second
        // through writeDouble, so moving it changes the layout that the Parcel constructor
        // expects.
        dest.writeString(this.userRechargeId);
        dest.writeDouble(this.totalFee);
        dest.writeString(this.totalFeeDetail);
        dest.writeString(this.rechargeType);
        dest.writeString(this.rechargeTypeDesc);
        dest.writeString(this.payType);
        dest.writeString(this.payTypeDesc);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.tradeNo);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeString(this.txImgUrl);
    }

    /**
     * The public no-argument constructor leaves every String null and totalFee at 0.0, for callers
     * that fill the object through setters.
     */
    public RechargeRecord() {
    }

    /**
     * Each read must match the write at the same position: readString for the twelve String fields
     * and readDouble for totalFee, which comes second. A mismatch, such as reading totalFee with
     * readString, corrupts the fields that follow.
     */
    private RechargeRecord(Parcel in) {
        this.userRechargeId = in.readString();
        this.totalFee = in.readDouble();
        this.totalFeeDetail = in.readString();
        this.rechargeType = in.readString();
        this.rechargeTypeDesc = in.readString();
        this.payType = in.readString();
        this.payTypeDesc = in.readString();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.tradeNo = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.txImgUrl = in.readString();
    }
}
