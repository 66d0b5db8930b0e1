/*
 * Parcelable holder for one chat announcement: id, content, image URL, type, order number and two
 * long timestamps. writeToParcel writes the five Strings, then createDate, then updateDate, and
 * the protected constructor, reached through CREATOR, reads them back in the same order. Any new
 * field must be added at the same position in both. Built by hand, the no-argument constructor
 * leaves the Strings null and both dates 0.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatNotice implements Parcelable {
    private String chatAnnounceId;
    private String content;
    private String imgUrl;
    private String type;
    /**
     * orderNum is a String, so sorting notices by it as text puts "10" before "2"; parse it if
     * numeric order matters.
     */
    private String orderNum;
    private long createDate;
    private long updateDate;

    public ChatNotice() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChatAnnounceId() {
        return chatAnnounceId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getType() {
        return type;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setChatAnnounceId(String chatAnnounceId) {
        this.chatAnnounceId = chatAnnounceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chatAnnounceId);
        dest.writeString(this.content);
        dest.writeString(this.imgUrl);
        dest.writeString(this.type);
        dest.writeString(this.orderNum);
        // Both longs follow all the Strings; calling readLong at the matching step in the
        // constructor keeps createDate and updateDate from swapping.
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateDate);
    }

    protected ChatNotice(Parcel in) {
        this.chatAnnounceId = in.readString();
        this.content = in.readString();
        this.imgUrl = in.readString();
        this.type = in.readString();
        this.orderNum = in.readString();
        this.createDate = in.readLong();
        this.updateDate = in.readLong();
    }

    public static final Parcelable.Creator<ChatNotice> CREATOR = new Parcelable.Creator<ChatNotice>() {
        @Override
        public ChatNotice createFromParcel(Parcel source) {
            return new ChatNotice(source);
        }

        @Override
        public ChatNotice[] newArray(int size) {
            return new ChatNotice[size];
        }
    };
}
