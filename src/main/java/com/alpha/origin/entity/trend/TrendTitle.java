/*
 * A titled row of strings with an int background color, made Parcelable by writing title, color
 * and string list and reading them back in that order. TrendData keeps these objects in
 * doubleSideEntityList.
 */
package com.alpha.origin.entity.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrendTitle implements Parcelable {

    private String title;
    /**
     * An int that stays 0 until set; nothing here resolves it.
     */
    private int titleBgColor;
    private List<String> valueList;


    public String getTitle() {
        return title;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.titleBgColor);
        // The string list keeps its element order; a null list is restored as null and an empty
        // one as empty.
        dest.writeStringList(this.valueList);
    }

    public TrendTitle() {
    }

    protected TrendTitle(Parcel in) {
        this.title = in.readString();
        this.titleBgColor = in.readInt();
        // Returns a new ArrayList, so the rebuilt object does not share its list with the sender.
        this.valueList = in.createStringArrayList();
    }

    public static final Creator<TrendTitle> CREATOR = new Creator<TrendTitle>() {
        @Override
        public TrendTitle createFromParcel(Parcel source) {
            return new TrendTitle(source);
        }

        @Override
        public TrendTitle[] newArray(int size) {
            return new TrendTitle[size];
        }
    };
}
