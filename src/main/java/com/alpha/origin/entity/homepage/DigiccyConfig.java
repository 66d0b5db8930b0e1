/*
 * Carries one configuration entry with an id, a display name and an exchange rate. It can travel
 * as a Parcelable and can be shown directly in a contrarywind picker view, which calls
 * getPickerViewText for the label of each row.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class DigiccyConfig implements Parcelable, com.contrarywind.interfaces.IPickerViewData{
    public String getDigiccyName() {
        return digiccyName;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }


    /**
     * The picker shows only the name, so two entries with the same name look identical in the list
     * even if their ids differ.
     */
    @Override
    public String getPickerViewText() {
        return digiccyName;
    }

    public String getTakeFeeDigiccyConfigId() {
        return takeFeeDigiccyConfigId;
    }

    public void setDigiccyName(String digiccyName) {
        this.digiccyName = digiccyName;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setTakeFeeDigiccyConfigId(String takeFeeDigiccyConfigId) {
        this.takeFeeDigiccyConfigId = takeFeeDigiccyConfigId;
    }

    private String takeFeeDigiccyConfigId;
    private String digiccyName;
    /**
     * Stays 0.0 when never set, since nothing here assigns a default.
     */
    private double exchangeRate;


    public DigiccyConfig(){

    }

    /**
     * Reads the id, then the name, then the rate; this order must match writeToParcel, or each
     * field receives another field's bytes.
     */
    private DigiccyConfig(Parcel in){
        takeFeeDigiccyConfigId = in.readString();
        digiccyName = in.readString();
        exchangeRate = in.readDouble();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(takeFeeDigiccyConfigId);
        dest.writeString(digiccyName);
        dest.writeDouble(exchangeRate);
    }

    public static final Creator<DigiccyConfig> CREATOR = new Creator<DigiccyConfig>() {
        @Override
        public DigiccyConfig createFromParcel(Parcel in) {
            return new DigiccyConfig(in);
        }

        @Override
        public DigiccyConfig[] newArray(int size) {
            return new DigiccyConfig[size];
        }
    };
}
