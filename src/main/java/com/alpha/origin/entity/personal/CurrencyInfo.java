/*
 * Holds a user's currency and its icon. The only constructor is protected and reads both Strings
 * from a Parcel, currency first and icon second, so whatever writes that Parcel must use the same
 * order.
 */
package com.alpha.origin.entity.personal;

import android.os.Parcel;

/**
 * 用户币种信息
 */
public class CurrencyInfo {
    private String currency;
    private String currencyIcon;

    protected CurrencyInfo(Parcel in) {
        this.currency = in.readString();
        this.currencyIcon = in.readString();
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyIcon() {
        return currencyIcon;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyIcon(String currencyIcon) {
        this.currencyIcon = currencyIcon;
    }


}
