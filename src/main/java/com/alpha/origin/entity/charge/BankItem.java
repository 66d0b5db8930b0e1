/*
 * Holds one key/value entry with a remark, all three as nullable strings, and carries them through
 * an Android Parcel; PayChannel keeps a list of these and rebuilds it with CREATOR. writeToParcel
 * and the Parcel constructor must handle the fields in the same order (key, value, remark),
 * because a Parcel is read back by position.
 */
package com.alpha.origin.entity.charge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 银行卡充值-更多通道
 *
 */
public class BankItem implements Parcelable {
    private String itemKey;
    private String itemValue;
    private String remark;

    public BankItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemKey);
        dest.writeString(this.itemValue);
        dest.writeString(this.remark);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; swapping two lines here would
     * silently swap those fields.
     */
    protected BankItem(Parcel in) {
        this.itemKey = in.readString();
        this.itemValue = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<BankItem> CREATOR = new Creator<BankItem>() {
        @Override
        public BankItem createFromParcel(Parcel source) {
            return new BankItem(source);
        }

        @Override
        public BankItem[] newArray(int size) {
            return new BankItem[size];
        }
    };
}
