/*
 * A menu entry made of two int ids, a label and a disabled flag, sent between Android components
 * as a Parcelable. writeToParcel flattens the four fields, and the Parcel constructor, reached
 * through CREATOR, restores them in the same order.
 */
package com.alpha.origin.entity.reqPacket;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItem2 implements Parcelable {

    private int menuId;
    private int id;
    private String label;
    private boolean isDisable;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getMenuId() {
        return menuId;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this exact order; reordering either side
        // would put id into menuId and misread the rest.
        dest.writeInt(this.menuId);
        dest.writeInt(this.id);
        dest.writeString(this.label);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isDisable ? (byte) 1 : (byte) 0);
    }

    public MenuItem2() {
    }

    protected MenuItem2(Parcel in) {
        this.menuId = in.readInt();
        this.id = in.readInt();
        this.label = in.readString();
        this.isDisable = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type, and createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>() {
        @Override
        public MenuItem2 createFromParcel(Parcel source) {
            return new MenuItem2(source);
        }

        @Override
        public MenuItem2[] newArray(int size) {
            return new MenuItem2[size];
        }
    };
}
