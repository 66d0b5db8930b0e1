/*
 * Pairs a data string with a language string and moves them through Android Parcels. It writes
 * data, then lang, and reads them back in that order through either the Parcel constructor or
 * readFromParcel.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatLangData implements Parcelable {
    /**
     * These fields have package access rather than private, so other classes in this package can
     * read or assign them directly without going through the setters.
     */
    String data;
    String lang;

    public ChatLangData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return data;
    }

    public String getLang() {
        return lang;
    }

    public void readFromParcel(Parcel parcel) {
        this.data = parcel.readString();
        this.lang = parcel.readString();
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.data);
        parcel.writeString(this.lang);
    }

    protected ChatLangData(Parcel in) {
        this.data = in.readString();
        this.lang = in.readString();
    }

    public static final Parcelable.Creator<ChatLangData> CREATOR = new Parcelable.Creator<ChatLangData>() {
        @Override
        public ChatLangData createFromParcel(Parcel source) {
            return new ChatLangData(source);
        }

        @Override
        public ChatLangData[] newArray(int size) {
            return new ChatLangData[size];
        }
    };
}
