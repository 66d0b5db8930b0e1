/*
 * Holds one selectable ball or option shown in a betting layout: its text, odds, number string,
 * color code and color number, a rule file name, an int zodiacResId, and two flags for whether it
 * is checked and whether its rate is shown. It implements Parcelable so it can be passed inside a
 * Parcel. writeToParcel, the Parcel constructor and readFromParcel all use one fixed field order.
 * A field added or moved in one of the three must change in the other two, or every later value is
 * read into the wrong field.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BallEntity implements Parcelable {

    private String text;
    private String odds;
    private String numbers;
    private String colorCode;
    private String colorNumber;


    public int getZodiacResId() {
        return zodiacResId;
    }

    public void setZodiacResId(int zodiacResId) {
        this.zodiacResId = zodiacResId;
    }

    /**
     * Declared after its accessors but written last in the parcel, as an int. It stays 0 until
     * setZodiacResId is called.
     */
    private int zodiacResId;

    private String rulefile;

    private boolean isChecked;

    private boolean isShowRate;


    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorNumber() {
        return colorNumber;
    }

    public void setColorNumber(String colorNumber) {
        this.colorNumber = colorNumber;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public boolean isShowRate() {
        return isShowRate;
    }

    public void setShowRate(boolean showRate) {
        isShowRate = showRate;
    }

    public String getText() {
        return text;
    }

    public void setText(String textEntity) {
        this.text = textEntity;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getRulefile() {
        return rulefile;
    }

    public void setRulefile(String rulefile) {
        this.rulefile = rulefile;
    }

    public BallEntity(){

    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place, in the same order as the Parcel constructor,
     * overwriting all nine fields. The parcel must be positioned at data that writeToParcel
     * produced, or the values land in the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        this.text = in.readString();
        this.odds = in.readString();
        this.numbers = in.readString();
        this.colorCode = in.readString();
        this.colorNumber = in.readString();
        this.rulefile = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        this.isChecked = in.readByte() != 0;
        this.isShowRate = in.readByte() != 0;
        this.zodiacResId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.odds);
        dest.writeString(this.numbers);
        dest.writeString(this.colorCode);
        dest.writeString(this.colorNumber);
        dest.writeString(this.rulefile);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowRate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.zodiacResId);
    }

    /**
     * Used by CREATOR. It repeats readFromParcel's read order exactly, so the two must be edited
     * together.
     */
    protected BallEntity(Parcel in) {
        this.text = in.readString();
        this.odds = in.readString();
        this.numbers = in.readString();
        this.colorCode = in.readString();
        this.colorNumber = in.readString();
        this.rulefile = in.readString();
        this.isChecked = in.readByte() != 0;
        this.isShowRate = in.readByte() != 0;
        this.zodiacResId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<BallEntity> CREATOR = new Parcelable.Creator<BallEntity>() {
        @Override
        public BallEntity createFromParcel(Parcel source) {
            return new BallEntity(source);
        }

        @Override
        public BallEntity[] newArray(int size) {
            return new BallEntity[size];
        }
    };
}
