/*
 * Represents one article (id, title, type, content, dates and order) and carries it across Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share an order that differs
 * from the field declarations: essayId, title, effectTime, failTime, content, type, createDate,
 * orderNum. Reordering either side alone would shift every later read onto the wrong field.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class Essay implements Parcelable {

    public static final Creator<Essay> CREATOR = new Creator<Essay>() {
        @Override
        public Essay createFromParcel(Parcel source) {
            return new Essay(source);
        }

        @Override
        public Essay[] newArray(int size) {
            return new Essay[size];
        }
    };

    /**
     * effectTime is a long, while failTime and createDate are strings, so the time fields are held
     * in different types.
     */
    private long effectTime;
    private String essayId;
    private String failTime;
    private String title;
    private String type;
    private String content;
    private String createDate;
    /**
     * orderNum is a string, so comparing it as text puts "10" before "9".
     */
    private String orderNum;

    public Essay() {
    }

    protected Essay(Parcel in) {
        this.essayId = in.readString();
        this.title = in.readString();
        // Read as a long at this position because writeToParcel writes effectTime third with
        // writeLong; a mismatch would misread the strings after it.
        this.effectTime = in.readLong();
        this.failTime = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.createDate = in.readString();
        this.orderNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public String getEssayId() {
        return essayId;
    }

    public String getFailTime() {
        return failTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public void setEssayId(String essayId) {
        this.essayId = essayId;
    }

    public void setFailTime(String failTime) {
        this.failTime = failTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.essayId);
        dest.writeString(this.title);
        dest.writeLong(this.effectTime);
        dest.writeString(this.failTime);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.createDate);
        dest.writeString(this.orderNum);
    }
}
