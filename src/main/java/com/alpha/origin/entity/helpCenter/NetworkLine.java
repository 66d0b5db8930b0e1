/*
 * Describes one selectable network line (id, name, address, measured delay and two flags) and
 * carries it across Android components as a Parcelable. writeToParcel and the Parcel constructor
 * use the same order: three strings, one long, then one byte for each boolean. The loading flag is
 * parcelled too, so a copy made while an item is loading arrives still marked as loading.
 */
package com.alpha.origin.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkLine implements Parcelable {
    /**
     * Android rebuilds parcelled objects through this static field, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<NetworkLine> CREATOR = new Creator<NetworkLine>() {
        @Override
        public NetworkLine createFromParcel(Parcel source) {
            return new NetworkLine(source);
        }

        @Override
        public NetworkLine[] newArray(int size) {
            return new NetworkLine[size];
        }
    };

    /**
     * 线路id
     */
    private String lineId;

    /**
     * 线路名称
     */
    private String lineName;

    /**
     * 线路地址
     */
    private String lineUrl;

    /**
     * 延迟毫秒数
     */
    private long delayMillis;

    /**
     * 是否是最佳线路
     */
    private boolean isBest;

    /**
     * Item是不是正在加载
     */
    private boolean loading = false;

    /**
     * Leaves the strings null, the delay 0, and both flags false.
     */
    public NetworkLine() {
    }

    /**
     * Protected so subclasses can chain to it; each read must match the type and position of the
     * matching write in writeToParcel, or every later field is misread.
     */
    protected NetworkLine(Parcel in) {
        this.lineId = in.readString();
        this.lineName = in.readString();
        this.lineUrl = in.readString();
        this.delayMillis = in.readLong();
        // Any nonzero byte reads as true, which matches writeToParcel writing only 1 or 0.
        this.isBest = in.readByte() != 0;
        this.loading = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delay in milliseconds as stored; it stays 0 until setDelayMillis is called.
     */
    public long getDelayMillis() {
        return delayMillis;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public boolean isBest() {
        return isBest;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setBest(boolean best) {
        isBest = best;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineUrl(String lineUrl) {
        this.lineUrl = lineUrl;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lineId);
        dest.writeString(this.lineName);
        dest.writeString(this.lineUrl);
        dest.writeLong(this.delayMillis);
        // Booleans go out as single bytes, 1 for true and 0 for false, read back by the != 0 tests
        // in the constructor.
        dest.writeByte(this.isBest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loading ? (byte) 1 : (byte) 0);
    }
}
