/*
 * Holds one game account's balance on a platform so it can be shown as a row in a picker and
 * passed between Android components as a Parcel. getPickerViewText builds the row label from the
 * platform name, the formatted balance and localCurrencyIcon. writeToParcel and the Parcel
 * constructor move the same eight fields in the same order, and CREATOR relies on that match to
 * rebuild the object.
 */
package com.alpha.origin.entity.chess;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.MoneyFormatter;

public class ChessAccountBalance implements com.contrarywind.interfaces.IPickerViewData, Parcelable {

    private String gameAccountId;
    private String platformId;
    private String platformName;
    private double balance;
    private String isMain;
    private String currency;
    private String currencyIcon;
    /**
     * Starts as an empty string rather than null. A picker label built before it is set therefore
     * ends with nothing instead of the text "null".
     */
    private String localCurrencyIcon = "";

    public ChessAccountBalance() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyIcon() {
        return currencyIcon;
    }

    public String getGameAccountId() {
        return gameAccountId;
    }

    public String getIsMain() {
        return isMain;
    }

    public String getLocalCurrencyIcon() {
        return localCurrencyIcon;
    }

    @Override
    public String getPickerViewText() {
        // Joins the name and the amount with six spaces as a fixed gap. A null platformName shows
        // up as the text "null". How the amount looks is decided by MoneyFormatter.formatAmount.
        return platformName + "      " + MoneyFormatter.formatAmount(balance) + localCurrencyIcon;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyIcon(String currencyIcon) {
        this.currencyIcon = currencyIcon;
    }

    public void setGameAccountId(String gameAccountId) {
        this.gameAccountId = gameAccountId;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setLocalCurrencyIcon(String localCurrencyIcon) {
        this.localCurrencyIcon = localCurrencyIcon;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gameAccountId);
        parcel.writeString(platformId);
        parcel.writeString(platformName);
        parcel.writeDouble(balance);
        parcel.writeString(isMain);
        parcel.writeString(currency);
        parcel.writeString(currencyIcon);
        parcel.writeString(localCurrencyIcon);
    }

    public static final Creator<ChessAccountBalance> CREATOR = new Creator<ChessAccountBalance>() {
        @Override
        public ChessAccountBalance createFromParcel(Parcel parcel) {
            return new ChessAccountBalance(parcel);
        }

        @Override
        public ChessAccountBalance[] newArray(int i) {
            return new ChessAccountBalance[i];
        }
    };

    /**
     * Reads in the order writeToParcel wrote. localCurrencyIcon comes back as whatever was
     * written, which is null if it was set to null.
     */
    protected ChessAccountBalance(Parcel parcel) {
        gameAccountId = parcel.readString();
        platformId = parcel.readString();
        platformName = parcel.readString();
        balance = parcel.readDouble();
        isMain = parcel.readString();
        currency = parcel.readString();
        currencyIcon = parcel.readString();
        localCurrencyIcon = parcel.readString();
    }
}
