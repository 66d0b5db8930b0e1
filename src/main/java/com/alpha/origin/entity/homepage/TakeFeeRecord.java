/*
 * Records one fee-taking entry: an id, an amount, account and bank details, several status
 * strings, a time, a remark and a detail text. Callers fill it through setters, or receive a copy
 * recreated through CREATOR from an Android Parcel, and read every value back through getters. No
 * method checks or converts the values.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class TakeFeeRecord implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static field, named CREATOR, to rebuild records and arrays of records
     * from a Parcel.
     */
    public static final Creator<TakeFeeRecord> CREATOR = new Creator<TakeFeeRecord>() {
        @Override
        public TakeFeeRecord createFromParcel(Parcel in) {
            return new TakeFeeRecord(in);
        }

        @Override
        public TakeFeeRecord[] newArray(int size) {
            return new TakeFeeRecord[size];
        }
    };

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public double getTakeFee() {
        return takeFee;
    }

    public String getTakeFeeDetail() {
        return takeFeeDetail;
    }

    public String getTakeFeeStatus() {
        return takeFeeStatus;
    }

    public String getTakeFeeTime() {
        return takeFeeTime;
    }

    public String getUserTakeFeeId() {
        return userTakeFeeId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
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

    public void setTakeFee(double takeFee) {
        this.takeFee = takeFee;
    }

    public void setTakeFeeDetail(String takeFeeDetail) {
        this.takeFeeDetail = takeFeeDetail;
    }

    public void setTakeFeeStatus(String takeFeeStatus) {
        this.takeFeeStatus = takeFeeStatus;
    }

    public void setTakeFeeTime(String takeFeeTime) {
        this.takeFeeTime = takeFeeTime;
    }

    public void setUserTakeFeeId(String userTakeFeeId) {
        this.userTakeFeeId = userTakeFeeId;
    }

    private String userTakeFeeId;
    /**
     * Held as a double, so a decimal amount such as 0.1 is stored as the nearest binary value
     * rather than exactly.
     */
    private double takeFee;	// 提现金额
    private String accountName;  // 提现账号
    private String bankName;	// 银行名称
    /**
     * status, statusDesc and takeFeeStatus are three separate strings; the code never derives one
     * from another.
     */
    private String status;
    private String bankNo;
    private String statusDesc;
    /**
     * Kept as a String, so its format is whatever the setter received.
     */
    private String takeFeeTime;	// 提现时间
    private String takeFeeStatus;
    private String remark;
    private String takeFeeDetail;

    public TakeFeeRecord(){

    }

    /**
     * Reads all eleven values in the order writeToParcel writes them: id, amount, account name,
     * bank name, bank number, status, status description, time, fee status, remark and detail.
     * bankNo comes before status here even though the field list declares them the other way
     * round; only the read and write sequences must agree.
     */
    private TakeFeeRecord(Parcel in){
        userTakeFeeId = in.readString();
        takeFee = in.readDouble();
        accountName = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        status = in.readString();
        statusDesc = in.readString();
        takeFeeTime = in.readString();
        takeFeeStatus = in.readString();
        remark = in.readString();
        takeFeeDetail = in.readString();
    }

    /**
     * The only non-string value, takeFee, goes second as a double. Inserting or moving a field
     * here without the same change in the Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userTakeFeeId);
        dest.writeDouble(takeFee);
        dest.writeString(accountName);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(status);
        dest.writeString(statusDesc);
        dest.writeString(takeFeeTime);
        dest.writeString(takeFeeStatus);
        dest.writeString(remark);
        dest.writeString(takeFeeDetail);
    }
}
