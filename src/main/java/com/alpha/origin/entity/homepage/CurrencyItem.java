/*
 * Holds one currency entry (a code string, an icon string and a picked flag) and lets Android pass
 * it between components as a Parcelable. Instances are built only from a Parcel, since no other
 * constructor exists, and are then changed through the setters.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyItem implements Parcelable{

    /**
     * Rebuilds an item by reading cur and then icon, in the order writeToParcel writes them, and
     * treats any nonzero byte as picked.
     */
    protected CurrencyItem(
            Parcel in){
        cur = in.readString();
        icon = in.readString();
        isPick = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to recreate items, and typed arrays
     * of items, from a Parcel.
     */
    public static final Creator<CurrencyItem> CREATOR = new Creator<CurrencyItem>() {
        @Override
        public CurrencyItem createFromParcel(Parcel in) {
            return new CurrencyItem(in);
        }

        @Override
        public CurrencyItem[] newArray(int size) {
            return new CurrencyItem[size];
        }
    };

    public String getCur() {
        return cur;
    }

    private String cur;

    public String getIcon() {
        return icon;
    }

    public boolean isPick() {
        return isPick;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPick(boolean pick) {
        isPick = pick;
    }

    private String icon;
    private boolean isPick;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cur);
        dest.writeString(icon);
        dest.writeInt(isPick ? 1 : 0);
    }
}
