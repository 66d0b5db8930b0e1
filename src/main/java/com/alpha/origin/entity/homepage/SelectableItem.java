/*
 * Represents one key/value option with a checked flag. It can feed a contrarywind picker, which
 * displays the key, and can be passed between Android components as a Parcelable.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectableItem implements com.contrarywind.interfaces.IPickerViewData, Parcelable{

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    /**
     * Returns the key rather than the value, so the visible label is itemKey, while itemValue is
     * reachable only through getItemValue.
     */
    @Override
    public String getPickerViewText() {
        return itemKey;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    private String itemKey;
    private String itemValue;
    private boolean isChecked;

    public SelectableItem(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemKey);
        dest.writeString(itemValue);
        // The boolean is packed as one byte, 1 or 0, which the Parcel constructor reads back with
        // a nonzero test.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final Creator<SelectableItem> CREATOR = new Creator<SelectableItem>() {
        @Override
        public SelectableItem createFromParcel(Parcel in) {
            return new SelectableItem(in);
        }

        @Override
        public SelectableItem[] newArray(int size) {
            return new SelectableItem[size];
        }
    };

    /**
     * Reads the key, the value and then the flag, in the exact order writeToParcel wrote them.
     */
    protected SelectableItem(Parcel in) {
        itemKey = in.readString();
        itemValue = in.readString();
        isChecked = in.readByte() != 0;
    }
}
