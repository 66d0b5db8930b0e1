/*
 * Holds a homepage maintenance notice (notice text, stage, stage content, time range, title and
 * contact) as strings and passes it between Android components as a Parcelable. The Parcel order
 * is alphabetical by field name rather than declaration order: contact, content, notice, time,
 * title, type. writeToParcel and the protected Parcel constructor must keep that same order. Every
 * field is a string, so a mismatch silently swaps values instead of failing.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页维护通知
 */

public class MaintenanceNotice implements Parcelable {

    /**
     * Android rebuilds parcelled notices through this static field, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<MaintenanceNotice> CREATOR = new Creator<MaintenanceNotice>() {
        @Override
        public MaintenanceNotice createFromParcel(Parcel source) {
            return new MaintenanceNotice(source);
        }

        @Override
        public MaintenanceNotice[] newArray(int size) {
            return new MaintenanceNotice[size];
        }
    };

    /**
     * 通知内容文本
     */
    private String maintainNotice;

    /**
     * 维护阶段
     */
    private String maintainType;

    /**
     * 维护阶段内容
     */
    private String maintainContent;

    /**
     * 维护开始~结束时间
     */
    private String maintainTime;

    /**
     * 标题
     */
    private String maintainTitle;

    /**
     * 联系方式
     */
    private String maintainContact;

    public MaintenanceNotice() {
    }

    /**
     * Protected so subclasses can call it; it reads six strings in exactly the order writeToParcel
     * writes them.
     */
    protected MaintenanceNotice(Parcel in) {
        this.maintainContact = in.readString();
        this.maintainContent = in.readString();
        this.maintainNotice = in.readString();
        this.maintainTime = in.readString();
        this.maintainTitle = in.readString();
        this.maintainType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMaintainContact() {
        return maintainContact;
    }

    public String getMaintainContent() {
        return maintainContent;
    }

    public String getMaintainNotice() {
        return maintainNotice;
    }

    /**
     * The start-to-end time range is one string; nothing here splits or parses it.
     */
    public String getMaintainTime() {
        return maintainTime;
    }

    public String getMaintainTitle() {
        return maintainTitle;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainContact(String maintainContact) {
        this.maintainContact = maintainContact;
    }

    public void setMaintainContent(String maintainContent) {
        this.maintainContent = maintainContent;
    }

    public void setMaintainNotice(String maintainNotice) {
        this.maintainNotice = maintainNotice;
    }

    public void setMaintainTime(String maintainTime) {
        this.maintainTime = maintainTime;
    }

    public void setMaintainTitle(String maintainTitle) {
        this.maintainTitle = maintainTitle;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor.
        dest.writeString(this.maintainContact);
        dest.writeString(this.maintainContent);
        dest.writeString(this.maintainNotice);
        dest.writeString(this.maintainTime);
        dest.writeString(this.maintainTitle);
        dest.writeString(this.maintainType);
    }
}
