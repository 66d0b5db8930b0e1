/*
 * One display cell with a text label and a zodiac label, each paired with int ids, made Parcelable
 * so TrendItem can write and rebuild a list of these. The five fields are written and read in one
 * fixed order.
 */
package com.alpha.origin.entity.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class ZodiacItem implements Parcelable {

    private String text;
    private int textColorResId;
    /**
     * The three int ids stay 0 until set; this class holds them but never resolves them.
     */
    private int textBgResId;
    private String zodiac;
    private int zodiacResId;

    public String getText() {
        return text;
    }

    public int getTextBgResId() {
        return textBgResId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public String getZodiac() {
        return zodiac;
    }

    public int getZodiacResId() {
        return zodiacResId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextBgResId(int textBgResId) {
        this.textBgResId = textBgResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public void setZodiacResId(int zodiacResId) {
        this.zodiacResId = zodiacResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is string, int, int, string, int, matched by the constructor below.
        // Swapping the two int writes would silently exchange the text color and background ids,
        // since both are ints.
        dest.writeString(this.text);
        dest.writeInt(this.textColorResId);
        dest.writeInt(this.textBgResId);
        dest.writeString(this.zodiac);
        dest.writeInt(this.zodiacResId);
    }

    public ZodiacItem() {
    }

    protected ZodiacItem(Parcel in) {
        this.text = in.readString();
        this.textColorResId = in.readInt();
        this.textBgResId = in.readInt();
        this.zodiac = in.readString();
        this.zodiacResId = in.readInt();
    }

    /**
     * TrendItem passes this CREATOR to createTypedArrayList to rebuild its cell list.
     */
    public static final Creator<ZodiacItem> CREATOR = new Creator<ZodiacItem>() {
        @Override
        public ZodiacItem createFromParcel(Parcel source) {
            return new ZodiacItem(source);
        }

        @Override
        public ZodiacItem[] newArray(int size) {
            return new ZodiacItem[size];
        }
    };
}
