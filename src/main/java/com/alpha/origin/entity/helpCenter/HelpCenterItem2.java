/*
 * Holds one help center menu entry, a name and a web address, and carries it between Android
 * components as a Parcelable. writeToParcel writes name then netUrl, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.alpha.origin.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮助中心菜单Item
 */
public class HelpCenterItem2 implements Parcelable {

    public static final Creator<HelpCenterItem2> CREATOR = new Creator<HelpCenterItem2>() {
        @Override
        public HelpCenterItem2 createFromParcel(Parcel source) {
            return new HelpCenterItem2(source);
        }

        @Override
        public HelpCenterItem2[] newArray(int size) {
            return new HelpCenterItem2[size];
        }
    };

    /**
     * 菜单名称
     */
    private String name;

    /**
     * 菜单的网络连接
     */
    private String netUrl;

    public HelpCenterItem2() {
    }

    /**
     * Private, so CREATOR is the only way outside code rebuilds an item from a Parcel; the reads
     * mirror writeToParcel, name first.
     */
    private HelpCenterItem2(Parcel in) {
        this.name = in.readString();
        this.netUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.netUrl);
    }
}
