/*
 * Picker row for a selectable bank: getPickerViewText shows bankName, and getPickerDrawable hands
 * the picker the Bitmap kept in imgUrl. The other fields are plain strings read and written
 * through accessors, and the class has no Parcel support.
 */
package com.alpha.origin.entity.homepage;

import com.contrarywind.interfaces.IPickerViewData;
import android.graphics.Bitmap;

public class BankPickerItem implements IPickerViewData{
    private String bankName;
    private String bankCode;
    private String type;
    /**
     * Despite its name this holds a decoded Bitmap, not a URL string, and it is what
     * getPickerDrawable returns.
     */
    private Bitmap imgUrl;
    private String universalType;
    private String universalUrl;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public Bitmap getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getPickerViewText() {
        // Returns null if no bank name was set; no fallback text is built.
        return bankName;
    }

    public String getType() {
        return type;
    }

    public String getUniversalType() {
        return universalType;
    }

    public String getUniversalUrl() {
        return universalUrl;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setImgUrl(Bitmap imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniversalType(String universalType) {
        this.universalType = universalType;
    }

    public void setUniversalUrl(String universalUrl) {
        this.universalUrl = universalUrl;
    }

    @Override
    public Bitmap getPickerDrawable() {
        return imgUrl;
    }
}
